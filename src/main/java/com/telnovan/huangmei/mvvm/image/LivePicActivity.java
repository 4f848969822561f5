package com.telnovan.huangmei.mvvm.image;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * Live pictures of one show. Extras: "show_id", "cover", "title" and "expire_time".
 */
public final class LivePicActivity extends KBaseActivity {

    public SwipeRefreshLayout swipeRefresh;
    private final LivePicViewModel viewModel = new LivePicViewModel();
    private BaseQuickAdapter adapter;

    public static KBaseActivity getSafeActivity(LivePicActivity activity) {
        return activity.mContext;
    }

    public static void onDialogConfirm(LivePicActivity activity) {
    }

    public LivePicViewModel getViewModel() {
        return viewModel;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
