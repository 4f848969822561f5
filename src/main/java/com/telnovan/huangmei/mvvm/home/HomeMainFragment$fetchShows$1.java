/*
 * Rebuilds the home screen's show section from a query result by inflating one row per HmShow into
 * the section's ll_show_list container. On failure only the fragment's server-error handler runs,
 * and the existing rows and the section's visibility are left untouched.
 */
package com.telnovan.huangmei.mvvm.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.show.HmShow;
import com.telnovan.huangmei.mvvm.show.ShowForecastActivity;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

/**
 * The nearest upcoming shows, one row each (title; time and theater); a tap opens the show.
 */
public final class HomeMainFragment$fetchShows$1 extends FindListener<HmShow> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchShows$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<HmShow> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        LinearLayout rows = fragment.showLayout.findViewById(R.id.ll_show_list);
        // Old rows are removed first, so a repeated fetch replaces the section instead of stacking
        // a second copy of every row.
        rows.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(rows.getContext());
        for (HmShow show : list) {
            // Inflating with attachToRoot false takes layout parameters from the container but
            // leaves adding the row to the addView call below.
            View row = inflater.inflate(R.layout.item_home_show, rows, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(show.getTitle());
            ((TextView) row.findViewById(R.id.tv_info)).setText(show.getTime() + "  " + show.getTheater());
            // Each lambda captures its own loop variable, so a tap opens the show of that row.
            row.setOnClickListener(view -> ShowForecastActivity.openShow(fragment.mContext, show));
            rows.addView(row);
        }
        // An empty result hides the whole section; any row makes it visible again.
        fragment.showLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
