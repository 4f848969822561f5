/*
 * Handles pull-to-refresh, load-more and item clicks for a FocusSpecialActivity list, acting on
 * the activity's loading flag, page counter and item list. Refresh reloads page 0, load-more
 * requests the next page, and a click opens the item in a WebActivity and increments its
 * readCount.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.mvvm.focus.FocusSpecialActivity;

import java.util.ArrayList;

public final class FocusSpecialListener implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {
    public final FocusSpecialActivity activity;

    @Override
    public void onRefresh() {
        FocusSpecialActivity activity = this.activity;
        // While a load is running, a refresh only stops the spinner, so two loads never overlap.
        if (activity.isLoading) {
            SwipeRefreshLayout refresh = activity.refresh;
            refresh.setRefreshing(false);
            return;
        }
        // Load-more is switched back on before page 0 is reloaded.
        activity.getAdapter().setEnableLoadMore(true);
        activity.loadPage(0);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        int activityMarker = FocusSpecialActivity.initMarker;
        FocusSpecialActivity activity = this.activity;
        KBaseActivity ctx = activity.getCtx();
        ArrayList itemList = activity.itemList;
        // The position must be valid for itemList. The item's url and title open the web page.
        WebActivity.open(ctx, ((FocusNews) itemList.get(i)).url, ((FocusNews) itemList.get(i)).title, null, null, null);
        Object item = itemList.get(i);
        // The clicked item's readCount is increased by 1 through BmobHelper.
        BmobHelper.INSTANCE.incrementCount((BmobObject) item, "readCount", 1);
    }

    @Override
    public void onLoadMoreRequested() {
        FocusSpecialActivity activity = this.activity;
        // Requests the page after the current one. For example, page 2 loads page 3.
        activity.loadPage(activity.page + 1);
    }

    public FocusSpecialListener(FocusSpecialActivity activity) {
        this.activity = activity;
    }
}
