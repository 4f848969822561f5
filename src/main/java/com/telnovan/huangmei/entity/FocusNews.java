/*
 * A Bmob row for a featured item with url, images, text and ordering fields; selected is
 * transient, so Java serialization skips it.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public class FocusNews extends BmobObject {
    public String title;
    public String url;
    public String imageUrl;
    public String abs;
    public String albumName;
    public int sortOrder;
    public int dramaOrder;
    public int status;
    public boolean isDeleted;
    public transient boolean selected;
}
