/*
 * Shows the view model's operas in one RecyclerView and its filter tabs in a horizontal strip
 * above. onCreate builds both, starts the first page load, and fetches genres and artists. The
 * genre result adds tabs, and the artist result feeds the picker that the "artist" tab opens.
 * Tapping a genre tab or pulling to refresh reloads from page 0. Scrolling to the end asks the
 * view model for the next page.
 */
package com.telnovan.huangmei.mvvm.opera;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.genre.Genre;
import com.telnovan.huangmei.ui.OperaActivity;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArtistListAdapter;
import unnamed.ArtistSelectListener;
import unnamed.ArtistTab;
import unnamed.OperasArtistPickListener;
import unnamed.OperasLoadingListener;

/**
 * The opera (唱段) list: an artist tab that opens the artist picker, a tab per genre, and the
 * operas page by page with pull-to-refresh.
 */
public class OperasActivity extends KBaseActivity {
    public SwipeRefreshLayout refreshLayout;
    public TagFlowLayout tflArtist;
    public RecyclerView.Adapter<?> typeAdapter;
    public ArrayList<Artist> allArtists;
    public AlertDialog artistPicker;
    /**
     * Handles the picker's pick and cancel actions; openArtistPicker routes both dialog actions to
     * it.
     */
    public final ArtistSelectListener artistSelectListener = new OperasArtistPickListener(this);
    private final OperasViewModel viewModel = new OperasViewModel();
    private BaseQuickAdapter<Opera, BaseViewHolder> adapter;

    public final OperasViewModel getViewModel() {
        return viewModel;
    }

    public final BaseQuickAdapter<Opera, BaseViewHolder> getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operas);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.opera_list));
        // The "artist" tab is added before any genre tab, so it stays first. onTabClick tells tab
        // kinds apart by their field, not by position.
        viewModel.tabs.add(new ArtistTab(getString(R.string.all_operas), "artist", false, 0));

        BaseQuickAdapter<ArtistTab, BaseViewHolder> tabAdapter = new BaseQuickAdapter<ArtistTab, BaseViewHolder>(R.layout.item_opera_tab, viewModel.tabs) {
            @Override
            protected void convert(BaseViewHolder helper, ArtistTab item) {
                TextView tv = helper.getView(R.id.tv_tab);
                tv.setText(item.getText());
                tv.setTextColor(item.isChecked() ? Color.WHITE : Color.DKGRAY);
                tv.setBackgroundColor(item.isChecked() ? getColor(R.color.colorPrimary) : Color.TRANSPARENT);
            }
        };
        tabAdapter.setOnItemClickListener((a, view, position) -> onTabClick(viewModel.tabs.get(position)));
        typeAdapter = tabAdapter;
        RecyclerView rvType = findViewById(R.id.rv_type);
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvType.setAdapter(tabAdapter);

        // The adapter is given viewModel.operas, the same list the view model fills, so its
        // changes show once the adapter is notified.
        adapter = new BaseQuickAdapter<Opera, BaseViewHolder>(R.layout.item_opera_line, viewModel.operas) {
            @Override
            protected void convert(BaseViewHolder helper, Opera item) {
                helper.setText(R.id.tv_title, item.getKTitle());
                // The artist name, or nothing when it is null, is joined directly to the play and
                // excerpt name with no separator.
                helper.setText(R.id.tv_artist, (item.artist == null ? "" : item.artist) + item.getPlayAndExcerptName());
                ImageView iv = helper.getView(R.id.iv_opera);
                if (item.avatar != null && !item.avatar.isEmpty()) {
                    Glide.with(iv).load(item.avatar).into(iv);
                }
            }
        };
        RecyclerView rvOperas = findViewById(R.id.rv_operas);
        rvOperas.setLayoutManager(new LinearLayoutManager(this));
        rvOperas.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            Opera opera = viewModel.operas.get(position);
            // Passes the tapped row's image view; the cached-operas screen passes null in this
            // position.
            OperaActivity.open(mContext, opera.getObjectId(), opera.avatar, view.findViewById(R.id.iv_opera));
        });

        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(() -> {
            // Load-more is switched back on before reloading, as in onTabClick, so the new first
            // page can page again.
            adapter.setEnableLoadMore(true);
            viewModel.refresh();
        });
        // Registered before the first refresh so that the listener sees the loading changes of
        // that first load.
        viewModel.loading.addOnPropertyChangedCallback(new OperasLoadingListener(this));
        viewModel.refresh();
        adapter.setOnLoadMoreListener(viewModel::loadMore, rvOperas);
        fetchGenres();
        fetchArtists();
    }

    public final void fetchGenres() {
        // The genre query has no conditions; OperasActivity$fetchGenres$1 handles the result.
        new BmobQuery<Genre>().findObjects(new OperasActivity$fetchGenres$1(this));
    }

    public final void fetchArtists() {
        // Asks for up to 200 non-deleted artists, highest "order" first.
        BmobQuery<Artist> query = new BmobQuery<>();
        query.addWhereEqualTo("isDeleted", false);
        query.order("-order");
        query.setLimit(200);
        query.findObjects(new FindListener<Artist>() {
            @Override
            public void done(List<Artist> list, BmobException e) {
                // allArtists is replaced even on failure and then stays empty. openArtistPicker
                // will see no artists and fetch again instead of opening.
                allArtists = new ArrayList<>();
                if (e == null && list != null) {
                    allArtists.addAll(list);
                }
            }
        });
    }

    public final void onTabClick(ArtistTab tab) {
        // The "artist" tab only opens the picker. It is never checked here and does not reload.
        if ("artist".equals(tab.getField())) {
            openArtistPicker();
            return;
        }
        // The new state is read before the loop clears every genre tab, which makes a genre tab a
        // toggle with at most one checked. For example, with A checked, tapping B leaves only B
        // checked; tapping B again leaves none, so the view model filters by no genre.
        boolean checked = !tab.isChecked();
        for (ArtistTab other : viewModel.tabs) {
            if ("genre".equals(other.getField())) {
                other.setChecked(false);
            }
        }
        tab.setChecked(checked);
        typeAdapter.notifyDataSetChanged();
        adapter.setEnableLoadMore(true);
        viewModel.refresh();
    }

    /**
     * The artist picker: a grid of hot artists, then every artist; picking one filters the
     * operas, cancelling shows them all.
     */
    public final void openArtistPicker() {
        // A tap before the artists have arrived only starts a fetch; no dialog opens until a later
        // tap.
        if (allArtists == null || allArtists.isEmpty()) {
            fetchArtists();
            return;
        }
        ArrayList<Artist> rows = new ArrayList<>();
        // A first row named "热门", with the same section, heads the list ahead of all artists.
        Artist hot = new Artist("热门");
        hot.section = "热门";
        rows.add(hot);
        for (Artist artist : allArtists) {
            // Artists without a section are put under "#". This changes the Artist objects in
            // allArtists themselves, so the change carries over to later openings.
            if (artist.section == null || artist.section.isEmpty()) {
                artist.section = "#";
            }
            rows.add(artist);
        }
        ArtistListAdapter pickerAdapter = new ArtistListAdapter();
        pickerAdapter.context = this;
        pickerAdapter.artists = rows;
        // The first eight artists at most, in fetched order, become sections: with 5 artists all 5
        // are used, with 20 only the first 8.
        pickerAdapter.sections = new ArrayList<>(allArtists.subList(0, Math.min(8, allArtists.size())));
        pickerAdapter.clickHandler = (position, artist) -> artistSelectListener.onArtistSelected(artist);
        RecyclerView list = new RecyclerView(this);
        pickerAdapter.layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(pickerAdapter.layoutManager);
        list.setAdapter(pickerAdapter);
        // The dialog is kept in artistPicker so that closeArtistPicker can dismiss it later.
        artistPicker = new AlertDialog.Builder(this)
                .setView(list)
                .setNegativeButton(R.string.all_operas, (dialog, which) -> artistSelectListener.onCancel())
                .setOnCancelListener(DialogInterface::dismiss)
                .show();
    }

    public final void closeArtistPicker() {
        if (artistPicker != null) {
            artistPicker.dismiss();
            // Clearing the field makes a second close call do nothing.
            artistPicker = null;
        }
    }
}
