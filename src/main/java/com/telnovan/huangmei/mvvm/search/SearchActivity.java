package com.telnovan.huangmei.mvvm.search;

import com.telnovan.huangmei.framework.KBaseActivity;

public class SearchActivity extends KBaseActivity {
    private final SearchViewModel viewModel = new SearchViewModel();

    public final SearchViewModel getViewModel() {
        return viewModel;
    }
}
