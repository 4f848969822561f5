package com.telnovan.huangmei.mvvm.search;

import androidx.fragment.app.Fragment;

import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

public class SearchResActivity extends KBaseActivity {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
}
