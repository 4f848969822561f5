// Stand-in for the app's sign-in screen: the sign-in services (QQ login among them) are not rebuilt.
// A small dialog signs in with a user name and password through the Bmob SDK stand-in, which checks
// them against the local server's _User rows.
package com.telnovan.huangmei.mvvm.user;

import android.os.Bundle;
import android.widget.EditText;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;

import unnamed.ToastUtils;

public class LoginActivity extends KBaseActivity {
    public static final String FORCE = "force";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(R.string.login_title);
        setFinishOnTouchOutside(!getIntent().getBooleanExtra(FORCE, false));
        EditText userName = findViewById(R.id.et_user_name);
        EditText password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            User user = new User();
            user.setUsername(userName.getText().toString().trim());
            user.setPassword(password.getText().toString());
            showLoading();
            user.login(new SaveListener<User>() {
                @Override
                public void done(User result, BmobException e) {
                    hideLoading();
                    if (e == null) {
                        ToastUtils.showToast(mContext, "登录成功");
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, "登录失败，请检查用户名和密码");
                    }
                }
            });
        });
    }
}
