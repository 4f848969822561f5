package com.telnovan.huangmei.mvvm.news;

import androidx.databinding.ObservableInt;

import com.telnovan.huangmei.entity.News;

import java.util.ArrayList;

/**
 * View model of NewsListActivity. loadState: 0 and 2 show the list, 1 loading, 3 no more pages.
 */
public class NewsListViewModel {

    public final ObservableInt loadState = new ObservableInt(0);
    public final ArrayList<News> items = new ArrayList<>();
    public int page;
    public NewsListActivity loadingAble;
}
