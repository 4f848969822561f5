/*
 * Lets the user pick a photo and merge it through Face++ into templates loaded by
 * FaceMergeViewModel, whose models list the horizontal adapter shares. The activity observes three
 * view-model fields: loadState refreshes the list and shows the checked template, result shows a
 * merged picture, and isImgLoading going false hides the indicator and, after a join, shows the
 * picture decoded from FaceMergeState.lastResult. The joining flag tells those two outcomes apart.
 * process and join read imageUri, the compressed photo, and a tap on a template reruns the merge
 * with it. resultBitmap is cleared whenever a template is shown, so saving and the full-size view
 * only use a merged picture.
 */
package com.telnovan.huangmei.mvvm.faceoff;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeState;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeViewModel;
import com.telnovan.huangmei.ui.DisplayBitmapActivity;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;

import top.zibin.luban.Luban;
import unnamed.AppUtils;
import unnamed.ConfigLock;
import unnamed.ToastUtils;

/**
 * Face swap on a picture the user picks: the photo is merged into the checked model through Face++,
 * and into the model's group picture on "合影".
 */
public final class FaceOffActivity extends KBaseActivity {

    public static final int REQUEST_PICK = 1;

    public Uri imageUri;
    public AVLoadingIndicatorView avi;
    public final FaceMergeViewModel viewModel = new FaceMergeViewModel();
    public SimpleBrvahAdapter adapter;
    public ImageView iv_result;
    public TextView tv_join;
    public Bitmap resultBitmap;
    /**
     * True only while a join is in flight; the isImgLoading observer reads it and then resets it.
     */
    private boolean joining;

    public static KBaseActivity hostOf(FaceOffActivity activity) {
        return activity.mContext;
    }

    /**
     * Merges imageUri, the compressed photo, into the checked model.
     */
    public static void process(FaceOffActivity activity) {
        // Without a photo there is nothing to merge; the tap has still shown the chosen template.
        if (activity.imageUri == null) {
            return;
        }
        // This is a merge, not a join, so the finished merge must not pull in whatever lastResult
        // holds.
        activity.joining = false;
        if (activity.viewModel.merge(new File(activity.imageUri.getPath()))) {
            activity.avi.smoothToShow();
        } else {
            activity.avi.smoothToHide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_off);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        avi = findViewById(R.id.avi);
        iv_result = findViewById(R.id.iv_result);
        tv_join = findViewById(R.id.tv_join);
        RecyclerView rv = findViewById(R.id.rv_models);
        // ctx is set before fetchModels so that view-model toasts have a context.
        viewModel.ctx = this;

        adapter = new SimpleBrvahAdapter(R.layout.item_face_off_model, viewModel.models);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter.openLoadAnimation(new ScaleInAnimation());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            viewModel.select(position);
            // A full refresh redraws every item, since select rewrites every checked flag.
            adapter.notifyDataSetChanged();
            showModel();
            process(this);
        });

        viewModel.loadState.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every state change, including the switch to STATE_LOADING.
                adapter.notifyDataSetChanged();
                if (viewModel.loadState.get() == FaceMergeViewModel.STATE_LOADED) {
                    // fetchModels selects the first template before setting STATE_LOADED, so
                    // showModel finds it.
                    showModel();
                } else if (viewModel.loadState.get() == FaceMergeViewModel.STATE_EMPTY) {
                    ToastUtils.showToast(mContext, "暂无模板");
                }
            }
        });
        viewModel.result.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showResult(viewModel.result.get());
            }
        });
        viewModel.isImgLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // ObservableBoolean notifies only when its value changes, so this runs once when
                // the flag rises and once when it falls; the rise is ignored.
                if (viewModel.isImgLoading.get()) {
                    return;
                }
                avi.smoothToHide();
                // For a join, FaceMergeStateCallback stores lastResult before it clears the flag,
                // so the decoded bytes are already in place when this runs.
                if (joining && FaceMergeState.lastResult != null) {
                    byte[] bytes = FaceMergeState.lastResult;
                    showResult(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
                joining = false;
            }
        });

        iv_result.setOnClickListener(v -> showFullSize());
        findViewById(R.id.tv_pick).setOnClickListener(v -> pickImage());
        findViewById(R.id.tv_save).setOnClickListener(v -> saveResult());
        tv_join.setOnClickListener(v -> join());
        viewModel.fetchModels();
    }

    public void showModel() {
        FaceMergeModel model = viewModel.selected;
        // Showing a template discards any merged picture, so saving needs a new merge.
        resultBitmap = null;
        if (model != null) {
            Glide.with(this).load(model.modelUrl).into(iv_result);
        }
        updateJoin();
    }

    public void showResult(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        resultBitmap = bitmap;
        iv_result.setImageBitmap(bitmap);
        updateJoin();
    }

    private void updateJoin() {
        FaceMergeModel model = viewModel.selected;
        // The group button shows only with a photo and a template whose joinImage is non-empty.
        boolean canJoin = imageUri != null && model != null && model.joinImage != null && !model.joinImage.isEmpty();
        tv_join.setVisibility(canJoin ? View.VISIBLE : View.GONE);
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        try {
            startActivityForResult(intent, REQUEST_PICK);
        } catch (android.content.ActivityNotFoundException e) {
            ToastUtils.showToast(this, "没有可用的相册");
        }
    }

    public void join() {
        if (imageUri == null) {
            ToastUtils.showToast(this, "请先选择照片");
            return;
        }
        // joining takes join's return value, so the indicator and the observer's join branch
        // engage only when a request was actually sent.
        joining = viewModel.join(this, new File(imageUri.getPath()));
        if (joining) {
            avi.smoothToShow();
        }
    }

    /**
     * The merged picture, once there is one, opens full size.
     */
    public void showFullSize() {
        if (resultBitmap != null) {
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
        boolean saved = AppUtils.saveImageToGallery(this, resultBitmap, "faceoff" + System.currentTimeMillis());
        ToastUtils.showToast(this, saved ? "已保存到相册" : "保存失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick and a result without a URI are all ignored.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The indicator is shown as soon as a photo is chosen, before compression starts.
        avi.smoothToShow();
        Luban.with(this)
                .load(data.getData())
                .ignoreBy(100)
                .setTargetDir(getCacheDir().getPath())
                .setCompressListener(new FaceOffCompressListener(this))
                .launch();
    }
}
