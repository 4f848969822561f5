package com.telnovan.huangmei.mvvm.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.framework.KBaseActivity;

public class ShowForecastActivity extends KBaseActivity {
    public SwipeRefreshLayout refresh;
    public View rView;
    public RecyclerView.Adapter<?> rAdapter;
    public RecyclerView.Adapter<?> typeAdapter;
    private final ShowForecastViewModel viewModel = new ShowForecastViewModel();
    private BaseQuickAdapter<HmShow, BaseViewHolder> adapter;

    public final ShowForecastViewModel getViewModel() {
        return viewModel;
    }

    public final BaseQuickAdapter<HmShow, BaseViewHolder> getAdapter() {
        return adapter;
    }
}
