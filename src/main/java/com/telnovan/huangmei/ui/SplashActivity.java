package com.telnovan.huangmei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.PrivacyDialogActivity;

import unnamed.AppContextHolder;
import unnamed.SplashHandler;

/**
 * The launcher: after a short while, or a tap on skip, it goes on to the privacy consent the first
 * time and to the home screen after that.
 */
public final class SplashActivity extends KBaseActivity {
    public static int counter;
    private SplashHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen();
        setContentView(R.layout.activity_splash);
        counter++;
        handler = new SplashHandler(this);
        handler.sendEmptyMessageDelayed(0, 1500L);
    }

    public final void directToHome(View view) {
        handler.removeCallbacksAndMessages(null);
        if (isFinishing()) {
            return;
        }
        if (AppContextHolder.prefs.getBoolean("privacy", true)) {
            startActivity(new Intent(this, PrivacyDialogActivity.class));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
        }
        finish();
    }
}
