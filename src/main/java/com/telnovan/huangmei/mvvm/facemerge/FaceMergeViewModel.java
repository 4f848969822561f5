/*
 * Holds the state of a face-merge screen and talks to Bmob and Face++. fetchModels loads the
 * templates into models, checks the first one and reports through loadState. merge and join send
 * the user's photo with the selected template's modelUrl or joinImage. Both raise isImgLoading
 * before the request, and the callbacks lower it again: FaceMergeCallback through showResult,
 * which also fills result, and FaceMergeStateCallback, which gets this same flag through
 * FaceMergeState. ctx is the context that toasts use and is set by the screen.
 */
package com.telnovan.huangmei.mvvm.facemerge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.FacePpClient;
import unnamed.ToastUtils;

/**
 * View model of the face-merge screen: the models from Bmob, the checked one, and the merge of the
 * user's photo into it through Face++.
 */
public class FaceMergeViewModel {

    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_EMPTY = 3;

    public Context ctx;
    public final ObservableBoolean isImgLoading = new ObservableBoolean(false);
    /**
     * Starts at 0, which matches none of the constants, until fetchModels runs.
     */
    public final ObservableInt loadState = new ObservableInt(0);
    public final ObservableField<Bitmap> result = new ObservableField<>();
    public final ArrayList<FaceMergeModel> models = new ArrayList<>();
    public FaceMergeModel selected;

    public void fetchModels() {
        loadState.set(STATE_LOADING);
        BmobQuery<FaceMergeModel> query = new BmobQuery<>();
        // Rows flagged as deleted are left out, and the rest come back ordered by sortOrder.
        query.addWhereNotEqualTo("isDeleted", Boolean.TRUE);
        query.order("sortOrder");
        query.findObjects(new FindListener<FaceMergeModel>() {
            @Override
            public void done(List<FaceMergeModel> list, BmobException e) {
                // The list is cleared first, so a query error leaves it empty and the screen sees
                // STATE_EMPTY, the same as when there are no rows.
                models.clear();
                if (e == null && list != null) {
                    models.addAll(list);
                }
                if (!models.isEmpty()) {
                    // Selecting before loadState changes means loadState observers already find
                    // selected set.
                    select(0);
                }
                loadState.set(models.isEmpty() ? STATE_EMPTY : STATE_LOADED);
            }
        });
    }

    public void select(int position) {
        for (int i = 0; i < models.size(); i++) {
            // Exactly one entry ends up checked; the position must be within models for the get
            // below.
            models.get(i).checked = i == position;
        }
        selected = models.get(position);
    }

    /**
     * Merges the photo into the checked model; false when there is no model or the photo can't be read.
     */
    public boolean merge(File face) {
        if (selected == null) {
            ToastUtils.showToast(ctx, "请先选择一个模板");
            return false;
        }
        try {
            // The flag is raised before the request is built, so the IOException branch has to
            // lower it again.
            isImgLoading.set(true);
            FacePpClient.api().mergeFace(FacePpClient.mergeParams(selected.modelUrl, face))
                    .enqueue(new FaceMergeCallback(this));
            return true;
        } catch (IOException e) {
            isImgLoading.set(false);
            ToastUtils.showToast(ctx, "图片读取失败，请选择其他的图片");
            return false;
        }
    }

    /**
     * Merges the photo into the checked model's group picture (joinImage); the result goes to
     * FaceMergeState.lastResult.
     */
    public boolean join(Activity activity, File face) {
        // Without a group picture this returns false and shows nothing, unlike merge.
        if (selected == null || selected.joinImage == null || selected.joinImage.isEmpty()) {
            return false;
        }
        try {
            isImgLoading.set(true);
            FacePpClient.api().mergeFace(FacePpClient.mergeParams(selected.joinImage, face))
                    .enqueue(new FaceMergeStateCallback(new FaceMergeState(activity, isImgLoading)));
            return true;
        } catch (IOException e) {
            isImgLoading.set(false);
            ToastUtils.showToast(ctx, "图片读取失败，请选择其他的图片");
            return false;
        }
    }

    public void showResult(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // decodeByteArray returns null for bytes that aren't an image, and result then keeps its
        // previous value.
        if (bitmap == null) {
            ToastUtils.showToast(ctx, "变装失败，请更换其他图片或稍后重试");
        } else {
            result.set(bitmap);
        }
        isImgLoading.set(false);
    }
}
