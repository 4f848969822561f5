/*
 * Batch callback that reports how many per-item results came back. With no error and a non-null
 * list it toasts the count, so three results show the text "3". On an error it shows nothing.
 */
package com.telnovan.huangmei.gather;

import android.content.Context;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import java.util.List;

import unnamed.ToastUtils;

public final class ChuanParseListener extends QueryListListener<BatchResult> {
    /**
     * The constructor sets this once so the toast has a context to show in.
     */
    final Context context;

    public ChuanParseListener(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void done(List<BatchResult> res, BmobException e) {
        if (e == null && res != null) {
            String msg = String.valueOf(res.size());
            ToastUtils.showToast(context, msg);
        }

    }
}
