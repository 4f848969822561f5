/*
 * Holds the data part of a News360Response: eighteen fields of counters, flags, query strings and
 * the result list. Only the result list is readable, through getResult. equals, hashCode and
 * toString each cover all eighteen fields in declaration order, so adding or changing a field
 * means updating all three together to keep equal objects hashing alike.
 */
package com.telnovan.huangmei.mvvm.jdapi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class News360ResponseData {
    private int consume;
    private int count;
    private boolean currentFlag;
    private String currentQ;
    private int dspcnt;
    private int errno;
    private int extra_count;
    private List<Object> extra_result;
    private String news_pdate_distribution;
    private String q;
    private String query_footprint;
    private String querytype;
    private ArrayList<News360ResponseResult> result;
    private int retry;
    private String sid;
    private int start;
    private int stat;
    private int total;

    /**
     * Returns the field itself, not a copy, typed as a raw ArrayList, and null when no list was
     * set. Changes made through it alter this object's equality and hash.
     */
    @Nullable
    public final ArrayList getResult() {
        return result;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof News360ResponseData)) return false;

        News360ResponseData data = (News360ResponseData) o;

        // Primitive fields are compared with ==, and reference fields with Intrinsics.areEqual,
        // which also accepts two nulls.
        if (consume != data.consume) return false;
        if (count != data.count) return false;
        if (currentFlag != data.currentFlag) return false;
        if (!Intrinsics.areEqual(currentQ, data.currentQ)) return false;
        if (dspcnt != data.dspcnt) return false;
        if (errno != data.errno) return false;
        if (extra_count != data.extra_count) return false;
        if (!Intrinsics.areEqual(extra_result, data.extra_result)) return false;
        if (!Intrinsics.areEqual(news_pdate_distribution, data.news_pdate_distribution)) return false;
        if (!Intrinsics.areEqual(q, data.q)) return false;
        if (!Intrinsics.areEqual(query_footprint, data.query_footprint)) return false;
        if (!Intrinsics.areEqual(querytype, data.querytype)) return false;
        // ArrayList equality compares element by element in order, so equal results need the same
        // News360ResponseResult elements in the same order, judged by their own equals.
        if (!Intrinsics.areEqual(result, data.result)) return false;
        if (retry != data.retry) return false;
        if (!Intrinsics.areEqual(sid, data.sid)) return false;
        if (start != data.start) return false;
        if (stat != data.stat) return false;
        return total == data.total;
    }

    @Override
    public int hashCode() {
        int result1 = consume;
        result1 = 31 * result1 + count;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Starting from
        // consume 1 and count 2, the hash is 31*1+2=33, and a true flag makes it 31*33+1231=2254.
        result1 = 31 * result1 + (currentFlag ? 1231 : 1237);
        // Every reference field in this chain is null-guarded, matching equals, so a null field
        // contributes 0.
        result1 = 31 * result1 + (currentQ != null ? currentQ.hashCode() : 0);
        result1 = 31 * result1 + dspcnt;
        result1 = 31 * result1 + errno;
        result1 = 31 * result1 + extra_count;
        result1 = 31 * result1 + (extra_result != null ? extra_result.hashCode() : 0);
        result1 = 31 * result1 + (news_pdate_distribution != null ? news_pdate_distribution.hashCode() : 0);
        result1 = 31 * result1 + (q != null ? q.hashCode() : 0);
        result1 = 31 * result1 + (query_footprint != null ? query_footprint.hashCode() : 0);
        result1 = 31 * result1 + (querytype != null ? querytype.hashCode() : 0);
        result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
        result1 = 31 * result1 + retry;
        result1 = 31 * result1 + (sid != null ? sid.hashCode() : 0);
        result1 = 31 * result1 + start;
        result1 = 31 * result1 + stat;
        // Overflow in the multiply-and-add chain wraps around silently, which does not affect the
        // hash's validity.
        result1 = 31 * result1 + total;
        return result1;
    }

    @NonNull
    @Override
    public String toString() {
        return "News360ResponseData(consume=" + consume + ", count=" + count + ", currentFlag=" + currentFlag + ", currentQ=" + currentQ + ", dspcnt=" + dspcnt + ", errno=" + errno + ", extra_count=" + extra_count + ", extra_result=" + extra_result + ", news_pdate_distribution=" + news_pdate_distribution + ", q=" + q + ", query_footprint=" + query_footprint + ", querytype=" + querytype + ", result=" + result + ", retry=" + retry + ", sid=" + sid + ", start=" + start + ", stat=" + stat + ", total=" + total + ")";
    }



}
