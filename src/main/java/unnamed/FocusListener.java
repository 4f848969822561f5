/*
 * Routes the focus screen's swipe-to-refresh, load-more and item taps to FocusSpecialYfyActivity
 * by reading and writing its public fields directly. Refresh and load more both go through
 * loadFocus with a page number. A tap records the selection in memory, in stored settings and in
 * the list items, then opens the article and increments its read count.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.mvvm.focus.FocusSpecialYfyActivity;

/**
 * FocusSpecialYfyActivity listeners: refresh, load more, and a tap that opens the article and marks
 * it as the selected one.
 */
public final class FocusListener implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {
    public final FocusSpecialYfyActivity activity;

    public FocusListener(FocusSpecialYfyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // A pull while a load is already running is dropped and the spinner cleared, so this path
        // does not start a second load.
        if (activity.loading) {
            activity.refreshLayout.setRefreshing(false);
            return;
        }
        // Load more is enabled again before reloading from the first page.
        activity.getAdapter().setEnableLoadMore(true);
        activity.loadFocus(FocusSpecialYfyActivity.INITIAL_PAGE);
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadFocus(activity.currentPage + 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FocusNews news = (FocusNews) activity.items.get(position);
        activity.selectedId = news.getObjectId();
        AppContextHolder.putString("selectedId", news.getObjectId());
        // Compares by identity, so afterwards only the tapped item is marked selected.
        for (Object item : activity.items) {
            ((FocusNews) item).selected = item == news;
        }
        adapter.notifyDataSetChanged();
        WebActivity.open(activity.getCtx(), news.url, news.title, news.imageUrl, news.abs, news.getObjectId());
        BmobHelper.INSTANCE.incrementCount(news, "readCount", 1);
    }
}
