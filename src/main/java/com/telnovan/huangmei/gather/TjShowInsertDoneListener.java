/*
 * Completion callback for the show batch insert. Its done method discards both the result list and
 * the error.
 */
package com.telnovan.huangmei.gather;

import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;

import java.util.List;

public final class TjShowInsertDoneListener extends QueryListListener<BatchResult> {
    @Override
    public void done(List<BatchResult> res, BmobException e) {
    }
}
