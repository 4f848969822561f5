/*
 * When saving a report finishes, shows a toast on the stored activity: one message when e is null,
 * another when Bmob returned an error.
 */
package com.telnovan.huangmei.framework;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import unnamed.ToastUtils;

/**
 * Save callback of a report made through KBaseActivity.reportThis.
 */
public final class KBaseActivity$reportThis$1$2 extends SaveListener<String> {
    public final KBaseActivity activity;

    public KBaseActivity$reportThis$1$2(KBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(String objectId, BmobException e) {
        ToastUtils.showToast(activity, e == null ? "举报成功" : "举报失败，请稍后重试");
    }
}
