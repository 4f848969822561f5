/*
 * Shows one organisation's header and three tabs of results about it. The organisation comes from
 * the intent extra when present. Otherwise one record is queried by objectId, or by name when no
 * id is given, and bindOrganization runs once the record is known. bindOrganization fills the
 * header and builds the tab fragments, adding topTab and fragments in the same order for the
 * pager.
 */
package com.telnovan.huangmei.mvvm.organization;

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
 * One organisation's page: its header and its shows, artists and videos. Extras: "organization"
 * (the Organization, if known), "id" and "name".
 */
public class OrganizationActivity extends KBaseActivity {
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final ArrayList<Object> topTab = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_res_tabs);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String id = getIntent().getStringExtra("id");
        String name = getIntent().getStringExtra("name");
        // The name from the extra is shown until bindOrganization replaces it with the record's
        // name.
        setTitle(name);
        Organization organization = (Organization) getIntent().getSerializableExtra("organization");
        if (organization != null) {
            bindOrganization(organization);
            // When an organisation is passed in, the query is skipped entirely.
            return;
        }
        BmobQuery<Organization> query = new BmobQuery<>();
        query.addWhereEqualTo(id != null ? "objectId" : "name", id != null ? id : name);
        query.setLimit(1);
        query.findObjects(new FindListener<Organization>() {
            @Override
            public void done(List<Organization> list, BmobException e) {
                // A result that arrives after the screen is gone is dropped.
                if (isDestroyed()) return;
                if (list != null && !list.isEmpty()) {
                    bindOrganization(list.get(0));
                } else if (name != null) {
                    Organization named = new Organization();
                    named.name = name;
                    bindOrganization(named);
                }
            }
        });
    }

    /**
     * The tabs look for the name and, through the extra, the other name the organisation goes by.
     */
    public void bindOrganization(Organization organization) {
        setTitle(organization.name);
        ((TextView) findViewById(R.id.tv_name)).setText(organization.name);
        ((TextView) findViewById(R.id.tv_info)).setText(organization.city);
        ((TextView) findViewById(R.id.tv_desc)).setText(organization.desc);
        if (organization.logoImg != null && !organization.logoImg.isEmpty()) {
            Glide.with(this).load(organization.logoImg).into((ImageView) findViewById(R.id.iv_avatar));
        }
        if (organization.cover != null && !organization.cover.isEmpty()) {
            Glide.with(this).load(organization.cover).into((ImageView) findViewById(R.id.iv_banner));
        }
        // name2 becomes "" when missing and is passed as the last argument to each tab's fragment.
        String extra = organization.name2 == null ? "" : organization.name2;
        int[] titles = {R.string.show, R.string.artist_list, R.string.home_videos};
        String[] kinds = {"show", "artist", "video"};
        // titles and kinds are matched by index, giving three tabs in order: show, artist and
        // video.
        for (int i = 0; i < kinds.length; i++) {
            topTab.add(new TabItem(getString(titles[i])));
            fragments.add(ResFragment.newInstance(organization.name, "", kinds[i], extra));
        }
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 3));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(pager);
    }
}
