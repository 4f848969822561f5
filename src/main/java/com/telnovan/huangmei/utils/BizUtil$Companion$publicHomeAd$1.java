/*
 * Callback for an ad lookup. It takes the first returned ad as the current top and gives the new
 * ad the next order. It then saves the new ad and reports each outcome in a toast.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.telnovan.huangmei.entity.HmAd;

import java.util.List;

import unnamed.ToastUtils;

/**
 * Receives the home ad with the highest order and publishes the new ad just above it.
 */
public final class BizUtil$Companion$publicHomeAd$1 extends FindListener<HmAd> {
    final HmAd ad;
    final Context context;

    public BizUtil$Companion$publicHomeAd$1(HmAd ad, Context context) {
        this.ad = ad;
        this.context = context;
    }

    @Override
    public void done(List<HmAd> list, BmobException e) {
        if (e != null) {
            ToastUtils.showToast(context, "发布失败：" + e.getMessage());
            return;
        }
        // With the first ad at order 5 the new ad gets 6; a null or empty list gives 0. A failed
        // lookup returns before anything is saved.
        ad.setOrder(list == null || list.isEmpty() ? 0 : list.get(0).getOrder() + 1);
        ad.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException error) {
                ToastUtils.showToast(context, error == null ? "发布成功" : "发布失败：" + error.getMessage());
            }
        });
    }
}
