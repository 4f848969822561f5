/*
 * Maps one Bmob picture row: image URL and size, description, place, poster, show pointer, type,
 * sort and status codes, performer names and role. It also carries a like relation with a separate
 * like counter, deletion and warning data, and an optional HmVideo. Two instances count as the
 * same picture when their objectIds are equal, whatever their other fields hold.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;

import com.telnovan.huangmei.mvvm.video.HmVideo;

public class HmPic extends BmobObject {
    public String url = "";
    public int height;
    public int width;
    public String description = "";
    public String address;
    public String locationPoint;
    public User user;
    public BmobPointer show;
    public int type;
    public int sort;
    public int displayHeight;
    public int status;
    public String artist = "";
    /**
     * The comment marks this as the second singer.
     */
    public String artist2 = ""; // 副演唱者
    public String character = "";
    /**
     * The likes relation has accessors, while likeCount is a separate plain int; nothing here
     * keeps the two in step.
     */
    private BmobRelation likes;
    public int likeCount;
    public boolean isAnonymous;
    public boolean isDeleted;
    public int warningCount;
    public String deleteUser;
    public long deleteTime;

    public HmVideo video;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof HmPic)) {
            return false;
        }
        // The argument's objectId must be non-null, because equals is called on it.
        return ((HmPic) obj).getObjectId().equals(getObjectId());
    }

    @Override
    public int hashCode() {
        // A missing objectId hashes to 0.
        String id = getObjectId();
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        // Only url, height, width and description are printed.
        return "HmPic{" +
                "url='" + url + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", description='" + description + '\'' +
                '}';
    }

    public BmobRelation getLikes() {
        return likes;
    }

    public void setLikes(BmobRelation likes) {
        this.likes = likes;
    }

}
