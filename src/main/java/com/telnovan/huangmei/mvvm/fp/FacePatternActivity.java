/*
 * Shows one face pattern passed in the "face_pattern" intent extra: its image, character, play
 * name and description, plus three lists filled from Bmob queries. The lists are related patterns,
 * pictures and operas. onCreate binds the views and builds one adapter per list before calling
 * loadData, because the query callbacks call notifyDataSetChanged on those adapters. loadData
 * clears the three backing ArrayLists, which the adapters share, then starts the queries. The
 * related and opera callbacks compare a captured request number with loadRequest, so a reply from
 * an earlier load is dropped. onNewIntent swaps in a new pattern and runs loadData again.
 */
package com.telnovan.huangmei.mvvm.fp;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.wxapi.MinaUtil;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.BmobHelper;
import unnamed.DialogActionListener;
import unnamed.ImageCallback;
import unnamed.ItemListener;
import unnamed.ToastUtils;
import unnamed.ViewClickListener;

public final class FacePatternActivity extends KBaseActivity {
    public static final int DEFAULT_STATE = 0;
    /**
     * Backing lists handed to the three adapters in onCreate; loadData clears them and the query
     * callbacks append to them, so the same instances must be kept for the adapters to see
     * changes.
     */
    public final ArrayList picItems = new ArrayList();
    public final ArrayList operaItems = new ArrayList();
    public final ArrayList relatedItems = new ArrayList();
    public FacePattern facePattern;
    /**
     * Raised by one on each loadData call; a callback whose captured value no longer matches
     * belongs to an older load and leaves the lists alone.
     */
    private int loadRequest;
    /**
     * Cancelled and nulled in onDestroy; no other code shown here assigns it.
     */
    public ObjectAnimator aniRotatey;
    public SimpleBrvahAdapter picAdapter;
    public SimpleBrvahAdapter operaAdapter;
    public SimpleBrvahAdapter relatedAdapter;
    public TextView operaTitleView;
    public TextView picTitleView;
    public TextView relatedTitleView;
    public TextView descView;
    public TextView playView;
    public TextView characterView;
    public ImageView imageView;
    public RecyclerView relatedList;
    public RecyclerView operaList;
    public TextView uploadView;
    public RecyclerView picList;

    /**
     * Static helper that gives the same color to six text views; it reads the fields directly, so
     * it must run after onCreate has bound them or it throws NullPointerException.
     */
    public static final void applyTextColor(FacePatternActivity activity, int color) {
        activity.characterView.setTextColor(color);
        activity.playView.setTextColor(color);

        activity.operaTitleView.setTextColor(color);
        activity.picTitleView.setTextColor(color);
        activity.relatedTitleView.setTextColor(color);
        activity.descView.setTextColor(color);
    }

    /**
     * Returns the picture adapter and throws if onCreate has not built it yet; the other two
     * adapters are reached through their fields instead.
     */
    public final SimpleBrvahAdapter getAdapter() {
        SimpleBrvahAdapter adapter = this.picAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    /**
     * Throws instead of returning null, so callers such as showDesc need a pattern to have been
     * read from the intent first.
     */
    public final FacePattern getFacePattern() {
        FacePattern fp = this.facePattern;
        if (fp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fp");
            throw null;
        }
        return fp;
    }

    /**
     * Returns at once when no pattern was set, which is what keeps onCreate safe after it finishes
     * the activity over a missing extra.
     */
    public final void loadData() {
        if (facePattern == null) {
            return;
        }
        ImageView image = this.imageView;
        if (image == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_fp_img");
            throw null;
        }
        // Glide decodes the image as a Bitmap and hands it to ImageCallback together with this
        // activity, instead of loading it into the ImageView directly.
        RequestBuilder<Bitmap> request = Glide.with(image).asBitmap().load(getFacePattern().getImage());
        request.into(new ImageCallback(0, this));
        TextView character = this.characterView;
        if (character == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_fp_character");
            throw null;
        }
        character.setText(getFacePattern().getCharacter());
        boolean playBlank = StringsKt.isBlank(getFacePattern().getPlayName());
        TextView play;
        if (!playBlank) {
            play = this.playView;
            if (play == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_fp_play");
                throw null;
            }
            // A non-blank play name is wrapped in book-title marks and shown; a blank one hides
            // the view entirely so it leaves no gap.
            play.setText("《" + getFacePattern().getPlayName() + "》");
            play.setVisibility(View.VISIBLE);
        } else {
            play = this.playView;
            if (play == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_fp_play");
                throw null;
            }
            play.setVisibility(View.GONE);
        }

        View desc = this.descView;
        if (desc == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_fp_desc");
            throw null;
        }
        // 8 and 0 are View.GONE and View.VISIBLE, so a blank description hides the view.
        int visibility = StringsKt.isBlank(getFacePattern().getDesc()) ? 8 : 0;
        desc.setVisibility(visibility);

        // The lists are emptied before the queries start, but the adapters are only notified
        // inside the callbacks, so the old rows stay on screen until each reply arrives.
        this.relatedItems.clear();

        this.picItems.clear();

        this.operaItems.clear();

        showLoading();
        // Captured as a final local so each anonymous callback remembers which load started it.
        final int thisLoad = ++this.loadRequest;
        BmobQuery query = new BmobQuery<FacePattern>();
        ArrayList conditions = new ArrayList();
        // Builds an OR of "playName contains" and "character contains". For example, a pattern
        // with a blank play name matches only on character. Deleted rows are excluded, and results
        // are sorted by level descending, then colorType ascending.
        if (!StringsKt.isBlank(getFacePattern().getPlayName())) {
            BmobQuery playCondition = (new BmobQuery()).addWhereContains("playName", getFacePattern().getPlayName());
            conditions.add(playCondition);
        }

        conditions.add((new BmobQuery()).addWhereContains("character", getFacePattern().getCharacter()));

        query.or(conditions).addWhereNotEqualTo("isDeleted", Boolean.TRUE).order("-level,colorType").findObjects(new FindListener<FacePattern>() {

            @Override
            public void done(List<FacePattern> fps_, BmobException e) {
                FacePatternActivity.this.hideLoading();
                // Stale replies are dropped after hideLoading, so the loading indicator is still
                // hidden for them.
                if (thisLoad != FacePatternActivity.this.loadRequest) {
                    return;
                }
                // More than one result is required. A reply holding a single pattern hides the
                // related title and leaves the list empty.
                if (fps_ != null && fps_.size() > 1 && e == null) {
                    // find the pattern that is currently shown, so it can be left out of the related list
                    Iterator<FacePattern> iterator = fps_.iterator();
                    FacePattern nowFps;

                    // Linear search by objectId for the pattern on screen; if it is absent, nowFps
                    // ends as null and the later remove finds nothing to drop.
                    while (true) {
                        if (!iterator.hasNext()) {
                            nowFps = null;
                            break;
                        }

                        nowFps = iterator.next();
                        if (Intrinsics.areEqual(nowFps.getObjectId(), FacePatternActivity.this.getFacePattern().getObjectId())) {
                            break;
                        }
                    }
                    // Shuffling gives a random order on every load. Removal is by object rather
                    // than index, so running it after the shuffle is fine.
                    Collections.shuffle(fps_);

                    fps_.remove(nowFps);
                    FacePatternActivity.this.relatedItems.addAll(fps_);
                    FacePatternActivity.this.relatedTitleView.setVisibility(View.VISIBLE);
                } else {
                    FacePatternActivity.this.relatedTitleView.setVisibility(View.GONE);
                }

                SimpleBrvahAdapter rAdapter = FacePatternActivity.this.relatedAdapter;
                if (rAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rAdapter");
                    throw null;
                }
                rAdapter.notifyDataSetChanged();
            }
        });

        // Picture query on character alone, wrapped in or() with a single condition; the "user"
        // pointer is included and results are ordered by likeCount descending.
        BmobQuery query2 = new BmobQuery<HmPic>();
        ArrayList picConditions = new ArrayList();
        BmobQuery characterCondition = (new BmobQuery()).addWhereContains("character", getFacePattern().getCharacter());
        picConditions.add(characterCondition);

        query2.or(picConditions)
                .addWhereNotEqualTo("isDeleted", Boolean.TRUE)
                .order("-likeCount")
                .include("user")
                .findObjects(new FindListener<HmPic>() {
                    @Override
                    public void done(List<HmPic> pics, BmobException e) {
                        FacePatternActivity.this.hideLoading();
                        if (pics != null && !pics.isEmpty() && e == null) {
                            // Cleared again here because this callback does not check loadRequest,
                            // so clearing keeps two overlapping replies from both adding their
                            // rows.
                            FacePatternActivity.this.picItems.clear();
                            Iterator iterator = pics.iterator();

                            while(iterator.hasNext()) {
                                HmPic pic = (HmPic)iterator.next();
                                if (pic.width != 0) {
                                    KBaseActivity source = FacePatternActivity.this;
                                    // Height for a half-width column, keeping the picture's aspect
                                    // ratio with integer math. For a 1080 px wide screen and an
                                    // 800×1200 picture: (1080−20)×1200/(800×2) = 1272000/1600 =
                                    // 795. Multiplying before dividing keeps precision.
                                    pic.displayHeight = (source.getResources().getDisplayMetrics().widthPixels - 20) * pic.height / (pic.width * 2);
                                } else {
                                    // A zero width would divide by zero above, so a fixed 600 px
                                    // height is used instead.
                                    pic.displayHeight = 600;
                                }
                            }

                            FacePatternActivity.this.picItems.addAll(pics);
                            FacePatternActivity.this.picTitleView.setVisibility(View.VISIBLE);
                        } else {
                            FacePatternActivity.this.picTitleView.setVisibility(View.GONE);
                        }
                        // Notified even on failure or empty results, so the list cleared in
                        // loadData is redrawn empty.
                        FacePatternActivity.this.getAdapter().notifyDataSetChanged();
                    }
                });


        // Operas whose playName equals the pattern's play name exactly, unlike the "contains"
        // match for related patterns. Only rows with isDeleted equal to false are kept, ordered by
        // likeCount descending, and only the listed keys are fetched.
        BmobQuery query3 = new BmobQuery<Opera>();
        BmobQuery oq = query3.addWhereEqualTo("playName", getFacePattern().getPlayName())
                .addWhereEqualTo("isDeleted", Boolean.FALSE)
                .order("-likeCount")
                .addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
;
        oq.findObjects(new FindListener<Opera>() {
            @Override
            public void done(List<Opera> playResList, BmobException e) {
                FacePatternActivity.this.hideLoading();
                if (thisLoad != FacePatternActivity.this.loadRequest) {
                    return;
                }
                if (playResList != null && !playResList.isEmpty() && e == null) {
                    ArrayList list = FacePatternActivity.this.operaItems;
                    list.addAll(playResList);
                    FacePatternActivity.this.operaTitleView.setVisibility(View.VISIBLE);
                } else {
                    FacePatternActivity.this.operaTitleView.setVisibility(View.GONE);
                }

                SimpleBrvahAdapter oAdapter = FacePatternActivity.this.operaAdapter;
                if (oAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("oAdapter");
                    throw null;
                }
                oAdapter.notifyDataSetChanged();
            }
        });
        // Runs on every loadData call, including reloads from onNewIntent, not only on the first
        // display.
        BmobHelper.incrementCount(getFacePattern());
    }

    /**
     * The order matters: views are bound and the adapters created before loadData runs, since its
     * callbacks dereference the adapter fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.transparentStatusBarFullScreen(true);
        this.setContentView(R.layout.activity_face_pattern);
        View view = this.findViewById(R.id.tv_title_opera);
        // getClass() on the returned view serves as a null check, throwing NullPointerException at
        // once if the layout lacks that id; the same idiom repeats for each view below.
        view.getClass();
        this.operaTitleView = (TextView) view;

        view = this.findViewById(R.id.tv_title_pic);
        view.getClass();
        this.picTitleView = (TextView) view;

        view = this.findViewById(R.id.tv_title_related);
        view.getClass();
        this.relatedTitleView = (TextView) view;

        view = this.findViewById(R.id.tv_fp_desc);
        view.getClass();
        this.descView = (TextView) view;

        view = this.findViewById(R.id.tv_fp_play);
        view.getClass();
        this.playView = (TextView) view;

        view = this.findViewById(R.id.tv_fp_character);
        view.getClass();
        this.characterView = (TextView) view;
        view = this.findViewById(R.id.iv_fp_img);
        view.getClass();
        this.imageView = (ImageView) view;
        view = this.findViewById(R.id.rv_fp_related);
        view.getClass();
        this.relatedList = (RecyclerView) view;
        view = this.findViewById(R.id.rv_opera);
        view.getClass();
        this.operaList = (RecyclerView) view;
        view = this.findViewById(R.id.tv_upload);
        view.getClass();
        this.uploadView = (TextView) view;
        view = this.findViewById(R.id.rv);
        view.getClass();
        this.picList = (RecyclerView) view;
        Intent intent = this.getIntent();

        Serializable serializableExtra = intent.getSerializableExtra("face_pattern");
        if (serializableExtra != null) {
            this.facePattern = (FacePattern) serializableExtra;
        }

        // finish() does not end this method, so setup below still runs; loadData then returns
        // early because facePattern stayed null.
        if (serializableExtra == null) {
            ToastUtils.showToast(this, "脸谱信息有误");
            this.finish();
        }

        View target = this.uploadView;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_upload");
            throw null;
        }
        target.setOnClickListener(new ViewClickListener(this, 0));

        target = this.imageView;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_fp_img");
            throw null;
        }
        // Camera distance scales with screen density so perspective looks the same across screens;
        // at density 3.0 this is 24000.
        target.setCameraDistance(this.getResources().getDisplayMetrics().density * (float) 8000);

        target = this.imageView;
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_fp_img");
            throw null;
        }
        target.setOnClickListener(new ViewClickListener(this, 1));


        ArrayList data = this.picItems;
        int layout = R.layout.item_search_pic;

        // The adapter wraps picItems itself, so later changes to that list show up after
        // notifyDataSetChanged without handing over a new list.
        this.picAdapter = new SimpleBrvahAdapter(layout, data);
        RecyclerView picRv = this.picList;
        if (picRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }

        // Two spans with orientation 1 (vertical), matching the half-screen-width heights computed
        // in the picture callback.
        picRv.setLayoutManager(new StaggeredGridLayoutManager(2, 1));

        picRv = this.picList;
        if (picRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }

        SimpleBrvahAdapter adapter = this.getAdapter();
        picRv.setAdapter(adapter);

        picRv = this.picList;
        if (picRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }

        // The picture list gets a slide-in-from-bottom animation plus separate click and
        // long-click listeners, built with codes 0 and 1.
        this.getAdapter().openLoadAnimation(new SlideInBottomAnimation());
        this.getAdapter().setOnItemClickListener(new ItemListener(this, 0));
        this.getAdapter().setOnItemLongClickListener(new ItemListener(this, 1));
        layout = R.layout.item_opera_res_long;
        data = this.operaItems;
        this.operaAdapter = new SimpleBrvahAdapter(layout, data);

        RecyclerView operaRv = this.operaList;
        if (operaRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_opera");
            throw null;
        }

        getCtx();
        // Orientation 1 is vertical, not reversed; the opera rows stack down the page.
        operaRv.setLayoutManager(new LinearLayoutManager(getCtx(), 1, false));
        operaRv = this.operaList;
        if (operaRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_opera");
            throw null;
        }

        adapter = this.operaAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oAdapter");
            throw null;
        }
        operaRv.setAdapter(adapter);

        operaRv = this.operaList;
        if (operaRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_opera");
            throw null;
        }

        BaseQuickAdapter operaQuickAdapter = this.operaAdapter;
        if (operaQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oAdapter");
            throw null;
        }
        operaQuickAdapter.openLoadAnimation(new SlideInBottomAnimation());
        operaQuickAdapter = this.operaAdapter;
        if (operaQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oAdapter");
            throw null;
        }
        // The opera list gets the next listener code, 2, and only a click listener.
        operaQuickAdapter.setOnItemClickListener(new ItemListener(this, 2));
        layout = R.layout.item_facepattern_horizontal;
        data = this.relatedItems;
        this.relatedAdapter = new SimpleBrvahAdapter(layout, data);
        RecyclerView relatedRv = this.relatedList;
        if (relatedRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_fp_related");
            throw null;
        }

        getCtx();
        // Orientation 0 is horizontal, so related patterns scroll sideways in one row.
        relatedRv.setLayoutManager(new LinearLayoutManager(getCtx(), 0, false));
        relatedRv = this.relatedList;
        if (relatedRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_fp_related");
            throw null;
        }

        adapter = this.relatedAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rAdapter");
            throw null;
        }
        relatedRv.setAdapter(adapter);

        relatedRv = this.relatedList;
        if (relatedRv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv_fp_related");
            throw null;
        }

        BaseQuickAdapter relatedQuickAdapter = this.relatedAdapter;
        if (relatedQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rAdapter");
            throw null;
        }
        relatedQuickAdapter.openLoadAnimation(new ScaleInAnimation());
        relatedQuickAdapter = this.relatedAdapter;
        if (relatedQuickAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rAdapter");
            throw null;
        }
        relatedQuickAdapter.setOnItemClickListener(new ItemListener(this, 3));
        // Called only after all three adapters exist; calling it earlier would let a fast callback
        // hit an unset adapter field.
        this.loadData();
        // The view with id wx is hidden when WeChat is not installed, so its action is not offered
        // without the app.
        if (!WXShareCenterKt.isWxInstalled(getCtx())) {
            findViewById(R.id.wx).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancelling stops a running animation from touching views after the activity is gone;
        // nulling the field drops the reference.
        ObjectAnimator animator = this.aniRotatey;
        if (animator != null) {
            animator.cancel();
        }

        this.aniRotatey = null;
        super.onDestroy();
    }

    /**
     * Unlike onCreate, a missing extra only shows the toast and does not finish. The previous
     * pattern stays set and loadData reloads it.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        super.onNewIntent(intent);
        Serializable serializableExtra = intent.getSerializableExtra("face_pattern");
        if (serializableExtra != null) {
            this.facePattern = (FacePattern) serializableExtra;
        }

        if (serializableExtra == null) {
            ToastUtils.showToast(this, "脸谱信息有误");
        }

        this.loadData();
    }

    /**
     * Builds a mini-program page path for the FACE_PATTERN type with a null second argument. It
     * then launches the mini program with that path and a fixed image address; nothing about the
     * pattern on screen is passed along.
     */
    public final void shareFacePattern(View view) {
        view.getClass();
        MinaUtil util = MinaUtil.INSTANCE;
        KBaseActivity ctx = this.getCtx();
        util.getClass();
        ctx.getClass();

        String path = MinaUtil.buildPagePath(MinaUtil.ResType.FACE_PATTERN, null);
        String shareCode = "http://image.example/1602648388.jpg";

        MinaUtil.launchMiniProgram(ctx, path, shareCode);
    }

    /**
     * Shows the trimmed description in a cancelable dialog whose positive button is built with
     * DialogActionListener(5); getFacePattern throws if no pattern was set.
     */
    public final void showDesc(View view) {
        view.getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.mContext);
        String msg = StringsKt.trim(getFacePattern().getDesc()).toString();
        builder.setMessage(msg);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(R.string.okay), new DialogActionListener(5));
        builder.setTitle("\ufe0f");
        builder.show();
    }

}
