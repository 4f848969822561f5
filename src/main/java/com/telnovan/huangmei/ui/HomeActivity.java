/*
 * Hosts two fragments in one container and switches between them with a bottom radio group. It
 * hides one and shows the other instead of replacing them, so each keeps its state. A third tab
 * opens another activity and then moves the check back to whichever page is visible. Pressing back
 * asks for confirmation, and on create the activity starts a coroutine tied to its lifecycle.
 */
package com.telnovan.huangmei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.image.PicListActivity;
import com.telnovan.huangmei.mvvm.mine.MineFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.DialogClickListener;
import unnamed.HomeMainFragment;
import unnamed.OnlineConfigSource;
import unnamed.RefreshConfigTask;

/**
 * The home screen: a bottom bar over the home page and the "mine" page, whose middle tab opens the
 * fan pictures; it loads the online config when it starts.
 */
public final class HomeActivity extends KBaseActivity {
    public static int stateFlag;
    public final OnlineConfigSource configSource = new OnlineConfigSource();
    private HomeMainFragment homeMainFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // After recreation the fragment manager restores the fragments, so they are looked up by
        // tag before any are made. Both are created only when home is absent.
        homeMainFragment = (HomeMainFragment) getSupportFragmentManager().findFragmentByTag("home");
        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mine");
        if (homeMainFragment == null) {
            homeMainFragment = new HomeMainFragment();
            mineFragment = new MineFragment();
            // commitNow adds both fragments at once, with mine hidden, so both fields refer to
            // attached fragments before the tab listener can run.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_home_container, homeMainFragment, "home")
                    .add(R.id.fl_home_container, mineFragment, "mine")
                    .hide(mineFragment)
                    .commitNow();
        }
        RadioGroup tabs = findViewById(R.id.rg_home_tab);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_home_news) {
                showTab(homeMainFragment, mineFragment);
            } else if (checkedId == R.id.rb_home_profile) {
                showTab(mineFragment, homeMainFragment);
            } else if (checkedId == R.id.rb_home_wall) {
                startActivity(new Intent(this, PicListActivity.class));
                // The wall tab is not a page. The check goes back to home if mine is hidden and to
                // profile otherwise, which fires this listener again and only reapplies the
                // current show and hide.
                group.check(mineFragment.isHidden() ? R.id.rb_home_news : R.id.rb_home_profile);
            }
        });
        // lifecycleScope cancels the task when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new RefreshConfigTask(this, null));
    }

    private void showTab(Fragment shown, Fragment hidden) {
        // commit is asynchronous, so the switch is applied after the listener returns.
        getSupportFragmentManager().beginTransaction().hide(hidden).show(shown).commit();
    }

    @Override
    public void onBackPressed() {
        // Back opens a confirmation dialog instead of finishing; the cancel button just dismisses
        // it.
        new AlertDialog.Builder(this)
                .setMessage(R.string.home_exit)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogClickListener(this, 5))
                .show();
    }

    public final HomeMainFragment homeController() {
        return homeMainFragment;
    }

    public static void onDialogConfirm(HomeActivity activity) {
        activity.finish();
    }
}
