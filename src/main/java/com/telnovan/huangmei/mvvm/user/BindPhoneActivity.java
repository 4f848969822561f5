/*
 * Lets the signed-in user bind a phone number with an SMS code. onCreate looks up the inputs and
 * pre-fills the phone field when the username already looks like a mobile number. requestCode asks
 * Bmob to send a code, starts the countdown and enables the submit button. submit verifies the
 * code through BindPhoneActivity$submit$1, which writes the number onto the current User and
 * passes the save result to BindPhoneActivity$submit$1$done$1. The countdown timer is created in
 * onCreate and cancelled in onDestroy.
 */
package com.telnovan.huangmei.mvvm.user;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.bmob.v3.BmobSMS;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import unnamed.CodeCountDownTimer;
import unnamed.ToastUtils;

public final class BindPhoneActivity extends KBaseActivity {
   
   public EditText authorizeCodeInput;
   
   public EditText phoneNumberInput;
   
   public Button codeButton;
   
   /**
    * Created once in onCreate, started after each successful code request and cancelled when the
    * activity is destroyed.
    */
   public CodeCountDownTimer countDownTimer;

   // Gives the listener classes access to the activity's context.
   public static final KBaseActivity contextOf(BindPhoneActivity activity) {
      return activity.mContext;
   }
   
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      transparentStatusBarFullScreen();
      getWindow().setStatusBarColor(ContextCompat.getColor(mContext, R.color.transparent));
      setContentView(R.layout.activity_bind_phone);
      View view = findViewById(R.id.et_authorize_code);
      this.authorizeCodeInput = (EditText) view;
      view = findViewById(R.id.et_phone_number);
      this.phoneNumberInput = (EditText) view;
      view = findViewById(R.id.btn_code);
      this.codeButton = (Button) view;
      setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.setTitle("绑定手机号");
      // Must be set here before requestCode's callback or onDestroy runs, since both read it and
      // throw if it is still null.
      this.countDownTimer = new CodeCountDownTimer(this);
      // The username is offered as the phone number only when it is non-empty and matches the
      // mobile pattern, so a name like "alice" leaves the field blank.
      String number = BmobUser.getCurrentUser(User.class).getUsername();
      if (number != null) {
         boolean flag = false;
         if (number.length() == 0) {
            flag = true;
         }

         if (!flag) {
            // Requires exactly 11 digits: a 1, a second and third digit from the listed sets, then
            // eight more digits; 13800000000 matches, 12345678901 does not because 2 is not an
            // allowed second digit.
            flag = (new Regex("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")).matches(number);
            if (flag) {
               TextView phoneView = this.phoneNumberInput;
               if (phoneView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("et_phone_number");
               }

               phoneView.setText(number);
            }
         }
      }

   }
   
   @Override
   public final void onDestroy() {
      super.onDestroy();
      CodeCountDownTimer timer = this.countDownTimer;
      if (timer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("countDownTime");
      }

      // Cancels the countdown that requestCode may have started, since the activity is going away.
      timer.cancel();
   }
   
   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // Any selected menu item, including the up arrow enabled in onCreate, closes the screen.
      this.finish();
      return super.onOptionsItemSelected(item);
   }
   
   /**
    * Click handler; the phone field is checked before any SMS code is requested.
    */
   public final void requestCode(View view) {
      EditText phoneInput = this.phoneNumberInput;
      if (phoneInput == null) {
         Intrinsics.throwUninitializedPropertyAccessException("et_phone_number");
      }

      String phone = StringsKt.trim(phoneInput.getText().toString()).toString();
      // Only a minimum length is checked: a trimmed input of "1380000" (7 characters) gets a field
      // error and focus, while 12 or more characters still go on to Bmob.
      if (phone.length() < 11) {
         phoneInput = this.phoneNumberInput;
         if (phoneInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("et_phone_number");
         }

         phoneInput.setError("请输入正确的手机号码");
         phoneInput = this.phoneNumberInput;
         if (phoneInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("et_phone_number");
         }

         phoneInput.requestFocus();
      } else {
         // Bmob calls back with the outcome of sending the code; the returned Integer is not used.
         BmobSMS.requestSMSCode(phone, "bind", new QueryListener<Integer>() {
            @Override
            public void done(Integer integer, BmobException e) {
               if (e == null) {
                  ToastUtils.showToast(BindPhoneActivity.this.mContext, "发送成功，请等待接收短信");
                  CodeCountDownTimer timer = BindPhoneActivity.this.countDownTimer;
                  if (timer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("countDownTime");
                  }

                  timer.start();
                  // The submit button is enabled only here, after a code was sent successfully.
                  Button btnSubmit = (Button)BindPhoneActivity.this.findViewById(R.id.btn_submit);
                  btnSubmit.setEnabled(true);
               } else {
                  ToastUtils.showToast(BindPhoneActivity.this.mContext, "发送失败");
               }

            }
         });
      }

   }
   
   /**
    * Click handler that checks the phone first and the code second, stopping at the first failure;
    * verification starts only when both pass.
    */
   public final void submit(View view) {
      EditText phoneInput = this.phoneNumberInput;
      if (phoneInput == null) {
         Intrinsics.throwUninitializedPropertyAccessException("et_phone_number");
      }

      String phone = StringsKt.trim(phoneInput.getText().toString()).toString();
      EditText codeInput = this.authorizeCodeInput;
      if (codeInput == null) {
         Intrinsics.throwUninitializedPropertyAccessException("et_authorize_code");
      }

      String code = StringsKt.trim(codeInput.getText().toString()).toString();
      // Same minimum-length rule as requestCode; the code passes when its trimmed length is at
      // least 6, so "12345" triggers the toast and the field error.
      if (phone.length() < 11) {
         phoneInput = this.phoneNumberInput;
         if (phoneInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("et_phone_number");
         }

         phoneInput.setError("请输入正确的手机号码");
         phoneInput = this.phoneNumberInput;
         if (phoneInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("et_phone_number");
         }

         phoneInput.requestFocus();
      } else if (code.length() < 6) {
         ToastUtils.showToast(this.mContext, "请输入6位验证码");
         codeInput = this.authorizeCodeInput;
         if (codeInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("et_authorize_code");
         }

         codeInput.setError("请输入6位验证码");
         codeInput = this.authorizeCodeInput;
         if (codeInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("et_authorize_code");
         }

         codeInput.requestFocus();
      } else {
         // The listener keeps the phone so that, once Bmob confirms the code, that same number is
         // saved on the user.
         BmobSMS.verifySmsCode(phone, code, new BindPhoneActivity$submit$1(phone, this));
      }

   }
}
