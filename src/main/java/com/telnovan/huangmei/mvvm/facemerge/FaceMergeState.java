package com.telnovan.huangmei.mvvm.facemerge;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;

/**
 * One Face++ merge started from an activity. The merged JPEG of the last one that succeeded is
 * kept in lastResult; isLoading turns false when the merge ends.
 */
public final class FaceMergeState {
    public static byte[] lastResult;
    public final Activity activity;
    public final ObservableBoolean isLoading;

    public FaceMergeState(Activity activity, ObservableBoolean isLoading) {
        this.activity = activity;
        this.isLoading = isLoading;
    }
}
