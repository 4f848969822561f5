/*
 * Bmob callback of the genre query started in ArtistListActivity.onCreate. Errors, a null list and
 * a finishing activity are ignored. Otherwise it replaces the activity's genres and posts
 * ArtistGenresTask to the UI thread.
 */
package com.telnovan.huangmei.mvvm.artist;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.mvvm.genre.Genre;

import java.util.List;

import unnamed.ArtistGenresTask;

/**
 * Takes the fetched genres into the activity's list, then lets the activity show them.
 */
public final class ArtistListActivity$fetchGenres$1 extends FindListener<Genre> {

    public final ArtistListActivity activity;

    public ArtistListActivity$fetchGenres$1(ArtistListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(List<Genre> list, BmobException e) {
        if (e != null || list == null || activity.isFinishing()) {
            return;
        }
        activity.genres.clear();
        activity.genres.addAll(list);
        activity.runOnUiThread(new ArtistGenresTask(activity));
    }

    /**
     * Adds the tabs for the stored genres. It touches the TabLayout, so it must run on the UI
     * thread.
     */
    public static void onGenresFetched(ArtistListActivity activity) {
        activity.showGenres();
    }
}
