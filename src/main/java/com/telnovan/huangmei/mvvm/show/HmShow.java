/*
 * Holds one show record as a Bmob-stored object: text fields plus counters, flags and an optional
 * Organization link, each reached only through a plain getter and setter pair with no checks or
 * derived values. The constructor sets every String field to an empty string, so text read back is
 * non-null until a setter is handed something else. Callers such as HmShowActivity rely on this
 * and call length() or equals() on these values directly. The int, long and boolean fields keep
 * Java defaults, so a new record has state 0 (STATE_NOT_STARTED), order 0, readCount 0, timeStamp
 * 0 and isDeleted false.
 */
package com.telnovan.huangmei.mvvm.show;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.mvvm.organization.Organization;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.HmShowCompanion;

/**
 * Extending BmobObject lets the record be stored and queried through the Bmob SDK, and it also
 * makes the class Serializable, which is how HmShowActivity receives it as an intent extra.
 */
public final class HmShow extends BmobObject {

    @NotNull
    public static final HmShowCompanion Companion = new HmShowCompanion();
    /**
     * The three codes kept in state are 0 not started, 1 starting and 2 finished; setState takes
     * any int, so a value outside these three is stored as given.
     */
    public static final int STATE_FINISHED = 2;
    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_STARTING = 1;

    /**
     * HmShowActivity hides the address row when this is empty.
     */
    @NotNull
    private String address;

    @NotNull
    private String artists;

    /**
     * Passed as given to GlideImageLoader for the header image on the detail screen.
     */
    @NotNull
    private String avatar;

    @NotNull
    private String city;

    @NotNull
    private String cover;
    /**
     * Read through isDeleted() and written through setDeleted(), not through accessors named after
     * the field.
     */
    private boolean isDeleted;

    @NotNull
    private String expireTime;

    @NotNull
    private String extraId;

    @NotNull
    private String info;

    @NotNull
    private String link;

    @NotNull
    private String liveCover;

    @NotNull
    private String location;
    private int order;

    @NotNull
    private String orgName;

    /**
     * The only reference field the constructor leaves null, so getOrganization() results must be
     * null-checked.
     */
    @Nullable
    private Organization organization;

    /**
     * Appended to "tel:" by HmShowActivity.makeCall, so an empty value opens the dialer with no
     * number.
     */
    @NotNull
    private String phoneNum;

    /**
     * Kept as free text like price below, not as a number or list.
     */
    @NotNull
    private String plays;

    @NotNull
    private String price;

    @NotNull
    private String province;

    /**
     * An empty value hides the whole recommend card on the detail screen.
     */
    @NotNull
    private String recommend;
    private int readCount;

    /**
     * An empty value hides the services row on the detail screen.
     */
    @NotNull
    private String services;

    @NotNull
    private String source;

    @NotNull
    private String startTime;
    /**
     * Holds one of the STATE_ codes; it starts at 0, so an unset record reads as not started.
     */
    private int state;

    @NotNull
    private String theater;

    /**
     * Used as the page address by HmShowActivity.gotoTicket; an empty value or the free-show
     * marker hides the ticket button.
     */
    @NotNull
    private String ticketInfo;

    /**
     * Display text shown in the time row; it is separate from timeStamp, and nothing here keeps
     * the two in step.
     */
    @NotNull
    private String time;
    private long timeStamp;

    @NotNull
    private String title;
    private int type;

    public HmShow() {
        this.title = "";
        this.time = "";
        this.ticketInfo = "";
        this.link = "";
        this.info = "";
        this.province = "";
        this.city = "";
        this.location = "";
        this.theater = "";
        this.address = "";
        this.avatar = "";
        this.cover = "";
        this.orgName = "";
        this.expireTime = "";
        this.startTime = "";
        this.recommend = "";
        this.phoneNum = "";
        this.services = "";
        this.liveCover = "";
        this.source = "";
        this.extraId = "";
        this.price = "";
        this.artists = "";
        this.plays = "";
    }

    @NotNull
    public final String getAddress() {
        return this.address;
    }

    @NotNull
    public final String getArtists() {
        return this.artists;
    }

    @NotNull
    public final String getAvatar() {
        return this.avatar;
    }

    @NotNull
    public final String getCity() {
        return this.city;
    }

    @NotNull
    public final String getCover() {
        return this.cover;
    }

    @NotNull
    public final String getExpireTime() {
        return this.expireTime;
    }

    @NotNull
    public final String getExtraId() {
        return this.extraId;
    }

    @NotNull
    public final String getInfo() {
        return this.info;
    }

    @NotNull
    public final String getLink() {
        return this.link;
    }

    @NotNull
    public final String getLiveCover() {
        return this.liveCover;
    }

    @NotNull
    public final String getLocation() {
        return this.location;
    }

    public final int getOrder() {
        return this.order;
    }

    @NotNull
    public final String getOrgName() {
        return this.orgName;
    }

    /**
     * Returns null until setOrganization is called with a value.
     */
    @Nullable
    public final Organization getOrganization() {
        return this.organization;
    }

    @NotNull
    public final String getPhoneNum() {
        return this.phoneNum;
    }

    @NotNull
    public final String getPlays() {
        return this.plays;
    }

    @NotNull
    public final String getPrice() {
        return this.price;
    }

    @NotNull
    public final String getProvince() {
        return this.province;
    }

    public final int getReadCount() {
        return this.readCount;
    }

    @NotNull
    public final String getRecommend() {
        return this.recommend;
    }

    @NotNull
    public final String getServices() {
        return this.services;
    }

    @NotNull
    public final String getSource() {
        return this.source;
    }

    @NotNull
    public final String getStartTime() {
        return this.startTime;
    }

    public final int getState() {
        return this.state;
    }

    @NotNull
    public final String getTheater() {
        return this.theater;
    }

    @NotNull
    public final String getTicketInfo() {
        return this.ticketInfo;
    }

    @NotNull
    public final String getTime() {
        return this.time;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Named after the field rather than getDeleted, pairing with setDeleted below.
     */
    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final void setAddress(@NotNull String address) {
        this.address = address;
    }

    public final void setArtists(@NotNull String artists) {
        this.artists = artists;
    }

    public final void setAvatar(@NotNull String avatar) {
        this.avatar = avatar;
    }

    public final void setCity(@NotNull String city) {
        this.city = city;
    }

    public final void setCover(@NotNull String cover) {
        this.cover = cover;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setExpireTime(@NotNull String expireTime) {
        this.expireTime = expireTime;
    }

    public final void setExtraId(@NotNull String extraId) {
        this.extraId = extraId;
    }

    public final void setInfo(@NotNull String info) {
        this.info = info;
    }

    public final void setLink(@NotNull String link) {
        this.link = link;
    }

    public final void setLiveCover(@NotNull String liveCover) {
        this.liveCover = liveCover;
    }

    public final void setLocation(@NotNull String location) {
        this.location = location;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final void setOrgName(@NotNull String orgName) {
        this.orgName = orgName;
    }

    /**
     * Accepts null, which clears the link.
     */
    public final void setOrganization(@Nullable Organization organization) {
        this.organization = organization;
    }

    public final void setPhoneNum(@NotNull String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public final void setPlays(@NotNull String plays) {
        this.plays = plays;
    }

    public final void setPrice(@NotNull String price) {
        this.price = price;
    }

    public final void setProvince(@NotNull String province) {
        this.province = province;
    }

    public final void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public final void setRecommend(@NotNull String recommend) {
        this.recommend = recommend;
    }

    public final void setServices(@NotNull String services) {
        this.services = services;
    }

    public final void setSource(@NotNull String source) {
        this.source = source;
    }

    public final void setStartTime(@NotNull String startTime) {
        this.startTime = startTime;
    }

    /**
     * No range check, so a code other than the three STATE_ values is kept as given.
     */
    public final void setState(int state) {
        this.state = state;
    }

    public final void setTheater(@NotNull String theater) {
        this.theater = theater;
    }

    public final void setTicketInfo(@NotNull String ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    public final void setTime(@NotNull String time) {
        this.time = time;
    }

    /**
     * Stored as given; it is not derived from time or startTime.
     */
    public final void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public final void setTitle(@NotNull String title) {
        this.title = title;
    }

    /**
     * Stored as given with no validation.
     */
    public final void setType(int type) {
        this.type = type;
    }
}
