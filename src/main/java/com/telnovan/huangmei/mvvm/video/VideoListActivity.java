/*
 * Sets up the video list screen over a VideoListViewModel, whose videos list the adapter shares.
 * Pull to refresh reloads from the first page and load more appends the next one.
 * VideoListLoadingListener watches loading for this activity, and a tap passes the video and its
 * view to AppContextHolder.startVideo.
 */
package com.telnovan.huangmei.mvvm.video;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;

import unnamed.AppContextHolder;
import unnamed.AppUtils;
import unnamed.VideoListLoadingListener;

/**
 * All videos, newest order first: pull to refresh, more at the end; a tap plays the video.
 */
public class VideoListActivity extends KBaseActivity {
    public VideoListViewModel viewModel = new VideoListViewModel();
    public SwipeRefreshLayout refreshLayout;
    public SimpleBrvahAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.video_list_title);

        refreshLayout = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.rv_videos);
        AppUtils.setLinearLayout(recyclerView, RecyclerView.VERTICAL);
        adapter = new SimpleBrvahAdapter(R.layout.item_video_res, viewModel.videos);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                AppContextHolder.startVideo(this, viewModel.videos.get(position), view));
        // fetchVideos(false) skips as many rows as the list already holds, so the next page starts
        // right after them.
        adapter.setOnLoadMoreListener(() -> viewModel.fetchVideos(false), recyclerView);
        refreshLayout.setOnRefreshListener(() -> viewModel.fetchVideos(true));
        viewModel.loading.addOnPropertyChangedCallback(new VideoListLoadingListener(this));
        // The first fetch comes after the loading listener is added, so its end is observed.
        viewModel.fetchVideos(true);
    }
}
