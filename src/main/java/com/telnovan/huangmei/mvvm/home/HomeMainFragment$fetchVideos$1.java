/*
 * Replaces the fragment's videoList with a query result and redraws its adapter. A failed query
 * runs only the server-error handler and leaves the list and the section as they were.
 */
package com.telnovan.huangmei.mvvm.home;

import android.view.View;

import com.telnovan.huangmei.mvvm.video.HmVideo;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

/**
 * The section shows only when it has rows.
 */
public final class HomeMainFragment$fetchVideos$1 extends FindListener<HmVideo> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchVideos$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<HmVideo> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        // Clearing before addAll makes each successful fetch a full replacement, not an append.
        fragment.videoList.clear();
        fragment.videoList.addAll(list);
        fragment.videoAdapter.notifyDataSetChanged();
        fragment.videoLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
