/*
 * Holds one news item as ten fields that all start non-null: the Strings empty and addtime 0.
 * equals, hashCode and toString give value semantics over every field. Only pic, time, title and
 * url can be both read and written here, and weburl has a getter only. addtime, content, gallery,
 * src and displayTime appear only in the value methods.
 */
package com.telnovan.huangmei.mvvm.jdapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class JDNews {
    private int addtime = 0;
    private String content = "";
    private String gallery = "";
    private String pic = "";
    private String src = "";
    private String time = "";
    private String title = "";
    private String url = "";
    private String weburl = "";
    private String displayTime = "";

    @NonNull
    public final String getPic() {
        return pic;
    }

    public final void setPic(@NonNull String pic) {
        this.pic = pic;
    }

    @NonNull
    public final String getTime() {
        return time;
    }

    public final void setTime(@NonNull String time) {
        this.time = time;
    }

    @NonNull
    public final String getTitle() {
        return title;
    }

    public final void setTitle(@NonNull String title) {
        this.title = title;
    }

    @NonNull
    public final String getUrl() {
        return url;
    }

    public final void setUrl(@NonNull String url) {
        this.url = url;
    }

    @NonNull
    public final String getWebUrl() {
        return weburl;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof JDNews)) return false;

        JDNews jdNews = (JDNews) o;

        if (addtime != jdNews.addtime) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so each
        // comparison holds even if a field were null.
        if (!Intrinsics.areEqual(content, jdNews.content)) return false;
        if (!Intrinsics.areEqual(gallery, jdNews.gallery)) return false;
        if (!Intrinsics.areEqual(pic, jdNews.pic)) return false;
        if (!Intrinsics.areEqual(src, jdNews.src)) return false;
        if (!Intrinsics.areEqual(time, jdNews.time)) return false;
        if (!Intrinsics.areEqual(title, jdNews.title)) return false;
        if (!Intrinsics.areEqual(url, jdNews.url)) return false;
        if (!Intrinsics.areEqual(weburl, jdNews.weburl)) return false;
        return Intrinsics.areEqual(displayTime, jdNews.displayTime);
    }

    @Override
    public int hashCode() {
        // Seeds with addtime and folds in each String in declaration order with the factor 31,
        // over the same fields equals compares, so equal objects give equal hashes.
        int result = addtime;
        // Each String's hashCode is called without a null check, so the fields are expected to
        // stay non-null, as the defaults and @NonNull setters indicate.
        result = 31 * result + content.hashCode();
        result = 31 * result + gallery.hashCode();
        result = 31 * result + pic.hashCode();
        result = 31 * result + src.hashCode();
        result = 31 * result + time.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + url.hashCode();
        result = 31 * result + weburl.hashCode();
        result = 31 * result + displayTime.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "JDNews(addtime=" + addtime + ", content=" + content + ", gallery=" + gallery + ", pic=" + pic + ", src=" + src + ", time=" + time + ", title=" + title + ", url=" + url + ", weburl=" + weburl + ", displayTime=" + displayTime + ")";
    }
}
