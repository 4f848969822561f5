package com.telnovan.huangmei.mvvm.home;

import com.telnovan.huangmei.mvvm.hmnews.HmNews;

import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.HomeMainFragment;

/**
 * One page of news: page 1 replaces the list, later pages are appended. A short page ends the
 * load-more; a failed load-more gives its page back so that the retry asks for it again.
 */
public final class HomeMainFragment$fetchNews$1 extends FindListener<HmNews> {
    public final HomeMainFragment fragment;

    public HomeMainFragment$fetchNews$1(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(List<HmNews> list, BmobException e) {
        HomeMainFragment fragment = this.fragment;
        fragment.refreshLayout.setRefreshing(false);
        if (e != null) {
            HomeMainFragment.handleServerError(fragment, e);
            if (fragment.page > 1) {
                fragment.page--;
            }
            fragment.getNewsAdapter().loadMoreFail();
            return;
        }
        if (fragment.page == 1) {
            fragment.newsList.clear();
        }
        fragment.newsList.addAll(list);
        fragment.getNewsAdapter().notifyDataSetChanged();
        if (list.size() < fragment.pageSize) {
            fragment.getNewsAdapter().loadMoreEnd();
        } else {
            fragment.getNewsAdapter().loadMoreComplete();
        }
    }
}
