package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.mvvm.image.PicListActivity;
import com.telnovan.huangmei.mvvm.image.PicListViewModel;

/**
 * The fan wall's list: pull to refresh reloads page 1, the end of the list loads the next page, a
 * tap opens the pictures in the pager and a long press the picture's own page.
 */
public final class PicListListener implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final PicListActivity activity;

    public PicListListener(PicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        PicListViewModel model = activity.getViewModel();
        model.page = 1;
        model.load();
    }

    @Override
    public void onLoadMoreRequested() {
        PicListViewModel model = activity.getViewModel();
        if (model.hasMore && !model.loading.get()) {
            model.page++;
            model.load();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PicListActivity.previewItem(activity, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        PicListActivity.openItem(activity, position);
        return true;
    }
}
