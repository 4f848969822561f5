/*
 * Holds only an observable loading flag, which starts false.
 */
package com.telnovan.huangmei.mvvm.video;

import androidx.databinding.ObservableBoolean;

public final class VideoAlbumViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
}
