package com.telnovan.huangmei.mvvm.video;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.framework.KBaseActivity;

public class VideoListActivity extends KBaseActivity {
    public VideoListViewModel viewModel = new VideoListViewModel();
    public SwipeRefreshLayout refreshLayout;
    public BaseQuickAdapter<HmVideo, BaseViewHolder> adapter;
}
