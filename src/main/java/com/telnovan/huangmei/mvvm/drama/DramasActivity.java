package com.telnovan.huangmei.mvvm.drama;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.entity.Drama;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

/**
 * Paged list of dramas with pull-to-refresh.
 */
public final class DramasActivity extends KBaseActivity {

    public int pageSize = 20;
    public int currentPage;
    public boolean loading;
    public final ArrayList<Drama> items = new ArrayList<>();
    public BaseQuickAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    public SwipeRefreshLayout refreshLayout() {
        return refreshLayout;
    }
}
