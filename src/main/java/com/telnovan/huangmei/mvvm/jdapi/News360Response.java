/*
 * Holds a response with a News360ResponseData payload, an error message and an error number. Only
 * the payload is exposed, through a nullable getter, and equals, hashCode and toString cover all
 * three fields.
 */
package com.telnovan.huangmei.mvvm.jdapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class News360Response {

    private News360ResponseData data;
    private String errmsg;
    private int errno;

    @Nullable
    public final News360ResponseData getData() {
        return data;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof News360Response)) return false;

        News360Response response = (News360Response) o;

        // News360ResponseData overrides equals field by field, so two responses with separately
        // built but matching data compare equal.
        if (!Intrinsics.areEqual(data, response.data)) return false;
        if (!Intrinsics.areEqual(errmsg, response.errmsg)) return false;
        return errno == response.errno;
    }

    @Override
    public int hashCode() {
        // data and errmsg are both null-guarded, so either may be null when hashCode is
        // called.
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (errmsg != null ? errmsg.hashCode() : 0);
        result = 31 * result + errno;
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "News360Response(data=" + data + ", errmsg=" + errmsg + ", errno=" + errno + ")";
    }

}
