/*
 * Fields of one news result, each a string that starts empty rather than null.
 */
package com.telnovan.huangmei.mvvm.jdapi;

public final class News360ResponseResult {
    public String title = "";
    public String url = "";
    public String rawUrl = "";
    public String imgUrl = "";
    public String pubTime = "";
    public String date = "";
}
