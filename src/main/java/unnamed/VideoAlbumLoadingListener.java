/*
 * A property-change callback bound to a VideoAlbumActivity: on each change it reads the view
 * model's loading flag and either shows the loading view or hides it and redraws the whole album
 * list.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.telnovan.huangmei.mvvm.video.VideoAlbumActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows VideoAlbumViewModel.loading: the loading view while loading, then the list is redrawn.
 */
public final class VideoAlbumLoadingListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    public VideoAlbumLoadingListener(VideoAlbumActivity target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        Object host = this.target;
                VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) host;
                // sender and fieldId are ignored, so any property this callback is registered on
                // triggers the same check.
                if (videoAlbumActivity.getViewModel().loading.get()) {
                    videoAlbumActivity.showLoading();
                    return;
                }
                videoAlbumActivity.hideLoading();
                RecyclerView.Adapter<?> albumAdapter = videoAlbumActivity.adapter;
                // An adapter that is not yet set throws Kotlin's
                // UninitializedPropertyAccessException, so loading must not end before the
                // activity creates its adapter.
                if (albumAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                albumAdapter.notifyDataSetChanged();
                return;
    }
}
