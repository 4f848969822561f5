/*
 * Turns the picture named by the "url" extra into a face-merged result with the user's photo.
 * pickImage asks once for consent, then opens the gallery. onActivityResult shows the loading
 * indicator and compresses the chosen photo with Luban, handing the file to
 * FaceAnyCompressListener. That listener stores the file in resultUri and calls updateImage, which
 * sends the Face++ merge; FaceAnyMergeCallback then fills resultBitmap and iv_big. The callbacks
 * reach the activity through its public fields and the two static accessors, and resultBitmap
 * stays null until a merge succeeds, which both the full-size view and saving require.
 */
package com.telnovan.huangmei.mvvm.faceany;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.ui.DisplayBitmapActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;
import unnamed.AppContextHolder;
import unnamed.DialogClickListener;
import unnamed.AppUtils;
import unnamed.ConfigLock;
import unnamed.FacePpClient;
import unnamed.ToastUtils;

/**
 * Face AI on a picture: the "url" extra is the model, the user's photo is merged into it through
 * Face++, and the watermarked result can be saved.
 */
public final class FaceAnyActivity extends KBaseActivity {

    /**
     * Request code sent with the gallery intent and checked in onActivityResult.
     */
    public static final int REQUEST_PICK = 1;
    /**
     * Preference key read in pickImage; once it is true, the consent dialog is skipped.
     */
    public static final String IMAGE_PERMISSION = "huawei_image_permission";

    public String url;
    public Uri resultUri;
    public Bitmap resultBitmap;
    public ImageView iv_big;
    public ImageView iv_face;
    public AVLoadingIndicatorView avi;

    /**
     * Static accessors for the callback classes; both return the same mContext.
     */
    public static KBaseActivity contextOf(FaceAnyActivity activity) {
        return activity.mContext;
    }

    public static KBaseActivity getHostActivity(FaceAnyActivity activity) {
        return activity.mContext;
    }

    /**
     * Shows the compressed photo (resultUri) and merges it into the model picture.
     */
    public static void updateImage(FaceAnyActivity activity) {
        // resultUri was parsed from an absolute file path, so getPath gives that path back.
        File face = new File(activity.resultUri.getPath());
        Glide.with(activity).load(face).into(activity.iv_face);
        try {
            FacePpClient.api().mergeFace(FacePpClient.mergeParams(activity.url, face))
                    .enqueue(new FaceAnyMergeCallback(activity));
        } catch (IOException e) {
            activity.avi.smoothToHide();
            ToastUtils.showToast(activity, "图片读取失败，请选择其他的图片");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_any);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        iv_big = findViewById(R.id.iv_big);
        iv_face = findViewById(R.id.iv_face);
        avi = findViewById(R.id.avi);
        url = getIntent().getStringExtra("url");
        // A null or blank address ends the screen, and the return keeps the setup below from
        // running.
        if (url == null || url.trim().isEmpty()) {
            ToastUtils.showToast(this, "图片地址为空");
            finish();
            return;
        }
        Glide.with(this).load(url).into(iv_big);
        iv_big.setOnClickListener(v -> showFullSize());
        findViewById(R.id.tv_pick).setOnClickListener(v -> pickImage());
        findViewById(R.id.tv_save).setOnClickListener(v -> saveResult());
    }

    /**
     * Asks once for consent to read pictures, then opens the picker.
     */
    public void pickImage() {
        if (AppContextHolder.getBoolean(IMAGE_PERMISSION)) {
            onImagePermissionAllowed();
            return;
        }
        // Agreeing goes through DialogClickListener with this activity, and declining only closes
        // the dialog.
        new AlertDialog.Builder(this)
                .setTitle("选择照片")
                .setMessage("变装需要读取您选择的一张照片，照片仅用于生成变装图片。")
                .setPositiveButton("同意", new DialogClickListener(this, 4))
                .setNegativeButton("取消", null)
                .show();
    }

    public void onImagePermissionAllowed() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "没有可用的相册");
        }
    }

    /**
     * The merged picture, once there is one, opens full size.
     */
    public void showFullSize() {
        if (resultBitmap != null) {
            // The bitmap reaches the viewer through a static field rather than the intent, so the
            // viewer reads whatever was set last.
            ConfigLock.bitmap = resultBitmap;
            startActivity(new Intent(this, DisplayBitmapActivity.class));
        }
    }

    public void saveResult() {
        if (resultBitmap == null) {
            ToastUtils.showToast(this, "请先选择照片变装");
            return;
        }
        // The timestamp suffix gives each save its own file name.
        boolean saved = AppUtils.saveImageToGallery(this, resultBitmap, "faceany" + System.currentTimeMillis());
        ToastUtils.showToast(this, saved ? "已保存到相册" : "保存失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a URI are all ignored.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        avi.smoothToShow();
        Luban.with(this)
                .load(data.getData())
                .ignoreBy(100)
                .setTargetDir(getCacheDir().getPath())
                .setCompressListener(new FaceAnyCompressListener(this))
                .launch();
    }
}
