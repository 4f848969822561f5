package com.telnovan.huangmei.mvvm.faceoff;

import android.net.Uri;

import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * Face swap on a picture the user picks.
 */
public final class FaceOffActivity extends KBaseActivity {

    public Uri imageUri;

    public static KBaseActivity hostOf(FaceOffActivity activity) {
        return activity.mContext;
    }

    public static void process(FaceOffActivity activity) {
    }
}
