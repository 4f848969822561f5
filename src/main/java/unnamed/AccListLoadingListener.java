/*
 * Reacts to property changes from the activity's view model, acting only once loading has turned
 * false. It then stops the pull-to-refresh spinner and the loading view, decides from the number
 * of rows that arrived whether another page may be loaded, and redraws the adapter.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnovan.huangmei.mvvm.acc.AccListActivity;
import com.telnovan.huangmei.mvvm.acc.AccViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows AccViewModel.loading: when a page has loaded, stops the spinner and turns load-more on
 * after a full page, off otherwise.
 */
public final class AccListLoadingListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    public AccListLoadingListener(AccListActivity target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        Object host = this.target;
                AccListActivity accListActivity = (AccListActivity) host;
                if (!accListActivity.getViewModel().loading.get()) {
                    SwipeRefreshLayout swipeRefreshLayout = accListActivity.refreshLayout;
                    // refreshLayout is assigned after construction; reaching this point before
                    // then throws Kotlin's uninitialized-property exception.
                    if (swipeRefreshLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("refresh");
                        throw null;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    accListActivity.hideLoading();
                    AccViewModel viewModel = accListActivity.getViewModel();
                    int loadedCount = viewModel.loadedCount;
                    // A count that fills whole pages means more may follow: with pageSize 20, a
                    // count of 40 keeps load-more on, while 35 or 0 switches it off. A zero
                    // pageSize with a non-zero count throws ArithmeticException.
                    if (loadedCount == 0 || loadedCount % viewModel.pageSize != 0) {
                        accListActivity.getAdapter().setEnableLoadMore(false);
                    } else {
                        accListActivity.getAdapter().loadMoreComplete();
                    }
                    accListActivity.getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
    }
}
