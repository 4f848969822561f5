/*
 * A news row stored through Bmob as HmNews. url and webUrl start as empty strings rather than
 * null, so their getters on a fresh object return empty text until the fields are set.
 */
package com.telnovan.huangmei.mvvm.hmnews;

import cn.bmob.v3.BmobObject;

public class HmNews extends BmobObject {
    public String title;
    public String url = "";
    public String webUrl = "";
    public String rawUrl;
    public String image;
    public String time;
    public long timeStamp;
    public String titleKey;
    public String keyword;
    public int flag;
    public boolean isDeleted;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getImage() {
        return image;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }
}
