package com.telnovan.huangmei.ui;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.HomeMainFragment;
import unnamed.OnlineConfigSource;
import unnamed.RefreshConfigTask;

/**
 * The home screen: it hosts the home page and loads the online config when it starts.
 */
public final class HomeActivity extends KBaseActivity {
    public static int stateFlag;
    public final OnlineConfigSource configSource = new OnlineConfigSource();
    private HomeMainFragment homeMainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        homeMainFragment = (HomeMainFragment) getSupportFragmentManager().findFragmentById(R.id.fl_home_container);
        if (homeMainFragment == null) {
            homeMainFragment = new HomeMainFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_home_container, homeMainFragment).commit();
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RefreshConfigTask(this, null));
    }

    public final HomeMainFragment homeController() {
        return homeMainFragment;
    }

    public static void onDialogConfirm(HomeActivity activity) {
        activity.finish();
    }
}
