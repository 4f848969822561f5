/*
 * Shows the results for one keyword as ten pager tabs: nine resource kinds from ResFragment and a
 * last tab from ResXmlyFragment. Titles and fragments are added in the same order, so the title at
 * each index names the fragment at that index.
 */
package com.telnovan.huangmei.mvvm.search;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.couplower.kun.R;
import com.google.android.material.tabs.TabLayout;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.xmly.ResXmlyFragment;

import java.util.ArrayList;

import unnamed.TabItem;
import unnamed.TabPagerAdapter;

/**
 * The results of one search ("keyword" extra), a tab per kind of resource.
 */
public class SearchResActivity extends KBaseActivity {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<TabItem> tabTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_res);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String keyword = getIntent().getStringExtra("keyword");
        // A missing keyword becomes "", so the title and every fragment still receive a string.
        if (keyword == null) keyword = "";
        setTitle(keyword);
        // titles and kinds are matched by index, and the loop runs over kinds. A kind added
        // without a matching title would throw ArrayIndexOutOfBoundsException.
        int[] titles = {R.string.opera, R.string.accompany, R.string.image, R.string.home_videos, R.string.show,
                R.string.home_news, R.string.focus_special, R.string.artist_list, R.string.knowledge};
        String[] kinds = {"opera", "acc", "pic", "video", "show", "news", "mp", "artist", "nlg"};
        for (int i = 0; i < kinds.length; i++) {
            tabTitles.add(new TabItem(getString(titles[i])));
            fragments.add(ResFragment.newInstance(keyword, "", kinds[i], ""));
        }
        tabTitles.add(new TabItem(getString(R.string.xmly_tab)));
        // The last tab uses its own fragment type, with kind "xmly".
        fragments.add(ResXmlyFragment.newInstance(keyword, "xmly", ""));
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 5));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
