/*
 * Receives the Bmob genre query started by OperasActivity.fetchGenres. It copies the genres into
 * the view model, appends one "genre" tab per genre after the tabs already there, and then runs
 * OperasGenresTask on the UI thread.
 */
package com.telnovan.huangmei.mvvm.opera;

import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.mvvm.genre.Genre;

import java.util.List;

import unnamed.ArtistTab;
import unnamed.OperasGenresTask;

/**
 * Puts the genres into the view model and adds a tab for each.
 */
public final class OperasActivity$fetchGenres$1 extends FindListener<Genre> {
    final OperasActivity activity;

    public OperasActivity$fetchGenres$1(OperasActivity activity) {
        this.activity = activity;
    }

    /**
     * Refreshes the tab strip. Before onCreate has built the tab adapter, it does nothing.
     */
    public static void onGenresFetched(OperasActivity activity) {
        RecyclerView.Adapter<?> typeAdapter = activity.typeAdapter;
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void done(List<Genre> list, BmobException e) {
        // On failure or a null list nothing changes, and no genre tabs appear.
        if (e == null && list != null) {
            activity.getViewModel().genres.clear();
            activity.getViewModel().genres.addAll(list);
            for (Genre genre : list) {
                activity.getViewModel().tabs.add(new ArtistTab(genre.getName(), "genre", false, 0));
            }
            activity.runOnUiThread(new OperasGenresTask(activity));
        }
    }
}
