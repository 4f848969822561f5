/*
 * Receives the result of one Luban compression for FaceAnyActivity: success stores the file's path
 * as resultUri and calls updateImage, and failure hides the loading indicator and shows a toast.
 * Both paths check that the host activity exists and is not destroyed, so a result that arrives
 * after the screen closes changes nothing visible.
 */
package com.telnovan.huangmei.mvvm.faceany;

import android.net.Uri;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import top.zibin.luban.OnCompressListener;
import unnamed.ToastUtils;

/**
 * Luban callback of the face AI screen: the compressed photo becomes resultUri and is shown.
 */
public final class FaceAnyCompressListener implements OnCompressListener {
    public final FaceAnyActivity target;

    public FaceAnyCompressListener(FaceAnyActivity target) {
        this.target = target;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        FaceAnyActivity faceAnyActivity = this.target;
        // The host check comes before any write, so resultUri stays unchanged once the screen is
        // gone.
        if (FaceAnyActivity.getHostActivity(faceAnyActivity) == null
                || FaceAnyActivity.getHostActivity(faceAnyActivity).isDestroyed()) {
            return;
        }
        faceAnyActivity.resultUri = Uri.parse(file.getAbsolutePath());
        FaceAnyActivity.updateImage(faceAnyActivity);
    }

    @Override
    public void onError(Throwable th) {
        FaceAnyActivity faceAnyActivity = this.target;
        AVLoadingIndicatorView loadingIndicator = faceAnyActivity.avi;
        // An unset avi makes the method throw UninitializedPropertyAccessException naming avi. The
        // indicator is hidden before the host check, so it is hidden even when no toast follows.
        if (loadingIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avi");
            throw null;
        }
        loadingIndicator.smoothToHide();
        if (FaceAnyActivity.getHostActivity(faceAnyActivity) == null
                || FaceAnyActivity.getHostActivity(faceAnyActivity).isDestroyed()) {
            return;
        }
        ToastUtils.showToast(FaceAnyActivity.getHostActivity(faceAnyActivity), "图片压缩失败，请选择其他的图片");
    }
}
