/*
 * Handles the Retrofit result of one Face++ merge for a FaceMergeState. A failed call, or a
 * response with no usable result, ends in a toast on the state's activity. Only a body with a
 * non-empty result string fills the shared static lastResult. The screen watches isLoading to
 * learn that the merge is over.
 */
package com.telnovan.huangmei.mvvm.facemerge;

import android.app.Activity;
import android.util.Base64;

import androidx.databinding.ObservableBoolean;

import com.telnovan.huangmei.entity.gson.FacePpEntity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ToastUtils;

/**
 * Face++ result of a FaceMergeState: the merged picture is decoded into FaceMergeState.lastResult.
 */
public final class FaceMergeStateCallback implements Callback<FacePpEntity> {
    public final FaceMergeState target;

    public FaceMergeStateCallback(FaceMergeState target) {
        this.target = target;
    }

    @Override
    public void onFailure(Call<FacePpEntity> call2, Throwable th) {
        StringBuilder stringBuilder;
        FaceMergeState faceMergeState = this.target;
        ObservableBoolean isLoading = faceMergeState.isLoading;
        // isLoading is cleared before the destroyed check, so loading ends even when no toast can
        // be shown.
        isLoading.set(false);
        Activity activity = faceMergeState.activity;
        if (!activity.isDestroyed()) {
            stringBuilder = new StringBuilder("变装失败，请更换其他图片或稍后重试:");
            stringBuilder.append(th.getMessage());
            ToastUtils.showToast(activity, stringBuilder.toString());
            return;
        }
        return;
    }

    /**
     * A non-empty result is decoded into FaceMergeState.lastResult. A missing or empty body takes
     * the error path.
     */
    @Override
    public void onResponse(Call<FacePpEntity> call2, Response<FacePpEntity> response2) {
        FaceMergeState faceMergeState = this.target;
        Activity activity = faceMergeState.activity;
        ObservableBoolean observableBoolean = faceMergeState.isLoading;
        Object body = response2.body();
        if (body != null) {
            FacePpEntity facePpEntity = (FacePpEntity) body;
            if (facePpEntity.getResult().length() != 0) {
                // The result is Base64 text, and decoding it with Base64.DEFAULT gives the merged
                // picture's bytes. These replace whatever an earlier merge left in lastResult.
                FaceMergeState.lastResult = Base64.decode(facePpEntity.getResult(), Base64.DEFAULT);
                observableBoolean.set(false);
                body.toString();
                return;
            }
        }
        ResponseBody errorBody = response2.errorBody();
        String.valueOf(errorBody);
        // On this path, lastResult is cleared and isLoading is reset only while the activity is
        // still alive.
        if (!activity.isDestroyed()) {
            ToastUtils.showToast(activity, "变装失败，请更换其他图片或稍后重试");
            FaceMergeState.lastResult = null;
            observableBoolean.set(false);
        }
        return;
    }
}
