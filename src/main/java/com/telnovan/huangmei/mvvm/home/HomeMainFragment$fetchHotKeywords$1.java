/*
 * Replaces the hot search keywords with the query result and refreshes hotKeywordAdapter; on
 * error, handleServerError is called and the current keywords stay.
 */
package com.telnovan.huangmei.mvvm.home;

import com.telnovan.huangmei.mvvm.image.SearchKeyword;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

public final class HomeMainFragment$fetchHotKeywords$1 extends FindListener<SearchKeyword> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchHotKeywords$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<SearchKeyword> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            return;
        }
        // hotKeywordList is refilled in place, so the adapter refreshed next sees the new
        // keywords.
        fragment.hotKeywordList.clear();
        fragment.hotKeywordList.addAll(list);
        fragment.hotKeywordAdapter.notifyDataSetChanged();
    }
}
