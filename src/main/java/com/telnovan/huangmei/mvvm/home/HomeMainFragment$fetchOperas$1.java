/*
 * Fills the home screen's opera list from a query result. On success the shared operaList is
 * emptied, refilled and its adapter redrawn. On failure only the fragment's server-error handler
 * runs, and the list stays as it was.
 */
package com.telnovan.huangmei.mvvm.home;

import com.telnovan.huangmei.entity.Opera;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

public final class HomeMainFragment$fetchOperas$1 extends FindListener<Opera> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchOperas$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<Opera> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        fragment.operaList.clear();
        fragment.operaList.addAll(list);
        fragment.operaAdapter.notifyDataSetChanged();
    }
}
