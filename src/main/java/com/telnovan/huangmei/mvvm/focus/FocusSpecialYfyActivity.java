/*
 * Shows a vertically scrolling, paged list of FocusNews records fetched from Bmob, plus a cover
 * image and a background picture taken from an HmPic record. onCreate builds the views and the
 * adapter, registers FocusListener instances for load-more, pull-to-refresh and item clicks, and
 * then requests the first page. loadFocus runs one query at a time, guarded by the loading field.
 * It writes results into the shared items list that the adapter displays and tells the adapter
 * whether more pages may follow. getAdapter must only be called after onCreate has assigned the
 * adapter.
 */
package com.telnovan.huangmei.mvvm.focus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppContextHolder;
import unnamed.BmobHelper;
import unnamed.FocusListener;
import unnamed.GlideImageLoader;
import unnamed.ViewHelper;

@SuppressWarnings({"FieldCanBeLocal", "unchecked", "SameParameterValue"})
public final class FocusSpecialYfyActivity extends KBaseActivity {
    // Page number that makes loadFocus replace the list rather than extend it.
    public static final int INITIAL_PAGE;

    static {
        INITIAL_PAGE = 0;
    }

    // Backing list handed to the adapter; loadFocus changes it in place, and the adapter picks the
    // changes up after notifyDataSetChanged.
    public final ArrayList items;

    // Object id compared against each loaded record to set its selected flag; it stays empty until
    // onCreate reads it from AppContextHolder.
    public String selectedId;

    public RecyclerView recyclerView;

    public XSwipeRefreshLayout refreshLayout;

    public SimpleBrvahAdapter adapter;

    // loading stays true from the start of a query until its callback runs, so overlapping
    // requests are dropped; currentPage records the last page that loaded successfully.
    public boolean loading;
    public int currentPage;

    // Rows per query, used both as the query limit and to compute the skip offset.
    public final int pageSize;

    public FocusSpecialYfyActivity() {
        this.items = new ArrayList();
        this.pageSize = 20;
        this.selectedId = "";
    }

    public final void loadFocus(final int page) {
        // A call made while a query is in flight returns at once and produces no callback of its
        // own.
        if (this.loading) return;
        this.loading = true;
        // Skip is page times pageSize, so page 2 skips 40 rows and returns rows 40 to 59 ordered
        // by sortOrder.
        new BmobQuery<FocusNews>()
                .addWhereNotEqualTo("isDeleted", Boolean.TRUE)
                .addWhereEqualTo("status", 0)
                .setLimit(this.pageSize)
                .setSkip(page * this.pageSize)
                .addWhereContains("title", "并非传奇的传奇")
                .order("sortOrder")
                .findObjects(new FindListener<FocusNews>() {
                    public void done(List<FocusNews> list, BmobException e) {
                        if (e == null && list != null) {
                            // Only page 0 clears the list and later pages append, so a refresh
                            // from page 0 replaces the old rows.
                            if (page == INITIAL_PAGE) FocusSpecialYfyActivity.this.items.clear();
                            FocusSpecialYfyActivity activity = FocusSpecialYfyActivity.this;
                            for (FocusNews news : list) {
                                // Records whose objectId equals selectedId get selected set to
                                // true; every other record in the batch gets false.
                                news.selected = Intrinsics.areEqual(news.getObjectId(), activity.selectedId);
                            }
                            FocusSpecialYfyActivity.this.items.addAll(list);
                            // currentPage advances only on success, so a failed load keeps the
                            // previous page number.
                            FocusSpecialYfyActivity.this.currentPage = page;
                        }
                        // The spinner and the loading flag are reset on every outcome, errors
                        // included, so the next request is allowed through.
                        FocusSpecialYfyActivity.this.refreshLayout.setRefreshing(false);
                        FocusSpecialYfyActivity.this.loading = false;
                        if (e == null) FocusSpecialYfyActivity.this.getAdapter().loadMoreComplete();
                        else FocusSpecialYfyActivity.this.getAdapter().loadMoreFail();
                        // A short or empty page ends paging: 13 rows gives 13 % 20 = 13, which is
                        // greater than 0, so paging ends; exactly 20 rows gives 0, so another page
                        // may load. A null list after an error also ends paging.
                        if (list == null || list.size() == 0 || list.size() % pageSize > 0) {
                            FocusSpecialYfyActivity.this.getAdapter().loadMoreEnd();
                        }
                        FocusSpecialYfyActivity.this.getAdapter().notifyDataSetChanged();
                    }
                });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentStatusBarFullScreen(true);
        setContentView(R.layout.activity_focus_special_yjy);

        recyclerView = findViewById(R.id.rv);

        refreshLayout = findViewById(R.id.refresh);
        XSwipeRefreshLayout refresh = refreshLayout;
        assert refresh != null;
        refresh.setProgressOffset(100, 200);

        ImageView iv_yfy_cover = findViewById(R.id.iv_yfy_cover);
        GlideImageLoader.loadImage(iv_yfy_cover, "http://images.example/1657425412.jpg");

        View coverLayout = findViewById(R.id.rl_yfy_cover);
        ViewHelper.applyStyle(coverLayout);

        // The adapter shares the items list, so it exists before loadFocus starts filling that
        // list.
        adapter = new SimpleBrvahAdapter(R.layout.item_focus_yfy, items);
        RecyclerView recyclerView = this.recyclerView;
        assert recyclerView != null;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getCtx());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView = this.recyclerView;
        assert recyclerView != null;
        recyclerView.setAdapter(getAdapter());
        getAdapter().openLoadAnimation(new SlideInBottomAnimation());
        BaseQuickAdapter adapter = getAdapter();
        // The same FocusListener type, built with this activity, serves as the load-more, refresh
        // and item click listener.
        FocusListener onLoadMoreListener = new FocusListener(this);

        assert recyclerView != null;
        adapter.setOnLoadMoreListener(onLoadMoreListener, recyclerView);
        SwipeRefreshLayout iv_yfy_refresh = refreshLayout;
        assert iv_yfy_refresh != null;
        iv_yfy_refresh.setOnRefreshListener(new FocusListener(this));
        getAdapter().setOnItemClickListener(new FocusListener(this));
        SwipeRefreshLayout refresh2 = refreshLayout;
        assert refresh2 != null;
        // The spinner is shown up front, and the first loadFocus callback turns it off.
        refresh2.setRefreshing(true);
        // currentPage is still 0 here, so this is the initial load that clears items.
        loadFocus(currentPage);
        String selectedId = AppContextHolder.getString("selectedId");
        assert selectedId != null;
        this.selectedId = selectedId;

        // Fetches one HmPic for the background: the first non-deleted record for the given artist,
        // in ascending updatedAt order.
        new BmobQuery<HmPic>().order("updatedAt").setLimit(1)
                .addWhereEqualTo("isDeleted", Boolean.FALSE)
                .addWhereEqualTo("artist", "严凤英")
                .findObjects(new FindListener<HmPic>() {
                    public void done(List<HmPic> list, BmobException e) {
                        // An error, an empty result or a missing url leaves the background image
                        // as laid out.
                        if (list != null && !list.isEmpty() && list.get(0) != null && list.get(0).url != null) {
                            ImageView iv_yfy_bg = findViewById(R.id.iv_yfy_bg);
                            GlideImageLoader.loadImage(iv_yfy_bg, list.get(0).url);
                            HmPic temp = list.get(0);
                            // After the picture is shown, the record is passed to BmobHelper with
                            // the field readCount and an amount of 1.
                            if (temp != null) BmobHelper.INSTANCE.incrementCount(temp, "readCount", 1);
                        }
                    }
                });
    }

    // Returns the adapter, or throws an uninitialized-property exception if onCreate has not yet
    // assigned it.
    public final SimpleBrvahAdapter getAdapter() {
        SimpleBrvahAdapter simpleBrvahAdapter = this.adapter;
        if (simpleBrvahAdapter != null) return simpleBrvahAdapter;
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
