package com.telnovan.huangmei.mvvm.faceany;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * Face AI on a picture: the "url" extra, or one the user picks.
 */
public final class FaceAnyActivity extends KBaseActivity {

    public Uri resultUri;
    public Bitmap resultBitmap;
    public ImageView iv_big;

    public static KBaseActivity contextOf(FaceAnyActivity activity) {
        return activity.mContext;
    }

    public static KBaseActivity getHostActivity(FaceAnyActivity activity) {
        return activity.mContext;
    }

    public static void updateImage(FaceAnyActivity activity) {
    }

    public void onImagePermissionAllowed() {
    }
}
