/*
 * Replaces the home page's face-merge models with the query result and refreshes their adapter; on
 * error, handleServerError is called and nothing changes.
 */
package com.telnovan.huangmei.mvvm.home;

import android.view.View;

import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

/**
 * The section shows only when it has rows.
 */
public final class HomeMainFragment$fetchFaceModels$1 extends FindListener<FaceMergeModel> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchFaceModels$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<FaceMergeModel> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        // faceList is refilled in place so the adapter keeps the same list.
        fragment.faceList.clear();
        fragment.faceList.addAll(list);
        fragment.getFaceAdapter().notifyDataSetChanged();
        fragment.faceMergeModelLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
