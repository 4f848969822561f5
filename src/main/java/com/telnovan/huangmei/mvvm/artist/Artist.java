/*
 * Bmob row describing an artist. It is Serializable so ArtistActivity can carry it as the "artist"
 * intent extra.
 */
package com.telnovan.huangmei.mvvm.artist;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

public class Artist extends BmobObject implements Serializable {
    /**
     * Private unlike the other fields and changed through setName, which ArtistListActivity uses
     * to replace it with a localized form.
     */
    private String name;
    public String pinyin;
    public String avatar;
    public String banner;
    public String genre;
    public String role;
    public String orgName;
    public String special;
    public String section;
    public String desc;
    public int order;
    public int ratingCount;
    public boolean isDeleted;

    public Artist() {
    }

    public Artist(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSection() {
        return section;
    }
}
