/*
 * Shows HmPic records in a two-column staggered grid. The grid is backed by a PicListViewModel
 * whose items list is handed directly to the LivePicAdapter. onCreate wires the views, builds the
 * view model with its paging state, and attaches PicListListener instances for pull-to-refresh,
 * load-more, item click and long click. A type extra of 1 with a signed-in user switches to an
 * edit title and runs a server-side count query for that user. Every onResume, including the first
 * one after onCreate, resets to page 1 and loads.
 */
package com.telnovan.huangmei.mvvm.image;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobQueryResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SQLQueryListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppContextHolder;
import unnamed.BmobHelper;
import unnamed.LongClickDispatcher;
import unnamed.PartCallback;
import unnamed.PicListListener;
import unnamed.PicListLoadingListener;
import unnamed.ScrollHelper;

public final class PicListActivity extends KBaseActivity {

    /**
     * Matches the default passed to getIntExtra for the type extra, so an intent without that
     * extra gets this type.
     */
    public static final int DEFAULT_TYPE = 0;

    public LivePicAdapter adapter;

    public PicListViewModel viewModel;

    public RecyclerView recyclerView;


    public XSwipeRefreshLayout swipeRefresh;

    /**
     * Opens the detail view for the item at position; position must be a valid index into the view
     * model's items, or the list lookup throws.
     */
    public static void openItem(@NonNull final PicListActivity activity, int position) {
        AppContextHolder.openDetail(activity.mContext, activity.getViewModel().items.get(position));
    }

    /**
     * Starts a preview over the whole items list at position. It then increments readCount on the
     * local record and passes the record to BmobHelper.incrementCount.
     */
    public static void previewItem(@NonNull final PicListActivity activity, int position) {
        PartCallback.preview(activity.mContext, activity.getViewModel().items, position);
        HmPic pic = activity.getViewModel().items.get(position);
        pic.increment("readCount");
        BmobHelper.incrementCount(pic);
    }

    public final void addPic(View it) {
        ImagePublishActivity.start(mContext);
    }

    @NonNull
    public final LivePicAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    public final PicListViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transparentNavigationbar();
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        setContentView(R.layout.activity_pic_list);
        View view = findViewById(R.id.rv_pic);

        recyclerView = (RecyclerView) view;
        view = findViewById(R.id.swipe_refresh);
        swipeRefresh = (XSwipeRefreshLayout) view;
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);

        ((Toolbar) findViewById(R.id.toolbar)).setTitle(getString(R.string.fans_moment));
        XSwipeRefreshLayout refreshLayout = swipeRefresh;
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(refreshLayout.getContext(), R.color.logo_green),
                ContextCompat.getColor(swipeRefresh.getContext(), R.color.logo_purple),
                ContextCompat.getColor(swipeRefresh.getContext(), R.color.logo_blue),
                ContextCompat.getColor(swipeRefresh.getContext(), R.color.logo_red),
                ContextCompat.getColor(swipeRefresh.getContext(), R.color.logo_yellow));
        swipeRefresh.setProgressOffset(150, 250);
        SwipeRefreshLayout swipeLayout = swipeRefresh;
        swipeLayout.setOnRefreshListener(new PicListListener(this));
        // The paging state starts here: page 1, 30 per page, more pages assumed and loading off.
        // The first load itself happens in onResume.
        PicListViewModel model = new PicListViewModel();
        model.items = new ArrayList<>();
        model.loading = new ObservableBoolean(false);
        model.hasMore = true;
        model.page = 1;
        model.pageSize = 30;
        viewModel = model;
        getViewModel().type = getIntent().getIntExtra("type", 0);
        // Both conditions are needed because the count query below reads the current user's
        // objectId and display name.
        if (getViewModel().type == 1 && BmobUser.getCurrentUser(User.class) != null) {
            ((Toolbar) findViewById(R.id.toolbar)).setTitle("图片编辑");
            User user = BmobUser.getCurrentUser(User.class);
            String sql = "select count(objectId) from HmPic where deleteUser = ?";
            BmobQuery<HmPic> countQuery = new BmobQuery<HmPic>();
            countQuery.setSQL(sql);
            // The single bound parameter joins objectId and display name with a colon; for
            // example, objectId a1 and display name n give a1:n.
            countQuery.setPreparedParams(new Object[]{user.getObjectId() + ":" + user.getDisplayName()});
            countQuery.doSQLQuery(new SQLQueryListener<HmPic>() {
                @Override
                public void done(BmobQueryResult<HmPic> result, BmobException e) {
                    // Runs when the query returns; a null result leaves the plain edit title in
                    // place, otherwise the title gains the count.
                    if (result != null)
                        ((Toolbar) PicListActivity.this.findViewById(R.id.toolbar)).setTitle("图片编辑:共计（" + result.getCount() + ")");
                }
            });
        }

        // The adapter gets the same list object the view model fills, so whatever load puts into
        // viewModel.items is what the grid draws.
        adapter = new LivePicAdapter(Objects.requireNonNull(mContext), getViewModel().items);
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        getAdapter().openLoadAnimation(new SlideInBottomAnimation());
        getViewModel().loading.addOnPropertyChangedCallback(new PicListLoadingListener(this));
        BaseQuickAdapter quickAdapter = getAdapter();
        PicListListener loadMoreListener = new PicListListener(this);
        // Load-more is bound to the RecyclerView so the adapter can trigger it as the list scrolls
        // toward its end.
        quickAdapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        getAdapter().setOnItemClickListener(new PicListListener(this));
        getAdapter().setOnItemLongClickListener(new PicListListener(this));

        ScrollHelper scrollHelper = new ScrollHelper();
        View toolbar = findViewById(R.id.toolbar);
        scrollHelper.attach(toolbar, recyclerView);
        ((TextView)findViewById(R.id.iv_add_pic)).setOnLongClickListener(new LongClickDispatcher(3) );
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, including the home-as-up arrow enabled in onCreate, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        PicListViewModel model = getViewModel();
        // Resetting to page 1 before load makes each return to the screen reload from the start,
        // rather than continue past pages already fetched.
        model.page = 1;
        model.load();
    }
}
