/*
 * A Bmob table row for a video. Its fields are public and are also reached through getters and
 * setters, and its show field points at another row.
 */
package com.telnovan.huangmei.mvvm.video;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobPointer;

public class HmVideo extends BmobObject {
    public String title;
    public String tags;
    public String url;
    public String webUrl;
    /**
     * Loaded as the cover by VideoImageHomeAdapter and as the player's poster in
     * VideoPlayActivity.
     */
    public String coverImage;
    public int width;
    public int height;
    public int displayHeight;
    /**
     * VideoListViewModel orders by descending order, then descending createdAt, so larger values
     * come first.
     */
    public int order;
    public int playedCount;
    public int vType;
    /**
     * VideoListViewModel keeps only rows whose sType is "web" when its should_show_videos setting
     * is 2.
     */
    public String sType;
    /**
     * VideoListViewModel's query leaves out rows where this is true.
     */
    public boolean isDeleted;
    /**
     * Holds a pointer to the show row, not the row itself.
     */
    public BmobPointer show;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPlayedCount(int playedCount) {
        this.playedCount = playedCount;
    }

    public int getVType() {
        return vType;
    }

    public void setVType(int vType) {
        this.vType = vType;
    }

    public void setSType(String sType) {
        this.sType = sType;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setShow(BmobPointer show) {
        this.show = show;
    }
}
