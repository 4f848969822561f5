/*
 * A Bmob row for a piece of feedback or a report. Its fields are private and have setters but no
 * getters, so Java code can only fill an instance before saving it. user links the row to a User,
 * and resType, resId and pushId identify what the feedback is about.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public class Feedback extends BmobObject {
    private int resType;
    private String resId;
    private String text;
    private String content;
    private User user;
    private String pushId;
    private String reportType;

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }
}
