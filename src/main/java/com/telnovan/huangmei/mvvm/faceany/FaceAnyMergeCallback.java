/*
 * Handles the Face++ merge reply for FaceAnyActivity. Both paths first hide the loading indicator,
 * and both throw if avi was never set. On success the base64 result is decoded, watermarked with
 * the ic_face_watermark drawable, and stored as resultBitmap and in iv_big. On failure or an empty
 * reply, a toast is shown only while the activity is not destroyed.
 */
package com.telnovan.huangmei.mvvm.faceany;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.entity.gson.FacePpEntity;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppUtils;
import unnamed.ToastUtils;
import unnamed.Watermark;

/**
 * Face++ merge result of the face AI screen: the merged picture, watermarked, fills iv_big.
 */
public final class FaceAnyMergeCallback implements Callback<FacePpEntity> {
    /**
     * The activity whose avi, iv_big and resultBitmap this callback reads and writes.
     */
    public final FaceAnyActivity target;

    public FaceAnyMergeCallback(FaceAnyActivity target) {
        this.target = target;
    }

    @Override
    public void onFailure(Call<FacePpEntity> call, Throwable throwable) {
        FaceAnyActivity faceAnyActivity = this.target;
        AVLoadingIndicatorView avi = faceAnyActivity.avi;
        if (avi != null) {
            avi.smoothToHide();
            Activity ctx = faceAnyActivity.getCtx();
            // The toast is skipped once the activity is destroyed, though the indicator has
            // already been hidden.
            if (!ctx.isDestroyed()) {
                ToastUtils.showToast(faceAnyActivity.getCtx(), "变装失败，请更换其他图片或稍后重试:" + throwable.getMessage());
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("avi");
        throw null;
    }

    @Override
    public void onResponse(Call<FacePpEntity> call, Response<FacePpEntity> response) {
        // Retrofit gives a body only for a successful HTTP status; otherwise it is null and the
        // error path below runs.
        Object body = response.body();
        FaceAnyActivity faceAnyActivity = this.target;
        AVLoadingIndicatorView avi = faceAnyActivity.avi;
        if (avi != null) {
            avi.smoothToHide();
            if (body != null) {
                FacePpEntity facePpEntity = (FacePpEntity) body;
                // An empty result string or a null body falls through to the error toast
                // below.
                if (facePpEntity.getResult().length() != 0) {
                    // A string that is not valid base64, or bytes that are not an image, give
                    // null, and the screen keeps its current picture.
                    Bitmap decoded = decodeBitmap(facePpEntity.getResult());
                    if (decoded != null) {
                        // The watermark bitmap is decoded again from resources on every successful
                        // reply.
                        Bitmap decodeResource = BitmapFactory.decodeResource(FaceAnyActivity.contextOf(faceAnyActivity).getResources(), R$drawable.ic_face_watermark);
                        KBaseActivity context = FaceAnyActivity.contextOf(faceAnyActivity);
                        // The watermark size comes from the screen width.
                        Bitmap watermarked = Watermark.addWatermark(decoded, decodeResource, (int) AppUtils.getScreenWidth(context));
                        // Only a non-null watermarked bitmap replaces resultBitmap, so an earlier
                        // result, if any, stays in place.
                        if (watermarked != null) {
                            faceAnyActivity.resultBitmap = watermarked;
                            ImageView imageView = faceAnyActivity.iv_big;
                            if (imageView != null) {
                                imageView.setImageBitmap(watermarked);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("iv_big");
                                throw null;
                            }
                        }
                    }
                    // A non-empty result returns here even when decoding or watermarking
                    // yields null, so no error toast is shown in that case.
                    body.toString();
                    return;
                }
            }
            ResponseBody responseBody = response.errorBody();
            String.valueOf(responseBody);
            Activity ctx = faceAnyActivity.getCtx();
            if (!ctx.isDestroyed()) {
                ToastUtils.showToast(faceAnyActivity.getCtx(), "变装失败，请更换其他图片或稍后重试");
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("avi");
        throw null;
    }

    /**
     * Returns null for bad base64, where Base64.decode throws IllegalArgumentException, and for
     * bytes BitmapFactory can't decode.
     */
    private static Bitmap decodeBitmap(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
