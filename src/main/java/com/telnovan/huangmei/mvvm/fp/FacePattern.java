/*
 * Bmob record for one face pattern, Serializable so it can be put in an Intent extra. image,
 * thumbnail, character, playName and desc start as empty strings, while tags starts as null.
 */
package com.telnovan.huangmei.mvvm.fp;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;

public class FacePattern extends BmobObject implements Serializable {
    public String image = "";
    public String thumbnail = "";
    public String character = "";
    public String playName = "";
    public String desc = "";
    public String tags;
    public int level;
    public int colorType;
    public boolean isDeleted;

    public String getImage() {
        return image;
    }

    public String getCharacter() {
        return character;
    }

    public String getPlayName() {
        return playName;
    }

    public String getDesc() {
        return desc;
    }
}
