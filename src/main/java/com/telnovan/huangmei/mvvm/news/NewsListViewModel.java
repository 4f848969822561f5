/*
 * Holds the paging state for a keyword news search. refresh and loadMore set page, and load
 * records it as requestedPage, sets loadState to 1, tells the activity and enqueues the search.
 * ToutiaoNewsCallback receives the response.
 */
package com.telnovan.huangmei.mvvm.news;

import androidx.databinding.ObservableInt;

import com.telnovan.huangmei.entity.News;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.ToutiaoApiClient;
import unnamed.ToutiaoNewsCallback;

/**
 * View model of NewsListActivity: pages of Toutiao news for a keyword. loadState: 0 and 2 show the
 * list, 1 loading, 3 no more pages.
 */
public class NewsListViewModel {

    public static final int PAGE_SIZE = 20;
    private static ApiService service;

    public final ObservableInt loadState = new ObservableInt(0);
    public final ArrayList<News> items = new ArrayList<>();
    public int page;
    public int requestedPage;
    public String keyword = "";
    public NewsListActivity loadingAble;

    /**
     * The client is created once, lazily, and shared by all instances; synchronized keeps two
     * first calls from creating two clients.
     */
    private static synchronized ApiService service() {
        if (service == null) {
            service = (ApiService) new ToutiaoApiClient().target;
        }
        return service;
    }

    public void refresh() {
        page = 1;
        load();
    }

    public void loadMore() {
        // page is advanced before the request is sent.
        page++;
        load();
    }

    private void load() {
        requestedPage = page;
        loadState.set(1);
        loadingAble.showLoading();
        // The offset is derived from page. For example, page 3 asks for 20 items starting at (3 -
        // 1) * 20 = 40.
        service().searchNews(keyword, (page - 1) * PAGE_SIZE, PAGE_SIZE).enqueue(new ToutiaoNewsCallback(this));
    }
}
