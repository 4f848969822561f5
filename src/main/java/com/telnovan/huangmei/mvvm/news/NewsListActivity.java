package com.telnovan.huangmei.mvvm.news;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * Paged list of news articles.
 */
public final class NewsListActivity extends KBaseActivity {

    private final NewsListViewModel viewModel = new NewsListViewModel();
    private BaseQuickAdapter adapter;

    public static KBaseActivity contextOf(NewsListActivity activity) {
        return activity.mContext;
    }

    public NewsListViewModel getViewModel() {
        return viewModel;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }
}
