/*
 * Publishes one live picture or video for a show. onCreate builds an HmShow that carries only the
 * extra's id, and the two pick buttons fill imageUri and isVideo. submit either compresses a
 * picture through Luban or resolves a video's file path. Both paths meet in publish, which records
 * width and height and uploads the file with LivePicUploadCallback. publishPic saves an HmPic from
 * coverUrl, the description and the recorded size, pointing at the show.
 */
package com.telnovan.huangmei.mvvm.image;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.show.HmShow;

import java.io.File;

import top.zibin.luban.Luban;
import unnamed.AppFiles;
import unnamed.FileUploader;
import unnamed.ToastUtils;

/**
 * Publishes a live picture or video of a show (extra "show_id"): a picture is compressed first;
 * either is uploaded and saved for the show.
 */
public final class LivePicPublishActivity extends KBaseActivity {

    /**
     * Request codes of the two picks; onActivityResult compares only against REQUEST_VIDEO to set
     * isVideo.
     */
    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_VIDEO = 2;

    public HmShow show;
    public Uri imageUri;
    public boolean isVideo;
    public String coverUrl;
    public String videoUrl;
    /**
     * Set by publish from the picture's bounds or the video's metadata and read by publishPic;
     * both are 0 when the video metadata cannot be read.
     */
    public int width;
    public int height;
    public EditText etLiveDesc;

    public static KBaseActivity contextOf(LivePicPublishActivity activity) {
        return activity.mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_pic_publish);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("上传直播图片");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        show = new HmShow();
        // Only the id is set, which is enough for the BmobPointer that publishPic attaches to the
        // picture.
        show.setObjectId(getIntent().getStringExtra("show_id"));
        etLiveDesc = findViewById(R.id.et_live_desc);
        findViewById(R.id.btn_pick_pic).setOnClickListener(v -> pick("image/*", REQUEST_CODE));
        findViewById(R.id.btn_pick_video).setOnClickListener(v -> pick("video/*", REQUEST_VIDEO));
        findViewById(R.id.btn_live_publish).setOnClickListener(v -> submit());
    }

    public void pick(String type, int requestCode) {
        // ACTION_GET_CONTENT with a MIME type lets any content provider supply the file; if no app
        // handles it, a toast is shown.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "没有可用的相册");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        imageUri = data.getData();
        // The last successful pick wins: picking a video after a picture replaces imageUri and
        // turns isVideo on.
        isVideo = requestCode == REQUEST_VIDEO;
        Glide.with(this).load(imageUri).into((android.widget.ImageView) findViewById(R.id.iv_live_pic));
    }

    /**
     * A picture goes through Luban, which then publishes it; a video is published as it is.
     */
    public void submit() {
        if (imageUri == null) {
            ToastUtils.showToast(this, "请先选择图片或视频");
            return;
        }
        if (isVideo) {
            // The content URI is replaced by a URI parsed from the file path that AppFiles
            // resolves, so publish can read it with getPath.
            imageUri = Uri.parse(AppFiles.resolveFilePath(this, imageUri));
            // Videos skip Luban, so loading is shown here instead of in a compress listener's
            // onStart.
            showLoading();
            publish();
            return;
        }
        // ignoreBy(0) means no picture is small enough to skip compression;
        // LivePicCompressListener then calls publish.
        Luban.with(this)
                .load(imageUri)
                .ignoreBy(0)
                .setTargetDir(getCacheDir().getPath())
                .setCompressListener(new LivePicCompressListener(this))
                .launch();
    }

    /**
     * Uploads imageUri's file, noting its size first.
     */
    public void publish() {
        String path = imageUri.getPath();
        if (isVideo) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                // A missing metadata key gives null, which parseInt rejects with
                // NumberFormatException. That exception and a failing setDataSource are both
                // RuntimeExceptions, so either case records a 0 × 0 size.
                width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            } catch (RuntimeException e) {
                width = 0;
                height = 0;
            } finally {
                // release runs whether or not reading succeeded, and its own failure is swallowed
                // so it cannot replace the size result.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        } else {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            width = bounds.outWidth;
            height = bounds.outHeight;
        }
        FileUploader.upload(new File(path), new LivePicUploadCallback(this));
    }

    /**
     * Saves the uploaded picture (coverUrl) as a live picture of the show, extra added to its
     * description.
     */
    public void publishPic(String extra) {
        HmPic pic = new HmPic();
        pic.url = coverUrl;
        // extra is appended to the trimmed text unchanged: " Nice show " with extra "!" gives
        // "Nice show!".
        pic.description = etLiveDesc.getText().toString().trim() + extra;
        pic.width = width;
        pic.height = height;
        // Live pictures are saved with status 2, while the fan-picture slider queries status 0, so
        // these do not appear in that deck.
        pic.status = 2;
        pic.user = BmobUser.getCurrentUser(User.class);
        pic.show = new BmobPointer(show);
        pic.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                // Loading ends on either outcome. Failure shows the server message and keeps the
                // screen open for another try; success closes it.
                hideLoading();
                if (e != null) {
                    ToastUtils.showToast(LivePicPublishActivity.this, "发布失败：" + e.getMessage());
                    return;
                }
                ToastUtils.showToast(LivePicPublishActivity.this, "发布成功");
                finish();
            }
        });
    }
}
