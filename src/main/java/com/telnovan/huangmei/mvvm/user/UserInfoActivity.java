package com.telnovan.huangmei.mvvm.user;

import com.telnovan.huangmei.framework.KBaseActivity;

public class UserInfoActivity extends KBaseActivity {
    public String uploadedUrl;
}
