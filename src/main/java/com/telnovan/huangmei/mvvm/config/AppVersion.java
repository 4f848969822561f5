/*
 * One app-version record stored through Bmob: name, code, description, download and page links,
 * and int counters; the strings start empty, not null.
 */
package com.telnovan.huangmei.mvvm.config;

import cn.bmob.v3.BmobObject;

public class AppVersion extends BmobObject {
    public String versionName = "";
    public int versionCode;
    public String versionDesc = "";
    public String apkDownloadUrl = "";
    public String webPageUrl = "";
    public int forceBelowCode;
    public int status;
    public int showCount;
    public int updateCount;

    public String getWebPageUrl() {
        return webPageUrl;
    }
}
