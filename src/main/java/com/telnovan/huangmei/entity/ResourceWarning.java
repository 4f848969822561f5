/*
 * A Bmob row of five text fields: url, type, eInfo, user and extra.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public class ResourceWarning extends BmobObject {
    public String url;
    public String type;
    public String eInfo;
    public String user;
    public String extra;
}
