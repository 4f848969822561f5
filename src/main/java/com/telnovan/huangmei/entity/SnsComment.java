package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public class SnsComment extends BmobObject {
    public String content;
}
