/*
 * Routes AccListActivity's toolbar menu clicks, tab item clicks, pull-to-refresh and load-more
 * requests from one object to the activity and its AccViewModel.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.mvvm.acc.AccListActivity;
import com.telnovan.huangmei.mvvm.acc.AccViewModel;

/**
 * AccListActivity's toolbar menu, tab taps, pull-to-refresh and load-more.
 */
public final class ActivityEventListener implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final AccListActivity activity;

    public ActivityEventListener(AccListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AccListActivity.handleMenuItem(activity, item);
        // Returns true for every item, so the click counts as handled whatever handleMenuItem did.
        return true;
    }

    /**
     * A tapped tab becomes the only checked one and the list reloads for it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every tab gets setChecked(false) before the tapped one gets setChecked(true), and this
        // also happens when the same tab is tapped again.
        for (Object tag : activity.tags) {
            ((ArtistTab) tag).setChecked(false);
        }
        ArtistTab tab = (ArtistTab) activity.tags.get(position);
        tab.setChecked(true);
        adapter.notifyDataSetChanged();
        // The view model's type is set before refreshData is called.
        activity.getViewModel().type = tab.getId();
        activity.refreshData();
    }

    @Override
    public void onRefresh() {
        activity.refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        AccViewModel vm = activity.getViewModel();
        // Ignored while a load is running, so page advances once per load: page 2 becomes 3 only
        // after loading has turned false.
        if (!vm.loading.get()) {
            vm.page++;
            vm.loadData();
        }
    }
}
