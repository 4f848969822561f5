package com.telnovan.huangmei.mvvm.weather;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.BaseActivity;
import unnamed.OffsetChangedListener;

public class WeatherActivity extends BaseActivity implements OffsetChangedListener {

    /**
     * Offset changes from the app bar are received here but trigger no action.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }
}
