/*
 * Shows the resource history in two tabs: operas and accompaniments. Each tab is a ResFragment
 * created with the name "::history" and the kind "opera" or "acc". record is the static writer of
 * that history. It keeps one list per key in Paper storage, newest entry first.
 */
package com.telnovan.huangmei.mvvm.history;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.couplower.kun.R;
import com.google.android.material.tabs.TabLayout;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.search.ResFragment;

import java.util.ArrayList;

import cn.bmob.v3.BmobObject;
import io.paperdb.Paper;
import unnamed.TabItem;
import unnamed.TabPagerAdapter;

/**
 * Resource history, with a tab per resource kind: the operas and accompaniments opened last.
 */
public final class ResHistoryActivity extends KBaseActivity {

    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Object> topTab = new ArrayList<>();

    /**
     * Puts item first in the history kept under key (Paper), once.
     */
    public static <T extends BmobObject> void record(String key, T item) {
        // A missing key reads as a new empty list, so the first record call starts the history.
        ArrayList<T> history = Paper.book().read(key, new ArrayList<T>());
        // Entries with the same objectId are removed first, so an item appears once. An entry or
        // item whose objectId is null matches nothing here.
        history.removeIf(old -> old.getObjectId() != null && old.getObjectId().equals(item.getObjectId()));
        // Inserting at index 0 keeps the newest first: recording A into [B, A, C] gives [A, B, C].
        history.add(0, item);
        Paper.book().write(key, history);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_res);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.res_history);
        topTab.add(new TabItem(getString(R.string.opera)));
        // Both tabs pass "::history" as the name, and only the kind argument differs between them.
        fragments.add(ResFragment.newInstance("::history", "", "opera", ""));
        topTab.add(new TabItem(getString(R.string.accompany)));
        fragments.add(ResFragment.newInstance("::history", "", "acc", ""));
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 4));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
