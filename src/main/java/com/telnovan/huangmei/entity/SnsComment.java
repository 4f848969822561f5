/*
 * A Bmob row holding a comment's text, its author User and an HmVideo.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

import com.telnovan.huangmei.mvvm.video.HmVideo;

public class SnsComment extends BmobObject {
    public String content;
    public User user;
    public HmVideo video;
}
