/*
 * Bmob save callback for a resource warning that logs an error under the BmobUtil tag and ignores
 * the returned object id.
 */
package com.telnovan.huangmei.bmob;

import android.util.Log;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

public final class BmobUtilKt$saveResourceWn$2 extends SaveListener<String> {

    @Override
    public void done(String objectId, BmobException e) {
        if (e != null) {
            Log.w("BmobUtil", "saving the resource warning failed", e);
        }
    }
}
