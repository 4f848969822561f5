/*
 * Turns a Bmob single-object query callback into a resume of a suspended caller: done resumes the
 * stored continuation with either the fetched object or a Failure that wraps the exception. A
 * callback that arrives when the state, read through a Deferred cast, is not Active is dropped.
 */
package com.telnovan.huangmei.bmob;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import unnamed.Active;
import unnamed.CancellableContinuation;
import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Failure;
import unnamed.Result;

public final class AwaitGetObjectListener extends QueryListener<BmobObject> {
   final CancellableContinuation continuation;

   public AwaitGetObjectListener(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public void done(BmobObject object, BmobException e) {
      // Ignore the callback once the continuation is no longer active
      if (!(((Deferred) this.continuation).getState() instanceof Active)) {
         return;
      }

      Continuation target = this.continuation;
      if (e != null) {
         target.resumeWith(Result.constructor_impl(new Failure(e)));
      } else {
         // The object is passed on as given, null included; no empty default is substituted here.
         target.resumeWith(Result.constructor_impl(object));
      }
   }
}
