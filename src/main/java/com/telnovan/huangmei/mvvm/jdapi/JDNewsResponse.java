/*
 * Holds a response envelope of charge, code, msg and a JdNewsResult, any of which may be null.
 * equals, hashCode and toString cover all four fields.
 */
package com.telnovan.huangmei.mvvm.jdapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class JDNewsResponse {
    private Boolean charge;
    private String code;
    private String msg;
    private JdNewsResult result;

    public JDNewsResponse() {
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof JDNewsResponse)) return false;

        JDNewsResponse response = (JDNewsResponse) o;

        if (!Intrinsics.areEqual(charge, response.charge)) return false;
        if (!Intrinsics.areEqual(code, response.code)) return false;
        if (!Intrinsics.areEqual(msg, response.msg)) return false;
        // JdNewsResult does not override equals, so this holds only when both responses hold the
        // same result instance or both hold null.
        return Intrinsics.areEqual(result, response.result);
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 at its step of the 31-based chain.
        int result1 = charge != null ? charge.hashCode() : 0;
        result1 = 31 * result1 + (code != null ? code.hashCode() : 0);
        result1 = 31 * result1 + (msg != null ? msg.hashCode() : 0);
        result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
        return result1;
    }

    @NonNull
    @Override
    public String toString() {
        return "JDNewsResponse(charge=" + charge + ", code=" + code + ", msg=" + msg + ", result=" + result + ")";
    }
}
