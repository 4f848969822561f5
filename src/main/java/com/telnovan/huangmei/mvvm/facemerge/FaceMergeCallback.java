/*
 * Ends a merge started by FaceMergeViewModel.merge. A non-empty result goes to showResult;
 * anything else shows a failure toast when ctx is set and clears isImgLoading.
 */
package com.telnovan.huangmei.mvvm.facemerge;

import android.content.Context;

import com.telnovan.huangmei.entity.gson.FacePpEntity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ToastUtils;

/**
 * Face++ result of the face-merge view model: the merged picture becomes the view model's result.
 */
public final class FaceMergeCallback implements Callback<FacePpEntity> {
    public final FaceMergeViewModel target;

    public FaceMergeCallback(FaceMergeViewModel target) {
        this.target = target;
    }

    /**
     * Toasts through ctx when present and clears the loading flag.
     */
    @Override
    public void onFailure(Call<FacePpEntity> call2, Throwable th) {
        FaceMergeViewModel faceMergeViewModel = this.target;
        // ctx may still be null, in which case the toast is skipped; the loading flag is cleared
        // either way.
        if (faceMergeViewModel.ctx != null) {
            ToastUtils.showToast(faceMergeViewModel.ctx, "变装失败，请更换其他图片或稍后重试:" + th.getMessage());
        }
        faceMergeViewModel.isImgLoading.set(false);
        return;
    }

    @Override
    public void onResponse(Call<FacePpEntity> call2, Response<FacePpEntity> response2) {
        FaceMergeViewModel faceMergeViewModel = this.target;
        Object body = response2.body();
        // A null body, which Retrofit gives for a non-success status, takes the same failure path
        // as an empty result.
        if (body != null && !((FacePpEntity) body).getResult().isEmpty()) {
            // showResult decodes the picture and clears isImgLoading itself, so the early return
            // skips nothing the success path needs.
            faceMergeViewModel.showResult(((FacePpEntity) body).getResult());
            return;
        }
        Context ctx = faceMergeViewModel.ctx;
        if (ctx != null) {
            ToastUtils.showToast(ctx, "变装失败，请更换其他图片或稍后重试");
        }
        Objects.toString(response2.errorBody());
        faceMergeViewModel.isImgLoading.set(false);
        return;
    }
}
