/*
 * Bmob-stored knowledge card with content text, an image and tags; only content and image have
 * getters.
 */
package com.telnovan.huangmei.mvvm.nlg;

import cn.bmob.v3.BmobObject;

public class Knowledge extends BmobObject {
    public String content;
    public String image;
    public String tags;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
