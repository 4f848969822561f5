package com.telnovan.huangmei.mvvm.facemerge;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

/**
 * View model of the face-merge screen.
 */
public class FaceMergeViewModel {

    public Context ctx;
    public final ObservableBoolean isImgLoading = new ObservableBoolean(false);
}
