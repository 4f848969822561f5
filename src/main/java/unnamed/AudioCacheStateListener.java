/*
 * Called on a property change of the audio cache view model, it reads loadState again from the
 * activity and ignores sender and fieldId. It ends the loading indicator that
 * AudioCacheClearListener shows before it sets state 1 and then 2 or 3. For state 2 it also
 * redraws the list that the clear emptied.
 */
package unnamed;

import androidx.databinding.Observable;

import com.telnovan.huangmei.mvvm.audiocache.AudioCacheActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows the clearing state of AudioCacheActivity: 2 cleared, 3 failed.
 */
public final class AudioCacheStateListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    public AudioCacheStateListener(AudioCacheActivity target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        Object host = this.target;
                AudioCacheActivity audioCacheActivity = (AudioCacheActivity) host;
                // loadState 2 shows one toast and refreshes the list, 3 shows another toast, and
                // every other state is ignored.
                if (audioCacheActivity.getViewModel().loadState.get() == 2) {
                    ToastUtils.showToast(AudioCacheActivity.contextOf(audioCacheActivity), "删除成功");
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = audioCacheActivity.adapter;
                    // An unset adapter throws Kotlin's UninitializedPropertyAccessException naming
                    // mAdapter, and the throw null after it is never reached.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // The clear empties the items list in one step, so the whole list is redrawn
                    // rather than single rows.
                    adapter.notifyDataSetChanged();
                    audioCacheActivity.hideLoading();
                    return;
                } else if (audioCacheActivity.getViewModel().loadState.get() != 3) {
                    return;
                } else {
                    ToastUtils.showToast(AudioCacheActivity.contextOf(audioCacheActivity), "删除失败");
                    audioCacheActivity.hideLoading();
                    return;
                }
    }
}
