/*
 * Builds the upcoming-shows screen around one ShowForecastViewModel: a horizontal city row, a
 * recommended-shows row placed as a header of the main list, and the paged main list with pull to
 * refresh and load more. Every reload goes through viewModel.load, which drops calls made while
 * loading is set. A city tap during a load is therefore remembered in cityReloadPending and
 * replayed when loading turns false. Observers registered on loading and city react to the view
 * model, and the last loading callback finishes or ends the adapter's load-more state.
 */
package com.telnovan.huangmei.mvvm.show;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

import unnamed.AppUtils;
import unnamed.ForecastChangeObserver;

/**
 * Upcoming shows: a row of cities to filter by, the recommended shows above the list, and the list
 * itself; a show opens its detail page.
 */
public class ShowForecastActivity extends KBaseActivity {
    public SwipeRefreshLayout refresh;
    public View rView;
    public RecyclerView.Adapter<?> rAdapter;
    public RecyclerView.Adapter<?> typeAdapter;
    private final ShowForecastViewModel viewModel = new ShowForecastViewModel();
    private SimpleBrvahAdapter adapter;
    /**
     * Set when a city is tapped while a load runs, because load returns at once while loading is
     * true. The loading callback then starts a page-0 load for the new city.
     */
    private boolean cityReloadPending;

    public final ShowForecastViewModel getViewModel() {
        return viewModel;
    }

    public final SimpleBrvahAdapter getAdapter() {
        return adapter;
    }

    /**
     * Opens ShowActivity with the show's object id as the "id" extra. Both the recommended row and
     * the main list use it.
     */
    public static void openShow(KBaseActivity activity, HmShow show) {
        Intent intent = new Intent(activity, ShowActivity.class);
        intent.putExtra("id", show.getObjectId());
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_forecast);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.show_forecast));

        RecyclerView typeList = findViewById(R.id.rv_type);
        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Shows viewModel.cities. The empty string is the all-cities entry, since load adds no
        // city filter for it, and is shown as 全部; other cities pass through AppUtils.localize. The
        // row equal to viewModel.city is drawn in the primary colour and the others in a fixed
        // dark grey.
        BaseQuickAdapter<String, BaseViewHolder> cityAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_search_keyword, viewModel.cities) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView view = (TextView) helper.itemView;
                view.setText(item.isEmpty() ? "全部" : AppUtils.localize(item));
                boolean selected = item.equals(viewModel.city.get());
                view.setTextColor(selected ? ContextCompat.getColor(ShowForecastActivity.this, R.color.colorPrimary) : 0xFF333333);
            }
        };
        cityAdapter.setOnItemClickListener((a, v, position) -> {
            // The city is set before the load so that load reads it into its query.
            viewModel.city.set(viewModel.cities.get(position));
            if (viewModel.loading.get()) {
                cityReloadPending = true;
            } else {
                viewModel.load(0);
            }
        });
        typeAdapter = cityAdapter;
        typeList.setAdapter(cityAdapter);

        // Inflated without a parent because it becomes a header of the main adapter; it starts
        // hidden.
        rView = getLayoutInflater().inflate(R.layout.layout_show_recommend, null);
        RecyclerView recommendList = rView.findViewById(R.id.rv_recommend);
        recommendList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SimpleBrvahAdapter recommendAdapter = new SimpleBrvahAdapter(R.layout.item_show_forecast, viewModel.recommendList);
        recommendAdapter.extraData = this;
        recommendAdapter.setOnItemClickListener((a, v, position) -> openShow(this, viewModel.recommendList.get(position)));
        rAdapter = recommendAdapter;
        recommendList.setAdapter(recommendAdapter);
        rView.setVisibility(View.GONE);

        RecyclerView list = findViewById(R.id.rv);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SimpleBrvahAdapter(R.layout.item_show_forecast, viewModel.shows);
        adapter.extraData = this;
        adapter.addHeaderView(rView);
        adapter.setOnItemClickListener((a, v, position) -> openShow(this, viewModel.shows.get(position)));
        // Asks for the page after the last one that arrived. viewModel.page changes only when a
        // page succeeds, so after a failure the same page is asked for again.
        adapter.setOnLoadMoreListener(() -> viewModel.load(viewModel.page + 1), list);
        list.setAdapter(adapter);

        XSwipeRefreshLayout refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setProgressOffset(100, 200);
        refresh = refreshLayout;
        refresh.setOnRefreshListener(() -> {
            // loadMoreEnd may have switched load more off after a short page, so a refresh turns
            // it back on before reloading from page 0.
            adapter.setEnableLoadMore(true);
            viewModel.load(0);
        });

        // These observers are added before the first load so they see all of its loading changes.
        viewModel.loading.addOnPropertyChangedCallback(new ForecastChangeObserver(this, 0));
        viewModel.loading.addOnPropertyChangedCallback(new ForecastChangeObserver(this, 1));
        viewModel.city.addOnPropertyChangedCallback(new ForecastChangeObserver(this, 1));
        // Acts only when loading turns false. A pending city reload takes precedence and starts
        // another page-0 load, leaving load more unfinished until that load ends. Otherwise load
        // more is marked complete, and ended too when the last page was short (hasMore false).
        viewModel.loading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.loading.get()) {
                    return;
                }
                if (cityReloadPending) {
                    cityReloadPending = false;
                    viewModel.load(0);
                    return;
                }
                adapter.loadMoreComplete();
                if (!viewModel.hasMore) {
                    adapter.loadMoreEnd();
                }
            }
        });
        // Runs after every callback is registered, so the end of this first load reaches them.
        viewModel.load(0);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, the home arrow included, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }
}
