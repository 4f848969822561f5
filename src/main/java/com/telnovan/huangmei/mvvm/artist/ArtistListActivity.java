/*
 * Loads artists 20 at a time, ordered by level and then order, filtered by the chosen genre. Genre
 * tabs come from a separate query whose callback fills genres and leads to showGenres. The
 * refresh, tab and load-more triggers set page and selectedGenre before calling loadData.
 * generation lets answers to requests replaced by a newer first-page load be dropped. items backs
 * the adapter, replaced on page 0 and appended to otherwise.
 */
package com.telnovan.huangmei.mvvm.artist;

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
import com.google.android.material.tabs.TabLayout;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.genre.Genre;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ArtistListAdapter2;
import unnamed.ArtistViewHolder;
import unnamed.LoadMoreHandler;

/**
 * Paged list of artists, filtered by the genre tab picked at the top; the genres are fetched for it.
 */
public final class ArtistListActivity extends KBaseActivity {

    /**
     * Index of the page the next loadData fetches. Refresh and tab changes reset it to 0.
     */
    public int page;
    public final int pageSize = 20;
    public final ArrayList<Genre> genres = new ArrayList<>();
    public final ArrayList<Object> items = new ArrayList<>();
    public String selectedGenre = "";
    /**
     * Raised on each page-0 load. For example, switching tabs while a load with generation 1 is in
     * flight raises it to 2, so that answer is ignored.
     */
    private int generation;
    public ArtistListAdapter2 adapter;
    public XSwipeRefreshLayout refresh;
    public RecyclerView recyclerView;
    public TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.artist_list));
        tabs = findViewById(R.id.tabs);
        refresh = findViewById(R.id.refresh);
        refresh.setProgressOffset(100, 200);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArtistListAdapter2(items);
        adapter.setOnLoadMoreListener(new LoadMoreHandler(this));
        adapter.setOnItemClickListener((view, position) -> {
            Object item = items.get(position);
            // Only Artist items open. If the row's holder is not found, no shared view is passed
            // and the start is plain.
            if (item instanceof Artist) {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                ArtistActivity.start(this, (Artist) item, ((Artist) item).getName(),
                        holder instanceof ArtistViewHolder ? ((ArtistViewHolder) holder).imgArtist : null);
            }
        });
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(() -> {
            page = 0;
            loadData();
        });
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Object genre = tab.getTag();
                // The "全部" tab has no tag, so it clears the filter.
                selectedGenre = genre instanceof Genre ? ((Genre) genre).name : "";
                page = 0;
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        new BmobQuery<Genre>().addWhereNotEqualTo("isDeleted", true).order("-order")
                .findObjects(new ArtistListActivity$fetchGenres$1(this));
        // The first, unfiltered load runs with the spinner showing, in parallel with the genre
        // query.
        refresh.setRefreshing(true);
        loadData();
    }

    /**
     * Shows a tab per fetched genre after the "全部" tab.
     */
    public void showGenres() {
        // Tabs are added unselected, so adding them triggers no onTabSelected and no reload.
        tabs.addTab(tabs.newTab().setText("全部"), 0, false);
        for (Genre genre : genres) {
            tabs.addTab(tabs.newTab().setText(AppUtils.localize(genre.name)).setTag(genre), false);
        }
    }

    /**
     * Loads page {@code page}; page 0 replaces the list.
     */
    public void loadData() {
        // Captured at call time so later changes to page do not affect this request's callback.
        int requested = page;
        if (requested == 0) {
            generation++;
        }
        int requestGeneration = generation;
        BmobQuery<Artist> query = new BmobQuery<Artist>()
                .addWhereEqualTo("isDeleted", false)
                .order("-level,-order")
                .setSkip(requested * pageSize)
                .setLimit(pageSize);
        if (!selectedGenre.isEmpty()) {
            // A contains match on the genre column, with the name passed through translateOrKeep
            // first.
            query.addWhereContains("genre", AppUtils.translateOrKeep(selectedGenre));
        }
        query.findObjects(new FindListener<Artist>() {
            @Override
            public void done(List<Artist> list, BmobException e) {
                // Stale answers return before touching the spinner or the load-more state.
                if (requestGeneration != generation) {
                    return;
                }
                refresh.setRefreshing(false);
                // Reset even on failure, so another load-more can be tried.
                adapter.loadingMore = false;
                if (e != null || list == null || isFinishing()) {
                    return;
                }
                if (requested == 0) {
                    items.clear();
                }
                for (Artist artist : list) {
                    // Names are localized before display, so an Artist opened from this list
                    // carries the localized name.
                    artist.setName(AppUtils.localize(artist.getName()));
                }
                items.addAll(list);
                // A full page means there may be more. 20 rows gives true and 13 gives false, and
                // exactly 20 rows in all costs one extra empty request.
                adapter.hasMoreData = list.size() == pageSize;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Every menu item, the up arrow included, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
