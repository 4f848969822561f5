/*
 * Bridges a Bmob find query for Drama rows into a suspended kotlinx coroutine: done resumes the
 * held CancellableContinuation with the result list or with the BmobException as a failure. A
 * cancelled or already resumed continuation reports isActive false, and the callback is ignored.
 */
package com.telnovan.huangmei.bmob;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.Drama;

import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class DramaFetchListener extends FindListener<Drama> {
   final CancellableContinuation continuation;

   public DramaFetchListener(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(List<Drama> list, BmobException e) {
      // Ignore the callback once the continuation is no longer active
      if (!this.continuation.isActive()) {
         return;
      }

      Continuation target = this.continuation;
      if (e != null) {
         // The caller sees the exception rethrown at its suspension point.
         target.resumeWith(ResultKt.createFailure(e));
      } else {
         // A null list is replaced by an empty list.
         target.resumeWith(list != null ? list : CollectionsKt.emptyList());
      }
   }
}
