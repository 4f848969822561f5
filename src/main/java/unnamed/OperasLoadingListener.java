/*
 * Reacts to every property change, whichever fieldId it carries, by reading OperasViewModel's
 * loading, page, operas and pageSize, and then driving OperasActivity's refreshLayout and adapter.
 * While loading goes on, only page 0 turns the spinner on. Once loading ends, the spinner stops
 * and the list size decides whether load more stays armed. A refreshLayout that is still null
 * raises Kotlin's uninitialized-property error under the name "refresh".
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.mvvm.opera.OperasViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows OperasViewModel.loading: the spinner while page 0 loads, then load-more on or off.
 */
public final class OperasLoadingListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    public OperasLoadingListener(OperasActivity target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        Object host = this.target;
                OperasActivity operasActivity = (OperasActivity) host;
                if (operasActivity.getViewModel().loading.get()) {
                    // While loading, the spinner is shown only for page 0, so later pages load
                    // without it. Afterwards more pages are allowed only for a non-zero multiple
                    // of pageSize: 30 with pageSize 15 allows more, 0 or 31 disables it.
                    if (operasActivity.getViewModel().page == 0) {
                        SwipeRefreshLayout swipeRefreshLayout4 = operasActivity.refreshLayout;
                        if (swipeRefreshLayout4 != null) {
                            swipeRefreshLayout4.setRefreshing(true);
                            return;
                        } else {
                            // This call always throws, so the throw null after it is never
                            // reached.
                            Intrinsics.throwUninitializedPropertyAccessException("refresh");
                            throw null;
                        }
                    }
                    return;
                }
                // Loading has finished, so the spinner is stopped whatever the page.
                SwipeRefreshLayout swipeRefreshLayout5 = operasActivity.refreshLayout;
                if (swipeRefreshLayout5 != null) {
                    swipeRefreshLayout5.setRefreshing(false);
                    OperasViewModel operasViewModel = operasActivity.getViewModel();
                    if (!operasViewModel.operas.isEmpty() && operasViewModel.operas.size() % operasViewModel.pageSize == 0) {
                        // loadMoreComplete lets the adapter request the next page again. The
                        // setEnableLoadMore(false) below stops further requests, e.g. for an empty
                        // list or for 37 items with pageSize 15.
                        operasActivity.getAdapter().loadMoreComplete();
                        operasActivity.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    operasActivity.getAdapter().setEnableLoadMore(false);
                    operasActivity.getAdapter().notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("refresh");
                throw null;
    }
}
