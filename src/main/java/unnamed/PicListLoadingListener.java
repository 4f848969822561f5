/*
 * Watches PicListActivity's view model and drives the pull-to-refresh spinner and the adapter's
 * load-more footer from its loading flag. While loading, only a page-1 load turns the spinner on.
 * When loading stops, the spinner goes off for any page. The footer is then told, from hasMore,
 * either that more can follow or that the list has ended.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnovan.huangmei.mvvm.image.PicListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows PicListViewModel.loading: the spinner shows while page 1 loads; when a page has loaded,
 * load more goes on while there is more and ends otherwise.
 */
public final class PicListLoadingListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    public PicListLoadingListener(PicListActivity target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        Object host = this.target;
                PicListActivity picListActivity = (PicListActivity) host;
                // fieldId is not checked, so each call re-reads loading and page from the view
                // model.
                if (picListActivity.getViewModel().loading.get()) {
                    if (picListActivity.getViewModel().page == 1) {
                        SwipeRefreshLayout swipeRefreshLayout6 = picListActivity.swipeRefresh;
                        if (swipeRefreshLayout6 != null) {
                            swipeRefreshLayout6.setRefreshing(true);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("swipe_refresh");
                            throw null;
                        }
                    }
                    // A load of page 2 or later leaves the spinner as it is.
                    return;
                }
                SwipeRefreshLayout swipeRefreshLayout7 = picListActivity.swipeRefresh;
                if (swipeRefreshLayout7 != null) {
                    swipeRefreshLayout7.setRefreshing(false);
                    // hasMore is read once loading is false, so the footer reflects whatever value
                    // the load left there.
                    if (picListActivity.getViewModel().hasMore) {
                        picListActivity.getAdapter().loadMoreComplete();
                        picListActivity.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    picListActivity.getAdapter().loadMoreEnd();
                    picListActivity.getAdapter().notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("swipe_refresh");
                throw null;
    }
}
