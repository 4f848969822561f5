/*
 * Shows the live pictures and videos of one show in a two-column staggered grid, under a header
 * with the show's cover. The view model's items list backs the adapter. load(showId) runs on each
 * onResume and on pull-to-refresh, and LivePicLoadingListener observes the view model's loading
 * flag. The publish button needs a signed-in user and then asks for confirmation in a dialog.
 * onDialogConfirm starts the publish screen with the same show id.
 */
package com.telnovan.huangmei.mvvm.image;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.framework.KBaseActivity;

import unnamed.AppContextHolder;
import unnamed.DialogClickListener;
import unnamed.LivePicLoadingListener;
import unnamed.MediaTarget;

/**
 * Live pictures of one show. Extras: "show_id", "cover", "title" and "expire_time". A tap opens a
 * picture or plays a video; the publish button adds a picture or video.
 */
public final class LivePicActivity extends KBaseActivity {

    public SwipeRefreshLayout swipeRefresh;
    private final LivePicViewModel viewModel = new LivePicViewModel();
    private BaseQuickAdapter adapter;
    /**
     * Taken from the "show_id" extra in onCreate and used for every load and for the publish
     * screen; it is null if the extra is missing.
     */
    public String showId;

    /**
     * Returns the base activity's mContext for code outside this class.
     */
    public static KBaseActivity getSafeActivity(LivePicActivity activity) {
        return activity.mContext;
    }

    /**
     * The confirmed publish dialog opens the publish screen for this show.
     */
    public static void onDialogConfirm(LivePicActivity activity) {
        activity.startActivity(new Intent(activity, LivePicPublishActivity.class).putExtra("show_id", activity.showId));
    }

    public LivePicViewModel getViewModel() {
        return viewModel;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_pic);
        showId = getIntent().getStringExtra("show_id");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new LivePicAdapter(this, viewModel.items);
        // Inflated with a null parent, so the root layout parameters of the header's XML are not
        // applied.
        View header = getLayoutInflater().inflate(R.layout.header_live_pic, null);
        Glide.with(this).load(getIntent().getStringExtra("cover")).into(new MediaTarget(this, 0, header));
        adapter.addHeaderView(header);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The tapped item is read from the same items list the adapter was built on. An item
            // with a video plays it from the tapped view; any other item opens the picture detail.
            HmPic pic = viewModel.items.get(position);
            if (pic.video != null) {
                AppContextHolder.startVideo(this, pic.video, view);
            } else {
                AppContextHolder.openDetail(this, pic);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_live_pic);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        // Pull-to-refresh reloads the same show as onResume does.
        swipeRefresh.setOnRefreshListener(() -> viewModel.load(showId));
        viewModel.loading.addOnPropertyChangedCallback(new LivePicLoadingListener(this));
        findViewById(R.id.tv_live_publish).setOnClickListener(v -> confirmPublish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate also refreshes the list after returning from
        // the publish screen.
        viewModel.load(showId);
    }

    /**
     * Publishing needs a signed-in user, who confirms it first.
     */
    public void confirmPublish() {
        // Without a signed-in user the login screen opens and no dialog is shown.
        if (cn.bmob.v3.BmobUser.getCurrentUser(com.telnovan.huangmei.entity.User.class) == null) {
            openLogin();
            return;
        }
        String expire = getIntent().getStringExtra("expire_time");
        // A missing or empty "expire_time" extra gives a generic message; otherwise the message
        // names the time until which the live pictures stay open.
        new AlertDialog.Builder(this)
                .setTitle("上传现场图片或视频")
                .setMessage(expire == null || expire.isEmpty() ? "图片和视频将展示在本场演出的直播图片中" : "本场演出的直播图片开放至" + expire)
                .setNegativeButton("取消", null)
                .setPositiveButton("上传", new DialogClickListener(this, 7))
                .show();
    }
}
