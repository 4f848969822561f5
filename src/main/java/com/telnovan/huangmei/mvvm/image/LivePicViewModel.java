package com.telnovan.huangmei.mvvm.image;

import androidx.databinding.ObservableBoolean;

/**
 * View model of LivePicActivity.
 */
public class LivePicViewModel {

    public final ObservableBoolean loading = new ObservableBoolean(false);
}
