/*
 * Shows dramas in a two-column grid built on the items list, which the adapter renders and the
 * click handler indexes by position. Every load goes through loadPage, which launches a coroutine
 * on the activity's lifecycle scope that runs a DramasPageLoader given this activity and the page
 * number. The first load and pull-to-refresh ask for page 0, and scrolling to the end asks for
 * currentPage + 1. The loading flag keeps two loads from overlapping; it is set here and not
 * cleared in this class.
 */
package com.telnovan.huangmei.mvvm.drama;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Drama;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.DramaRepository;
import unnamed.DramasPageLoader;

/**
 * Paged list of dramas with pull-to-refresh; a tap opens the drama's page.
 */
public final class DramasActivity extends KBaseActivity {

    public int pageSize = 20;
    /**
     * Load-more asks for this value plus one; nothing in this class writes it.
     */
    public int currentPage;
    public boolean loading;
    /**
     * The adapter is built on this same list, so changes to it show once the adapter is notified.
     */
    public final ArrayList<Drama> items = new ArrayList<>();
    public final DramaRepository repository = new DramaRepository();
    public BaseQuickAdapter<Drama, BaseViewHolder> adapter;
    private SwipeRefreshLayout refreshLayout;

    public SwipeRefreshLayout refreshLayout() {
        return refreshLayout;
    }

    public DramaRepository getRepository() {
        return repository;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dramas);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.drama_list));
        adapter = new BaseQuickAdapter<Drama, BaseViewHolder>(R.layout.item_drama, items) {
            @Override
            protected void convert(BaseViewHolder helper, Drama item) {
                // The name is wrapped in Chinese title marks: a name X shows as 《X》.
                helper.setText(R.id.tv_drama_name, "《" + item.getName() + "》");
                ImageView iv = helper.getView(R.id.iv_drama);
                // Glide is skipped when the drama's image URL is null or empty.
                if (item.getImage() != null && !item.getImage().isEmpty()) {
                    Glide.with(iv).load(item.getImage()).into(iv);
                }
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> openDrama(items.get(position)));
        RecyclerView rv = findViewById(R.id.rv_dramas);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(() -> loadPage(0));
        adapter.setOnLoadMoreListener(() -> loadPage(currentPage + 1), rv);
        // setRefreshing(true) only turns the spinner on and does not fire the refresh listener, so
        // the first page is requested directly on the next line.
        refreshLayout.setRefreshing(true);
        loadPage(0);
    }

    public void loadPage(int page) {
        // A call made while a load is running is dropped, not queued, so that refresh or load-more
        // gets no page.
        if (loading) {
            return;
        }
        loading = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new DramasPageLoader(this, page).load(continuation));
    }

    public void openDrama(Drama drama) {
        Intent intent = new Intent(this, DramaDetailActivity.class);
        // The whole drama goes along with its name, id and image as separate extras.
        intent.putExtra("drama", drama);
        intent.putExtra("name", drama.getName());
        intent.putExtra("dramaId", drama.getObjectId());
        intent.putExtra("dramaImage", drama.getImage());
        startActivity(intent);
    }
}
