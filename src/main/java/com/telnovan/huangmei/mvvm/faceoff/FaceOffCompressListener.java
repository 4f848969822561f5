/*
 * Receives one Luban compression result for FaceOffActivity. While the host activity exists and is
 * not destroyed, success stores the compressed file's path as imageUri and calls process. Failure
 * hides the loading indicator and, under the same host check, asks with a toast for another
 * picture.
 */
package com.telnovan.huangmei.mvvm.faceoff;

import android.net.Uri;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import top.zibin.luban.OnCompressListener;
import unnamed.ToastUtils;

/**
 * Luban callback of the face-off screen: the compressed photo becomes imageUri and is merged.
 */
public final class FaceOffCompressListener implements OnCompressListener {
    public final FaceOffActivity target;

    public FaceOffCompressListener(FaceOffActivity target) {
        this.target = target;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable throwable) {
        FaceOffActivity faceOffActivity = this.target;
        AVLoadingIndicatorView avi = faceOffActivity.avi;
        // avi must be set before a failure arrives; if it is unset, the method throws
        // UninitializedPropertyAccessException naming avi.
        if (avi != null) {
            avi.smoothToHide();
            if (FaceOffActivity.hostOf(faceOffActivity) != null && !FaceOffActivity.hostOf(faceOffActivity).isDestroyed()) {
                ToastUtils.showToast(FaceOffActivity.hostOf(faceOffActivity), "图片压缩失败，请选择其他的图片");
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("avi");
        throw null;
    }

    @Override
    public void onSuccess(File file) {
        FaceOffActivity faceOffActivity = this.target;
        // A result that arrives after the host is gone leaves imageUri and the screen untouched.
        if (!(FaceOffActivity.hostOf(faceOffActivity) == null || FaceOffActivity.hostOf(faceOffActivity).isDestroyed())) {
            faceOffActivity.imageUri = Uri.parse(file.getAbsolutePath());
            FaceOffActivity.process(faceOffActivity);
            return;
        }
        return;
    }
}
