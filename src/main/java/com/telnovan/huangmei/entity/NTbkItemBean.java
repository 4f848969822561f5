/*
 * A getter and setter bean for one item record: the item and picture URLs, seller nick and
 * location, both prices kept as strings, item and seller ids as longs, a user type, a sales volume
 * and an official flag. The field names keep their snake_case spelling, so any serializer that
 * maps by field name needs keys spelled the same way. Small images arrive one level down, wrapped
 * in SmallImagesBean. getSoldCount is the one computed member.
 */
package com.telnovan.huangmei.entity;

import java.util.List;

public class NTbkItemBean {

    private String item_url;
    private String nick;
    private long num_iid;
    private String pict_url;
    private String provcity;
    /**
     * reserve_price and zk_final_price are stored as strings and are never parsed or compared
     * here.
     */
    private String reserve_price;
    private long seller_id;
    /**
     * This is a wrapper object, not a list; the images sit in its string field, and either one may
     * be null.
     */
    private SmallImagesBean small_images;
    private String title;
    private int user_type;
    private int volume;
    private String zk_final_price;
    /**
     * With the accessors isOfficial and setOfficial, bean tools treat this as a property named
     * official.
     */
    private boolean isOfficial;

    public String getItem_url() {
        return item_url;
    }

    public String getNick() {
        return nick;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public long getSeller_id() {
        return seller_id;
    }

    public SmallImagesBean getSmall_images() {
        return small_images;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getVolume() {
        return volume;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public boolean isOfficial() {
        return isOfficial;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public void setSeller_id(long seller_id) {
        this.seller_id = seller_id;
    }

    public void setSmall_images(SmallImagesBean small_images) {
        this.small_images = small_images;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public void setOfficial(boolean official) {
        isOfficial = official;
    }

    /**
     * Builds a label from volume. For example, volume 120 gives 月售:120件, and an unset volume gives
     * 月售:0件.
     */
    public String getSoldCount() {
        return "月售:" + volume + "件";
    }

    /**
     * Holder whose one field, named string, carries the list of small image entries.
     */
    public static class SmallImagesBean {
        private List<String> string;

        public List<String> getString() {
            return string;
        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }

}
