package com.telnovan.huangmei.mvvm.history;

import androidx.fragment.app.Fragment;

import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

/**
 * Resource history, with a tab per resource kind.
 */
public final class ResHistoryActivity extends KBaseActivity {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Object> topTab = new ArrayList<>();
}
