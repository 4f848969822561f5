/*
 * Receives the result of saving the new phone number on the current user and reports it with a
 * toast, closing BindPhoneActivity only when the save succeeds.
 */
package com.telnovan.huangmei.mvvm.user;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import unnamed.ToastUtils;

public final class BindPhoneActivity$submit$1$done$1 extends UpdateListener {
   final BindPhoneActivity activity;

   public BindPhoneActivity$submit$1$done$1(BindPhoneActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public void done(BmobException e) {
      if (e == null) {
         ToastUtils.showToast(BindPhoneActivity.contextOf(this.activity), "绑定成功");
         this.activity.finish();
      } else {
         e.getLocalizedMessage();
         // Error code 209 gets its own message saying the number is already bound to another
         // account; every other error gets the generic failure toast.
         if (e.getErrorCode() == 209) {
            ToastUtils.showToast(BindPhoneActivity.contextOf(this.activity), "绑定失败,此手机号已绑定其他账号");
         } else {
            ToastUtils.showToast(BindPhoneActivity.contextOf(this.activity), "绑定失败");
         }

      }
   }
}
