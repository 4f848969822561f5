/*
 * Acts only while publishLoaded is true. The view model raises that flag after loading and this
 * callback lowers it again, so each load is handled once. The steps refresh the screen from the
 * view model's images list, then log that list's size as an analytics event.
 */
package unnamed;

import android.view.View;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.mvvm.mine.MyPublishActivity;
import com.umeng.analytics.MobclickAgent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows MyPublishViewModel.publishLoaded: when the pictures changed, stops the spinner, shows the
 * empty text or the grid, and sets the flag back.
 */
public final class MyPublishLoadListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    public MyPublishLoadListener(MyPublishActivity target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        Object host = this.target;
                MyPublishActivity myPublishActivity = (MyPublishActivity) host;
                if (myPublishActivity.getViewModel().publishLoaded.get()) {
                    myPublishActivity.getBinding().swipeLayout.setRefreshing(false);
                    myPublishActivity.hideLoading();
                    if (myPublishActivity.getViewModel().images.isEmpty()) {
                        myPublishActivity.getBinding().emptyView.setVisibility(View.VISIBLE);
                    } else {
                        myPublishActivity.getBinding().emptyView.setVisibility(View.GONE);
                    }
                    RecyclerView.Adapter publishAdapter = myPublishActivity.mAdapter;
                    // mAdapter is a lateinit property; an unset one throws
                    // UninitializedPropertyAccessException after the spinner and empty view have
                    // already been updated.
                    if (publishAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    publishAdapter.notifyDataSetChanged();
                    myPublishActivity.getViewModel().publishLoaded.set(false);
                    // The event value is the image count as text, for example "0" when the user
                    // has published nothing.
                    MobclickAgent.onEvent(myPublishActivity, "size_of_image_uploaded", String.valueOf(myPublishActivity.getViewModel().images.size()));
                    return;
                }
                return;
    }
}
