/*
 * Clears the audio download folder on confirm and reports progress through the view model's
 * loadState: 1 while deleting, 2 after success, 3 after failure.
 */
package unnamed;

import android.content.DialogInterface;

import com.telnovan.huangmei.mvvm.audiocache.AudioCacheActivity;

/**
 * The confirm button of AudioCacheActivity's clear dialog: deletes the downloaded audio files.
 */
public final class AudioCacheClearListener implements DialogInterface.OnClickListener {
    public final Object activity;

    public AudioCacheClearListener(AudioCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
                AudioCacheActivity cache = (AudioCacheActivity) activity;
                //显示 loading
                cache.showLoading();
                androidx.databinding.ObservableInt s = cache.viewModel.loadState;
                s.set(1);
                boolean cleared = AppUtils.clearDir(AppFiles.getAudioDir().toString());
                // Only a successful clear empties the item list, so after a failure the rows stay
                // as they were.
                if (cleared) {
                    cache.viewModel.items.clear();
                    s.set(2);
                } else s.set(3);
    }
}
