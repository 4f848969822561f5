/*
 * Property-change callback tied to a ShowForecastActivity, whose kind picks the reaction. Kind 0
 * follows a boolean flag. When the flag is true, it shows the refresh indicator. When it is false,
 * it hides the indicator and refreshes the main adapter; it shows and refreshes the recommendation
 * view only when the view model's recommendList has items, and otherwise hides it. Any other kind
 * refreshes typeAdapter once the view model's loading flag is false.
 */
package unnamed;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnovan.huangmei.mvvm.show.ShowForecastActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForecastChangeObserver extends Observable.OnPropertyChangedCallback {
    public final int kind;
    public final ShowForecastActivity activity;

    public ForecastChangeObserver(ShowForecastActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int propertyId) {
        int kind = this.kind;

        ShowForecastActivity activity = this.activity;
        SwipeRefreshLayout refresh;
        switch (kind) {
            case 0:

                // Kind 0 must be registered on an ObservableBoolean, or this cast fails.
                ObservableBoolean flag = (ObservableBoolean) observable;

                if (!flag.get()) {
                    refresh = activity.refresh;
                    if (refresh == null) {
                        // Intrinsics throws for a late-initialized property that was never set;
                        // the throw null after it only marks the path as ending.
                        Intrinsics.throwUninitializedPropertyAccessException("refresh");
                        throw null;
                    }

                    refresh.setRefreshing(false);

                    activity.getAdapter().notifyDataSetChanged();

                    // The recommendation view follows the list size: one or more items show it,
                    // and zero hide it.
                    if (activity.getViewModel().recommendList.size() > 0) {
                        View rView = activity.rView;
                        if (rView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rView");
                            throw null;
                        }

                        rView.setVisibility(View.VISIBLE);

                        RecyclerView.Adapter<?> rAdapter = activity.rAdapter;
                        if (rAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rAdapter");
                            throw null;
                        }

                        rAdapter.notifyDataSetChanged();
                    } else {
                        View rView = activity.rView;
                        if (rView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rView");
                            throw null;
                        }

                        rView.setVisibility(View.GONE);
                    }
                } else {
                    refresh = activity.refresh;
                    if (refresh == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("refresh");
                        throw null;
                    }

                    refresh.setRefreshing(true);
                }
                break;
            default:
                // Reads loading from the view model rather than from the observable passed in, so
                // whichever property fired, typeAdapter refreshes only when loading is false.
                if (!activity.getViewModel().loading.get()) {
                    RecyclerView.Adapter<?> typeAdapter = activity.typeAdapter;
                    if (typeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("typeAdapter");
                        throw null;
                    }

                    typeAdapter.notifyDataSetChanged();
                }
        }

    }

}
