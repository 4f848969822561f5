package com.telnovan.huangmei.mvvm.video;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.framework.KBaseActivity;

public class VideoPlayActivity extends KBaseActivity {
    public VideoPlayViewModel viewModel = new VideoPlayViewModel();
    private BaseQuickAdapter<SnsComment, BaseViewHolder> adapter;

    public final BaseQuickAdapter<SnsComment, BaseViewHolder> getAdapter() {
        return adapter;
    }
}
