/*
 * Forwards Luban's compression events to LivePicPublishActivity. Start shows loading, and both
 * outcomes end in its publish call; they differ only in which URI is uploaded.
 */
package com.telnovan.huangmei.mvvm.image;

import android.net.Uri;

import java.io.File;

import top.zibin.luban.OnCompressListener;

/**
 * Luban callback of the live-picture publish screen: the compressed picture becomes imageUri and is
 * published.
 */
public final class LivePicCompressListener implements OnCompressListener {
    public final LivePicPublishActivity target;

    public LivePicCompressListener(LivePicPublishActivity target) {
        this.target = target;
    }

    @Override
    public void onStart() {
            ((LivePicPublishActivity) this.target).showLoading();
    }

    @Override
    public void onError(Throwable throwable) {
                // A failed compression still publishes, with imageUri left as the picture that was
                // picked.
                LivePicPublishActivity livePicPublishActivity = (LivePicPublishActivity) this.target;
                int requestCode = LivePicPublishActivity.REQUEST_CODE;
                livePicPublishActivity.publish();
                return;
    }

    @Override
    public void onSuccess(File file) {
                LivePicPublishActivity livePicPublishActivity = (LivePicPublishActivity) this.target;
                // Uri.parse of a bare absolute path yields a URI whose getPath is that path, which
                // publish turns back into a File.
                livePicPublishActivity.imageUri = Uri.parse(file.getAbsolutePath());
                livePicPublishActivity.publish();
                return;
    }
}
