/*
 * Bmob update callback that logs a failed delete as a warning under the BmobUtil tag and does
 * nothing on success.
 */
package com.telnovan.huangmei.bmob;

import android.util.Log;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

public final class BmobUtilKt$delete$1$1 extends UpdateListener {

    @Override
    public void done(BmobException e) {
        if (e != null) {
            Log.w("BmobUtil", "delete failed", e);
        }
    }
}
