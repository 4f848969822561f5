/*
 * Activity that implements the app bar offset callback with an empty body, so reported offset
 * changes cause nothing here.
 */
package com.telnovan.huangmei.mvvm.weather;

import com.google.android.material.appbar.AppBarLayout;
import com.telnovan.huangmei.framework.KBaseActivity;

public class WeatherActivity extends KBaseActivity implements AppBarLayout.OnOffsetChangedListener {

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    }
}
