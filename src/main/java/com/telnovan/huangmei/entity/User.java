package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobRelation;

public class User extends BmobUser {
    public String nickName;
    public int status;
    public boolean isVip;
    public BmobRelation likePic;
    public String avatarUrl;
    public String bio;
    public Integer gender;
    public String city;

    public String getDisplayName() {
        if (nickName != null && !nickName.trim().isEmpty()) {
            return nickName;
        }
        return getUsername();
    }
}
