package com.telnovan.huangmei.mvvm.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * Publishes a fan picture: the user picks an image, describes it, and it is uploaded.
 */
public final class ImagePublishActivity extends KBaseActivity {

    public ImagePublishViewModel viewModel = new ImagePublishViewModel();
    public Uri imageUri;

    public static void start(Context context) {
        Intent intent = new Intent(context, ImagePublishActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void publish(ImagePublishActivity activity) {
    }

    public void onImagePermissionAllowed() {
    }
}
