/*
 * Builds a genre page with a header and two tabs. bindGenre fills the header. It uses the Genre
 * from the Intent if there is one. Otherwise it waits for an asynchronous lookup of the first
 * server Genre whose name equals the "name" extra. Both tabs are ResFragments keyed by that name,
 * one of kind "artist" and one of kind "operaByGenre". fragments and topTab are filled in step, so
 * the title at index i belongs to the fragment at index i.
 */
package com.telnovan.huangmei.mvvm.genre;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.google.android.material.tabs.TabLayout;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.search.ResFragment;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.TabItem;
import unnamed.TabPagerAdapter;

/**
 * One genre's page with a tab per resource kind. Extras: "Genre" (the Genre, if known) and "name".
 */
public final class GenreActivity extends KBaseActivity {

    /**
     * Tab pages, in the same order as the titles in topTab.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, one TabItem for each entry of fragments.
     */
    public final ArrayList<Object> topTab = new ArrayList<>();

    /**
     * The header shows the genre of the "Genre" extra, or the one the server holds under "name";
     * the tabs hold the name's artists and operas.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_tabs);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String name = getIntent().getStringExtra("name");
        setTitle(name);
        // A missing extra gives null, which sends the header to the server lookup below.
        Genre genre = (Genre) getIntent().getSerializableExtra("Genre");
        if (genre != null) {
            bindGenre(genre);
        } else {
            BmobQuery<Genre> query = new BmobQuery<>();
            query.addWhereEqualTo("name", name);
            query.setLimit(1);
            // The callback ignores the error. With an error, an empty list or no match, the header
            // stays blank. If the activity is destroyed by the time the result arrives, it is not
            // touched.
            query.findObjects(new FindListener<Genre>() {
                @Override
                public void done(List<Genre> list, BmobException e) {
                    if (list != null && !list.isEmpty() && !isDestroyed()) bindGenre(list.get(0));
                }
            });
        }
        // The tabs are added as title-then-fragment pairs, so the artist list is tab 0 and operas
        // are tab 1.
        topTab.add(new TabItem(getString(R.string.artist_list)));
        fragments.add(ResFragment.newInstance(name, "", "artist", ""));
        topTab.add(new TabItem(getString(R.string.opera)));
        fragments.add(ResFragment.newInstance(name, "", "operaByGenre", ""));
        ViewPager pager = findViewById(R.id.view_pager);
        // The page count of 2 matches the two pairs added above.
        pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 2));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }

    public void bindGenre(Genre genre) {
        ((TextView) findViewById(R.id.tv_name)).setText(genre.getName());
        ((TextView) findViewById(R.id.tv_desc)).setText(genre.desc);
        // With a null or empty thumbnail, Glide is not called and the avatar keeps the image set
        // by the layout.
        if (genre.getThumbnail() != null && !genre.getThumbnail().isEmpty()) {
            Glide.with(this).load(genre.getThumbnail()).into((ImageView) findViewById(R.id.iv_avatar));
        }
    }
}
