package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.image.PicPagerActivity;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Receives a picture being downloaded and saves it to the gallery. Kind 4 (PicPagerActivity) also
 * keeps it at the picture's local path, so the same button then sets it as the wallpaper.
 */
public final class DownloadRequestListener extends CustomTarget<Bitmap> {
    public final KBaseActivity host;
    public final int kind;
    /** Kind 4: where the picture shown when the download started is kept. */
    private final String localPath;

    public DownloadRequestListener(KBaseActivity host, int kind) {
        this.host = host;
        this.kind = kind;
        this.localPath = kind == 4 ? ((PicPagerActivity) host).computeLocalPath() : null;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        if (host.isDestroyed()) {
            return;
        }
        if (!AppUtils.saveImageToGallery(host, bitmap, "pic" + System.currentTimeMillis())) {
            ToastUtils.showToast(host, "保存失败");
            return;
        }
        if (kind == 4) {
            PicPagerActivity activity = (PicPagerActivity) host;
            try (FileOutputStream out = new FileOutputStream(localPath)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.refreshDownloadState();
        }
        ToastUtils.showToast(host, "已保存到相册");
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        ToastUtils.showToast(host, "下载失败");
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
