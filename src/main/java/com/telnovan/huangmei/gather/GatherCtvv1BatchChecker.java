/*
 * Callback for a batch operation. When the batch reports no overall error, it walks each returned
 * result by index. When there is an error, it returns at once.
 */
package com.telnovan.huangmei.gather;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import java.util.List;

public final class GatherCtvv1BatchChecker extends QueryListListener {
    @Override
    public void done(List res, BmobException e) {
        if (e == null) {
            int index = 0;

            // The size is read once, so the loop bound stays fixed for the whole walk.
            for (int len = res.size(); index < len; ++index) {
                BatchResult br = (BatchResult) (res.get(index));
                // The per-item error is read but not acted on
                br.getError();
            }
        }
    }
}
