/*
 * Backend row for an album, holding its id, title, play and track counts, anchor name, cover path
 * and update count.
 */
package com.telnovan.huangmei.mvvm.xmly;

import cn.bmob.v3.BmobObject;

public class HmAlbum extends BmobObject {
    public Long albumId;
    public String title;
    public Long playCount;
    public Long trackCount;
    public String anchorName;
    public String coverPath;
    public int updateCount;
}
