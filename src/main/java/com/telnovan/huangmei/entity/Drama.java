/*
 * A Bmob row for a drama with name, image, text, category, order and a deleted flag, and
 * Serializable so it fits in Intent extras.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

public class Drama extends BmobObject implements Serializable {
    public String name;
    public String image;
    public String desc;
    public int category;
    public String ageType;
    public String createType;
    public int order;
    public boolean isDeleted;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
