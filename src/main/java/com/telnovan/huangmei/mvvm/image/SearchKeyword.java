/*
 * Bmob-stored record of a keyword text, its type string and how often it was searched.
 */
package com.telnovan.huangmei.mvvm.image;

import cn.bmob.v3.BmobObject;

public class SearchKeyword extends BmobObject {
    public String text;
    public String type;
    public int searchCount;
}
