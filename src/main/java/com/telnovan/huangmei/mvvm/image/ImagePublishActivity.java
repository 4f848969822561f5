/*
 * Runs the picture-publish flow. onCreate requires a signed-in user and wires the image and
 * publish buttons. pickImage asks for consent once and opens the gallery, and the picked URI is
 * previewed. compressAndPublish hands the URI to Luban, whose listener calls publish to read the
 * size and upload the file. The view model's publishState ends the flow: any change hides the
 * loading indicator, and state 1 plays a reveal and closes the screen.
 */
package com.telnovan.huangmei.mvvm.image;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import cn.bmob.v3.BmobUser;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;

import java.io.File;

import top.zibin.luban.Luban;
import unnamed.ActivityImagePublishBinding;
import unnamed.AppContextHolder;
import unnamed.DialogClickListener;
import unnamed.FileUploader;
import unnamed.ToastUtils;

/**
 * Publishes a fan picture: the signed-in user picks an image and describes it; it is compressed,
 * uploaded and saved as an HmPic.
 */
public final class ImagePublishActivity extends KBaseActivity {

    /**
     * Request code that onActivityResult matches so that only results of the gallery pick are
     * accepted.
     */
    public static final int REQUEST_PICK = 1;

    public ImagePublishViewModel viewModel = new ImagePublishViewModel();
    public ActivityImagePublishBinding binding;
    /**
     * Holds the picked content URI, then the compressed file's path once Luban succeeds; it is
     * null until a picture is chosen, which compressAndPublish checks.
     */
    public Uri imageUri;

    public static void start(Context context) {
        Intent intent = new Intent(context, ImagePublishActivity.class);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Uploads imageUri's file with the description and the picture's size; ImageUploadCallback saves
     * the HmPic.
     */
    public static void publish(ImagePublishActivity activity) {
        String path = activity.imageUri.getPath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Decoding bounds only fills outWidth and outHeight without allocating the bitmap, so the
        // size is read cheaply even for a large file.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        activity.viewModel.width.set(bounds.outWidth);
        activity.viewModel.height.set(bounds.outHeight);
        activity.viewModel.description.set(activity.binding.descEdit.getText().toString().trim());
        FileUploader.upload(new File(path), new ImageUploadCallback(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_publish);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("上传图片");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        User user = BmobUser.getCurrentUser(User.class);
        // Without a user the login screen opens and this one finishes; returning here skips wiring
        // the buttons and the state callback.
        if (user == null) {
            openLogin(true);
            finish();
            return;
        }
        viewModel.user.set(user);
        binding.imageView.setOnClickListener(v -> pickImage());
        binding.publishButton.setOnClickListener(v -> compressAndPublish());
        viewModel.publishState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
                // State 1 starts the reveal at once and finishes the screen after 300 ms, the
                // reveal's own duration, so the animation completes before the screen closes.
                // State 0 only hides loading.
                if (viewModel.publishState.get() == 1) {
                    ToastUtils.showToast(ImagePublishActivity.this, "发布成功");
                    binding.revealView.post(new ImagePublishRevealTask(ImagePublishActivity.this));
                    binding.revealView.postDelayed(ImagePublishActivity.this::finish, 300L);
                } else if (viewModel.publishState.get() == 2) {
                    ToastUtils.showToast(ImagePublishActivity.this, "发布失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Asks once for consent to read pictures, then opens the picker.
     */
    public void pickImage() {
        // When the stored flag is already true, the dialog is skipped and the picker opens
        // directly.
        if (AppContextHolder.getBoolean("huawei_image_permission")) {
            onImagePermissionAllowed();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("选择图片")
                .setMessage("上传图片需要读取您选择的一张图片。")
                .setPositiveButton("同意", new DialogClickListener(this, 6))
                .setNegativeButton("取消", null)
                .show();
    }

    public void onImagePermissionAllowed() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            // If no app can handle the pick intent, a toast is shown instead of the crash that
            // ActivityNotFoundException would cause.
            startActivityForResult(intent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "没有可用的相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of other requests, cancelled picks and picks without a URI are ignored, so
        // imageUri keeps any earlier choice.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        imageUri = data.getData();
        Glide.with(this).load(imageUri).into(binding.imageView);
    }

    public void compressAndPublish() {
        if (imageUri == null) {
            ToastUtils.showToast(this, "请先选择图片");
            return;
        }
        // With Luban's ignoreBy(100), files of about 100 KB or less pass through uncompressed, and
        // output goes to the cache directory. ImagePublishCompressListener shows loading and then
        // calls publish with the result.
        Luban.with(this)
                .load(imageUri)
                .ignoreBy(100)
                .setTargetDir(getCacheDir().getPath())
                .setCompressListener(new ImagePublishCompressListener(this))
                .launch();
    }
}
