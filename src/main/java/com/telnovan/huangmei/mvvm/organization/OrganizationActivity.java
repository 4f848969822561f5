package com.telnovan.huangmei.mvvm.organization;

import androidx.fragment.app.Fragment;

import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

public class OrganizationActivity extends KBaseActivity {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
}
