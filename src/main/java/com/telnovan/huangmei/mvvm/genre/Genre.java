/*
 * Bmob record for a genre, Serializable so GenreActivity can read it from the "Genre" extra;
 * GenreListActivity sorts by order, highest first.
 */
package com.telnovan.huangmei.mvvm.genre;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

public class Genre extends BmobObject implements Serializable {
    public String name;
    public String thumbnail;
    public String desc;
    public int order;

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
