/*
 * Drives the picture-publish screen through one Luban compression. onStart shows the loading view,
 * and either outcome ends in ImagePublishActivity.publish.
 */
package com.telnovan.huangmei.mvvm.image;

import android.net.Uri;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Luban callback of the picture-publish screen: the compressed picture becomes imageUri and is
 * published.
 */
public final class ImagePublishCompressListener implements OnCompressListener {
    public final ImagePublishActivity target;

    public ImagePublishCompressListener(ImagePublishActivity target) {
        this.target = target;
    }

    @Override
    public void onStart() {
            ((ImagePublishActivity) this.target).showLoading();
    }

    @Override
    public void onError(Throwable throwable) {
                // A failed compression still publishes, using whatever imageUri held before
                // compression.
                ImagePublishActivity.publish((ImagePublishActivity) this.target);
                return;
    }

    @Override
    public void onSuccess(File file) {
                ImagePublishActivity imagePublishActivity = (ImagePublishActivity) this.target;
                // The compressed file's absolute path replaces imageUri, so publish sends the
                // compressed file.
                imagePublishActivity.imageUri = Uri.parse(file.getAbsolutePath());
                ImagePublishActivity.publish(imagePublishActivity);
                return;
    }
}
