/*
 * One object connects three list events of MScoreListActivity to its paging state, which is the
 * currentPage field plus fetchScores.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.mvvm.mscore.MScoreListActivity;

/**
 * The score list's pull-to-refresh (page 0), row taps (open the score) and load-more (next page).
 */
public final class ScoreListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    public final MScoreListActivity activity;

    public ScoreListListener(MScoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 0 and turns load-more on again, so paging can continue even
        // after load-more was switched off.
        activity.currentPage = 0;
        activity.getAdapter().setEnableLoadMore(true);
        activity.fetchScores();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MScoreListActivity.openScoreDetail(activity, position);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is increased before the fetch, so fetchScores reads the new value; after page
        // 0, the first load-more fetches page 1.
        activity.currentPage++;
        activity.fetchScores();
    }
}
