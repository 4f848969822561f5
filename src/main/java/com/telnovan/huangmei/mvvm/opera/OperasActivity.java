package com.telnovan.huangmei.mvvm.opera;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.artist.Artist;

import java.util.ArrayList;

public class OperasActivity extends KBaseActivity {
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView.Adapter<?> typeAdapter;
    public ArrayList<Artist> allArtists;
    private final OperasViewModel viewModel = new OperasViewModel();
    private BaseQuickAdapter<Opera, BaseViewHolder> adapter;

    public final OperasViewModel getViewModel() {
        return viewModel;
    }

    public final BaseQuickAdapter<Opera, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public final void closeArtistPicker() {
    }
}
