/*
 * Serializable page details: id, title, abstractX, dateTime, image and url.
 */
package com.telnovan.huangmei.entity;

import java.io.Serializable;

public class WebInfo implements Serializable {
    public String id;
    public String title;
    public String abstractX;
    public String dateTime;
    public String image;
    public String url;
}
