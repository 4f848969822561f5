/*
 * Update callback for a picture's soft delete from within the edit dialog.
 */
package com.telnovan.huangmei.utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.ToastUtils;

/**
 * After a picture is soft-deleted: the switch (checked means shown) turns off and the dialog closes.
 */
public final class BizUtilKt$showDeleteBmobObjectDialog$1$1 extends UpdateListener {
    final SwitchCompat switchCompat;
    final AlertDialog dialog;
    final Context context;

    public BizUtilKt$showDeleteBmobObjectDialog$1$1(SwitchCompat switchCompat, AlertDialog dialog, Context context) {
        this.switchCompat = switchCompat;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void done(BmobException e) {
        // On failure the switch and dialog stay as they were, so the dialog remains open beside
        // the error toast.
        if (e != null) {
            ToastUtils.showToast(context, "删除失败：" + e.getMessage());
            return;
        }
        // Unchecking the switch keeps it in line with the deleted state, since checked means
        // shown.
        switchCompat.setChecked(false);
        dialog.dismiss();
        ToastUtils.showToast(context, "删除成功");
    }
}
