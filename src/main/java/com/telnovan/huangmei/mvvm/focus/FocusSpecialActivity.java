package com.telnovan.huangmei.mvvm.focus;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

/**
 * Paged list of FocusNews articles with pull-to-refresh.
 */
public final class FocusSpecialActivity extends KBaseActivity {

    public static final int initMarker = 0;

    public boolean isLoading;
    public int page;
    public final ArrayList<FocusNews> itemList = new ArrayList<>();
    public SwipeRefreshLayout refresh;
    private BaseQuickAdapter adapter;

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void loadPage(int page) {
    }
}
