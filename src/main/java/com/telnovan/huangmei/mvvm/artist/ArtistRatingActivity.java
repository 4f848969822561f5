/*
 * Shows up to 20 artists that are not marked deleted, highest ratingCount first, in a vertical
 * list. onCreate inflates the layout and attaches the adapter, then starts an asynchronous Bmob
 * query. The query's callback runs after onCreate has returned. It localizes each artist's name,
 * appends the results to the shared artists list and refreshes the adapter.
 */
package com.telnovan.huangmei.mvvm.artist;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ArtistRatingAdapter;
import unnamed.ToastUtils;

public final class ArtistRatingActivity extends KBaseActivity {
    /**
     * Filled only by the query callback, which appends with addAll and never clears, so the list
     * grows by one result set per onCreate.
     */
    public final ArrayList artists = new ArrayList();
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_rating);
        View rv_temp = findViewById(R.id.rv);
        this.recyclerView = (RecyclerView)rv_temp;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(new ArtistRatingAdapter(this, 0));
        (new BmobQuery<Artist>()).addWhereEqualTo("isDeleted", false).order("-ratingCount").setLimit(20).findObjects(new FindListener<Artist>() {
            @Override
            public void done(List<Artist> t, BmobException e) {
                // A failed query is logged and shown to the user. Rows are added only when the
                // list is not null.
                if (e != null) {
                    Log.e("ArtistRatingActivity", "Artist query failed", e);
                    ToastUtils.showToast(ArtistRatingActivity.this, String.valueOf(e.getMessage()));
                }
                if (t != null) {
                    ArrayList artistList = artists;
                    Iterator<Artist> iterator = t.iterator();

                    while (iterator.hasNext()) {
                        Artist artist = iterator.next();
                        // Each name is replaced in place on the returned objects before they join
                        // the list. Error and result are checked separately, so both branches can
                        // run for the same call.
                        artist.setName(AppUtils.localize(artist.getName()));
                    }

                    artistList.addAll(t);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
        // This runs right after the query is issued, before any result has arrived, so the list is
        // still empty at this point.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }
}
