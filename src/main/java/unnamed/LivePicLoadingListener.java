/*
 * Reacts to changes of the view model's loading flag in LivePicActivity. While loading is true the
 * swipe spinner turns on. When it turns false the spinner stops and the adapter is told that its
 * data changed. The activity passed to the constructor is the only state.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnovan.huangmei.mvvm.image.LivePicActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows LivePicViewModel.loading: the spinner mirrors it, and the list is redrawn when a load ends.
 */
public final class LivePicLoadingListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    public LivePicLoadingListener(LivePicActivity target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        Object host = this.target;
                LivePicActivity livePicActivity = (LivePicActivity) host;
                // The refresh spinner simply mirrors loading.
                if (livePicActivity.getViewModel().loading.get()) {
                    SwipeRefreshLayout swipeRefreshLayout2 = livePicActivity.swipeRefresh;
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setRefreshing(true);
                        return;
                    } else {
                        // A swipeRefresh that is still null throws Kotlin's uninitialized-property
                        // exception; the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("swipe_refresh");
                        throw null;
                    }
                } else {
                    SwipeRefreshLayout swipeRefreshLayout3 = livePicActivity.swipeRefresh;
                    if (swipeRefreshLayout3 != null) {
                        swipeRefreshLayout3.setRefreshing(false);
                        // The list is redrawn only on the transition to not loading, after the
                        // data has arrived.
                        livePicActivity.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("swipe_refresh");
                    throw null;
                }
    }
}
