/*
 * A Bmob row for a board with text, images, a link and a sort order; relatedOperas is transient,
 * so Java serialization skips it.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

import java.util.ArrayList;

public class Board extends BmobObject {
    public String title;
    public String desc;
    public String artist;
    public String avatar;
    public String coverImage;
    public String newsKeyword;
    public String color;
    public String link;
    public String operaString;
    public int sort;
    public boolean isDeleted;
    public transient ArrayList<Opera> relatedOperas;
}
