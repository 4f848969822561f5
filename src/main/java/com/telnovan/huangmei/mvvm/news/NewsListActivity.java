/*
 * Shows news for a keyword in a RecyclerView backed by NewsListViewModel. The view model calls
 * back into showLoading and hideLoading through loadingAble, and NewsLoadStateListener watches its
 * loadState. Pulling down reloads page 1, and reaching the list's end asks for the next page. A
 * tap opens the article in WebActivity. A long press adds it to the front of the "fav_fav_info"
 * list stored with Paper, unless its URL is already there.
 */
package com.telnovan.huangmei.mvvm.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.News;
import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;

import io.paperdb.Paper;

import java.util.ArrayList;

import unnamed.ActivityNewsListBinding;
import unnamed.NewsLoadStateListener;
import unnamed.ToastUtils;

/**
 * Paged list of news articles for a keyword (extra "keyword"): pull to refresh, load more at the
 * end; a tap opens the article, a long press keeps it among the favourites.
 */
public final class NewsListActivity extends KBaseActivity {

    /**
     * The adapter is built over viewModel.items, the same ArrayList, so whatever the view model
     * puts there is what the list shows.
     */
    private final NewsListViewModel viewModel = new NewsListViewModel();
    private BaseQuickAdapter adapter;
    private ActivityNewsListBinding binding;

    /**
     * Gives helper classes outside this activity access to the base activity's mContext.
     */
    public static KBaseActivity contextOf(NewsListActivity activity) {
        return activity.mContext;
    }

    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, NewsListActivity.class);
        intent.putExtra("keyword", keyword);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public NewsListViewModel getViewModel() {
        return viewModel;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_list);
        String keyword = getIntent().getStringExtra("keyword");
        // A missing or empty keyword falls back to the default string, which the title then also
        // shows.
        viewModel.keyword = TextUtils.isEmpty(keyword) ? getString(R.string.news_default_keyword) : keyword;
        // This must be set before refresh runs, because load calls loadingAble.showLoading.
        viewModel.loadingAble = this;
        setSupportActionBar(binding.toolbar);
        setTitle(getString(R.string.news_list_title, viewModel.keyword));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adapter = new SimpleBrvahAdapter(R.layout.item_search_news, viewModel.items);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openNews(viewModel.items.get(position)));
        adapter.setOnItemLongClickListener((quickAdapter, view, position) -> addFavorite(viewModel.items.get(position)));
        adapter.setOnLoadMoreListener(viewModel::loadMore, binding.recyclerView);
        binding.swipeLayout.setOnRefreshListener(viewModel::refresh);
        viewModel.loadState.addOnPropertyChangedCallback(new NewsLoadStateListener(this));
        // Loads page 1 once everything is wired.
        viewModel.refresh();
    }

    private void openNews(News news) {
        WebActivity.open(this, news.url, news.title, news.img_url, news.abstractX);
    }

    private boolean addFavorite(News news) {
        // Reads the stored favourites, or an empty list when none are stored.
        ArrayList<WebInfo> favInfos = Paper.book().read("fav_fav_info", new ArrayList<>());
        for (WebInfo saved : favInfos) {
            // Duplicates are detected by URL only; TextUtils.equals treats two null URLs as equal.
            if (TextUtils.equals(saved.url, news.url)) {
                ToastUtils.showToast(this, getString(R.string.web_fav_exists));
                return true;
            }
        }
        WebInfo info = new WebInfo();
        info.id = news.id;
        info.title = news.title;
        info.abstractX = news.abstractX;
        info.dateTime = news.datetime;
        info.image = news.img_url;
        info.url = news.url;
        // Inserted at index 0, so the newest favourite comes first.
        favInfos.add(0, info);
        Paper.book().write("fav_fav_info", favInfos);
        ToastUtils.showToast(this, getString(R.string.web_fav_added));
        // Returns true in both cases, so the long press counts as handled.
        return true;
    }

    @Override
    public void showLoading() {
        // Only the first page shows the pull-to-refresh spinner; later pages rely on the adapter's
        // load-more footer.
        if (viewModel.page == 1) {
            binding.swipeLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        binding.swipeLayout.setRefreshing(false);
        binding.swipeLayout.post(() -> {
            // When page has dropped below requestedPage, for example page 2 after requesting 3,
            // the footer shows a load failure. Otherwise the footer is completed, except in state
            // 3, which the view model's comment calls no more pages.
            if (viewModel.page < viewModel.requestedPage) {
                adapter.loadMoreFail();
            } else if (viewModel.loadState.get() != 3) {
                adapter.loadMoreComplete();
            }
        });
    }
}
