/*
 * Shows every genre that is not deleted, ordered by the order field from highest to lowest.
 * onCreate builds a SimpleBrvahAdapter over the genres list and puts this activity in the
 * adapter's extraData. It then shows the spinner and calls loadGenres. A pull-to-refresh calls
 * loadGenres again. Each successful reply replaces the contents of genres in place and refreshes
 * the adapter. A failed reply only stops the spinner, so the rows already shown stay.
 */
package com.telnovan.huangmei.mvvm.genre;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * All genres; a row opens the genre's page (the row binding calls searchGenre).
 */
public final class GenreListActivity extends KBaseActivity {

    /**
     * Backing list of the adapter, changed only in place inside loadGenres.
     */
    public final ArrayList<Genre> genres = new ArrayList<>();
    public SimpleBrvahAdapter adapter;
    public XSwipeRefreshLayout refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genre_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.genre_list));
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleBrvahAdapter(R.layout.item_opera_genre, genres);
        // The activity is handed to the adapter so that the row binding can reach back into it.
        adapter.extraData = this;
        recyclerView.setAdapter(adapter);
        refresh = findViewById(R.id.refresh);
        refresh.setProgressOffset(100, 200);
        // A pull gesture reruns the same query; no paging is involved, so each refresh fetches the
        // whole list again.
        refresh.setOnRefreshListener(this::loadGenres);
        // The first load is not started by a gesture, so the spinner is switched on by hand.
        refresh.setRefreshing(true);
        loadGenres();
    }

    public void loadGenres() {
        // Rows whose isDeleted is true are left out, and "-order" sorts by the order column,
        // highest first.
        new BmobQuery<Genre>().addWhereNotEqualTo("isDeleted", true).order("-order")
                .findObjects(new FindListener<Genre>() {
                    @Override
                    public void done(List<Genre> list, BmobException e) {
                        // The spinner stops whether or not the query succeeded.
                        refresh.setRefreshing(false);
                        // On error or a null list, the previous genres stay on screen unchanged.
                        if (e == null && list != null) {
                            genres.clear();
                            genres.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, not only the Up arrow, closes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
