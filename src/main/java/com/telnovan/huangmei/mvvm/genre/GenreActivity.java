package com.telnovan.huangmei.mvvm.genre;

import androidx.fragment.app.Fragment;

import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

/**
 * One genre's page with a tab per resource kind. Extras: "Genre" (the Genre, if known) and "name".
 */
public final class GenreActivity extends KBaseActivity {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Object> topTab = new ArrayList<>();
}
