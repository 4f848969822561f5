/*
 * A Bmob row with title, text, two images, operaId, accId, an order and an isDelete flag. Getters
 * cover desc, both images and both ids. coverImage is the only field with a setter, so Java
 * callers can replace the cover after loading.
 */
package com.telnovan.huangmei.entity;

import cn.bmob.v3.BmobObject;

public class OperaScore extends BmobObject {
    public String title;
    public String desc;
    public String image;
    public String coverImage;
    public String operaId;
    public String accId;
    public int order;
    public boolean isDelete;

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getOperaId() {
        return operaId;
    }

    public String getAccId() {
        return accId;
    }
}
