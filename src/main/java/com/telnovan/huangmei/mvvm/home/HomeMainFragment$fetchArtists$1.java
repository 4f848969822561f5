/*
 * Replaces the home page's artist list with the query result and refreshes the artist adapter; on
 * error, handleServerError is called and the list keeps its old rows.
 */
package com.telnovan.huangmei.mvvm.home;

import com.telnovan.huangmei.mvvm.artist.Artist;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

public final class HomeMainFragment$fetchArtists$1 extends FindListener<Artist> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchArtists$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<Artist> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        // artistList is refilled in place, so the adapter, which is refreshed right after, sees
        // the new rows.
        fragment.artistList.clear();
        fragment.artistList.addAll(list);
        fragment.getArtistAdapter().notifyDataSetChanged();
    }
}
