/*
 * Reports the outcome of an update call in a toast, including the error message on failure.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.ToastUtils;

public final class BizUtilKt$showDeleteBmobObjectDialog$3$1 extends UpdateListener {
    final Context context;

    public BizUtilKt$showDeleteBmobObjectDialog$3$1(Context context) {
        this.context = context;
    }

    @Override
    public void done(BmobException e) {
        ToastUtils.showToast(context, e == null ? "删除成功" : "删除失败：" + e.getMessage());
    }
}
