/*
 * Shows a paged list of FocusNews from Bmob with pull-to-refresh and load-more. onCreate builds
 * the views and a SimpleBrvahAdapter over itemList. It registers one FocusSpecialListener for
 * load-more, item clicks and refresh, then calls loadPage(0) with the spinner already showing.
 * loadPage asks for rows that are not deleted and have status 0, highest sortOrder first, pageSize
 * at a time. Its callback fills itemList in place, because the adapter holds that same list.
 */
package com.telnovan.huangmei.mvvm.focus;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FocusSpecialListener;

/**
 * Paged list of FocusNews articles with pull-to-refresh.
 */
public final class FocusSpecialActivity extends KBaseActivity {

    public static final int initMarker = 0;

    /**
     * Set just before a query is sent and cleared in its callback; while it is set, any further
     * loadPage call, including a refresh, returns at once and is dropped.
     */
    public boolean isLoading;
    /**
     * Index of the last page that loaded without error; a failed load leaves it unchanged.
     */
    public int page;
    public final int pageSize = 20;
    /**
     * Backing list of the adapter; it is only cleared and appended, never replaced, so the adapter
     * keeps seeing the current rows.
     */
    public final ArrayList<FocusNews> itemList = new ArrayList<>();
    public SwipeRefreshLayout refresh;
    public RecyclerView recyclerView;
    private BaseQuickAdapter adapter;

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_special);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.focus_special));
        recyclerView = findViewById(R.id.rv);
        XSwipeRefreshLayout refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setProgressOffset(100, 200);
        refresh = refreshLayout;
        adapter = new SimpleBrvahAdapter(R.layout.item_focus, itemList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.openLoadAnimation(new SlideInBottomAnimation());
        FocusSpecialListener listener = new FocusSpecialListener(this);
        // Load-more is bound to this RecyclerView, so scrolling near its end fires the listener.
        adapter.setOnLoadMoreListener(listener, recyclerView);
        adapter.setOnItemClickListener(listener);
        refresh.setOnRefreshListener(listener);
        // The spinner is turned on by hand because the first load is not started by a pull
        // gesture.
        refresh.setRefreshing(true);
        loadPage(0);
    }

    /**
     * Page 0 replaces the list; later pages are appended. A short page ends load-more.
     */
    public void loadPage(int page) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Skip is page times pageSize: page 2 skips 40 rows and asks for rows 41 to 60.
        new BmobQuery<FocusNews>()
                .addWhereNotEqualTo("isDeleted", Boolean.TRUE)
                .addWhereEqualTo("status", 0)
                .order("-sortOrder")
                .setLimit(pageSize)
                .setSkip(page * pageSize)
                .findObjects(new FindListener<FocusNews>() {
                    @Override
                    public void done(List<FocusNews> list, BmobException e) {
                        // Both the flag and the spinner are cleared before the result is checked,
                        // so a failed query does not block later loads.
                        isLoading = false;
                        refresh.setRefreshing(false);
                        if (e == null && list != null) {
                            // Page 0 comes from the first load or a refresh, so it replaces the
                            // rows; any other page is appended.
                            if (page == 0) {
                                itemList.clear();
                            }
                            itemList.addAll(list);
                            FocusSpecialActivity.this.page = page;
                            adapter.loadMoreComplete();
                            // A page with fewer than 20 rows, such as 13, ends load-more. A page
                            // of exactly 20 still allows one more request, and if that request
                            // returns nothing, it ends load-more.
                            if (list.size() < pageSize) {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // On error or a null list, itemList is left as it was and the adapter
                            // is told the load failed.
                            adapter.loadMoreFail();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
