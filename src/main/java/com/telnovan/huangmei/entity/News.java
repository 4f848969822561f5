/*
 * Gson model of one news item; the JSON key abstract, a Java keyword, is mapped to abstractX.
 */
package com.telnovan.huangmei.entity;

import com.google.gson.annotations.SerializedName;

public class News {
    public String id;
    public String title;
    @SerializedName("abstract")
    public String abstractX;
    public String datetime;
    public String img_url;
    public String url;
}
