package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

/**
 * One online setting (for example should_show_videos) that the home page applies to the preferences.
 */
public class OnlineConfig extends BmobObject {
    public String key;
    public String value;
}
