/*
 * Shows the operas of the current board in a horizontal row. The query's results are first
 * reordered to follow the comma-separated ids in fragment.board.operaString. On the first reply,
 * the adapter over spareList is created and attached along with its layout manager and click
 * handler. Later replies only refill spareList in place and refresh the adapter. onItemClick opens
 * the tapped opera in OperaActivity, passing its id, avatar and the row's opera image view. On
 * error, handleServerError is called and the row is left unchanged.
 */
package com.telnovan.huangmei.mvvm.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.ui.OperaActivity;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.AppUtils2;
import unnamed.HomeBoardClickHandler;
import unnamed.HomeMainFragment;

/**
 * The board's operas, in the order its operaString lists them; a tap opens the opera.
 */
public final class HomeMainFragment$fetchBoardOperas$1 extends FindListener<Opera> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchBoardOperas$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<Opera> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        // The server does not return rows in the order of the ids, so they are rearranged to match
        // operaString; this relies on fragment.board still being the board that sent the query.
        ArrayList<Opera> operas = AppUtils2.sortOperasByIds(new ArrayList<>(list), fragment.board.operaString.split(","));
        // The adapter, layout manager and click handler are set up once; on a later fetch, only
        // the data below changes.
        if (fragment.boardAdapter == null) {
            fragment.boardAdapter = new SimpleBrvahAdapter(R.layout.list_board_operas, fragment.spareList);
            fragment.boardOperaRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.mContext, LinearLayoutManager.HORIZONTAL, false));
            fragment.boardOperaRecyclerView.setAdapter(fragment.boardAdapter);
            fragment.boardAdapter.setOnItemClickListener(new HomeBoardClickHandler(fragment, 12));
        }
        // spareList is the adapter's backing list, so it is refilled in place rather than
        // replaced.
        fragment.spareList.clear();
        fragment.spareList.addAll(operas);
        fragment.boardAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up the tapped row's opera by its position and does nothing if there is no item at that
     * position.
     */
    public static void onItemClick(HomeMainFragment fragment, BaseQuickAdapter adapter, View itemView, int position) {
        Opera opera = (Opera) adapter.getItem(position);
        if (opera != null) {
            OperaActivity.open(fragment.mContext, opera.getObjectId(), opera.avatar, itemView.findViewById(R.id.iv_opera));
        }
    }
}
