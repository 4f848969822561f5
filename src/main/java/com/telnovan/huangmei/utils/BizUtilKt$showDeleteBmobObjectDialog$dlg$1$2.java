/*
 * Update callback that toasts the object's objectId after a successful save, or the error message
 * on failure.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.ToastUtils;

public final class BizUtilKt$showDeleteBmobObjectDialog$dlg$1$2 extends UpdateListener {
    final Context context;
    /**
     * The object that was saved, kept only to show its id.
     */
    final BmobObject target;

    public BizUtilKt$showDeleteBmobObjectDialog$dlg$1$2(Context context, BmobObject target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public void done(BmobException e) {
        ToastUtils.showToast(context, e == null ? "已保存 " + target.getObjectId() : "保存失败：" + e.getMessage());
    }
}
