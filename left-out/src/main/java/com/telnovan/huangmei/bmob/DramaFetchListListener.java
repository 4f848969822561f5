package com.telnovan.huangmei.bmob;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.Drama;

import java.util.List;

import unnamed.Active;
import unnamed.CancellableContinuation;
import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.EmptyList;
import unnamed.Failure;
import unnamed.Result;

/**
 * Resumes the waiting continuation from a Bmob Drama find callback, once for each callback.
 */
public final class DramaFetchListListener extends FindListener<Drama> {
   final CancellableContinuation continuation;

   public DramaFetchListListener(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(List<Drama> list, BmobException e) {
      // Ignore the callback once the continuation is no longer active
      if (!(((Deferred) this.continuation).getState() instanceof Active)) {
         return;
      }

      Continuation target = this.continuation;
      // A non-null error wins over any list that arrives with it.
      if (e != null) {
         target.resumeWith(Result.constructor_impl(new Failure(e)));
      } else {
         // A successful callback with a null list resumes with EmptyList, so the result is never
         // null.
         target.resumeWith(Result.constructor_impl(list != null ? list : EmptyList.INSTANCE));
      }
   }
}
