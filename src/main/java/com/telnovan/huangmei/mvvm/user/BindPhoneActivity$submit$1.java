/*
 * Second step of binding: once Bmob reports the SMS code check, a success writes the phone number
 * onto the current user and saves it, while a failure shows a toast with the error code and
 * message.
 */
package com.telnovan.huangmei.mvvm.user;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.telnovan.huangmei.entity.User;

import unnamed.ToastUtils;

public final class BindPhoneActivity$submit$1 extends UpdateListener {
   final String phone;
   final BindPhoneActivity activity;

   public BindPhoneActivity$submit$1(String phone, BindPhoneActivity activity) {
      this.phone = phone;
      this.activity = activity;
   }
   
   @Override
   public void done(BmobException e) {
      if (e == null) {
         User user = BmobUser.getCurrentUser(User.class);
         user.setMobilePhoneNumber(this.phone);
         // The number is marked verified because this branch is reached only after Bmob accepted
         // the SMS code for it.
         user.setMobilePhoneNumberVerified(true);
         // The save result goes to BindPhoneActivity$submit$1$done$1, which reports it and closes
         // the activity on success.
         user.update(new BindPhoneActivity$submit$1$done$1(this.activity));
      } else {
         ToastUtils.showToast(BindPhoneActivity.contextOf(this.activity), "验证码验证失败：" + e.getErrorCode() + '-' + e.getMessage());
      }

   }
}
