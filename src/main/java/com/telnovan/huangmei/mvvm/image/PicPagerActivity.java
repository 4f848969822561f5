package com.telnovan.huangmei.mvvm.image;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;
import cn.bmob.v3.datatype.BmobRelation;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.like.LikeButton;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.DownloadService;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.faceany.FaceAnyActivity;
import com.telnovan.huangmei.wxapi.WXShareCenter;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import pub.devrel.easypermissions.AfterPermissionGranted;
import unnamed.AppContextHolder;
import unnamed.AppFiles;
import unnamed.AppUtils;
import unnamed.DownloadRequestListener;
import unnamed.PicPageChangeListener;
import unnamed.PicPagerActionListener;
import unnamed.PicPagerAdapter;
import unnamed.PicPagerLikeListener;
import unnamed.RefreshReceiver;
import unnamed.ShareListener;
import unnamed.ToastUtils;

/**
 * The view fields stay null until onCreate assigns them. Most accessors below check for null and
 * throw the uninitialized-property exception named after the layout id, while some use the field
 * directly.
 */
public final class PicPagerActivity extends KBaseActivity {
    /**
     * Used as the starting page when the intent carries no "intro_index".
     */
    public static final int DEFAULT_INDEX = 0;
    public ViewPager picPager;
    /**
     * onCreate replaces this with the list from the intent. Every action indexes it with
     * currentIndex, but only bindPicInfo checks that the index lies within 0..size-1.
     */
    public ArrayList<HmPic> picList = new ArrayList<>();
    public final PicPagerAdapter pagerAdapter = new PicPagerAdapter(this, 2);
    public ImageView ecIcon;
    public LikeButton likeButton;
    public TextView likeCountText;
    public TextView userText;
    public TextView artistText1;
    public TextView artistText2;
    public TextView descText;
    public TextView addressText;
    public LinearLayout userLayout;
    public LinearLayout facePatternLayout;
    public TextView facePatternNameText;
    public TextView facePatternTitleText;
    public LinearLayout addressLayout;
    /**
     * Pictures the signed-in user has liked, loaded in onResume and edited in updateLike and
     * UpdateLikeListener. The like button state comes from contains(), so it depends on HmPic
     * equality.
     */
    public ArrayList likedPics = new ArrayList();
    /**
     * Set by refreshDownloadState when the file at localPath exists. When true, download() sets
     * the wallpaper instead of fetching the file.
     */
    public boolean downloaded;
    /**
     * Local file path of the current picture, recomputed by refreshDownloadState each time a
     * picture is bound.
     */
    public String localPath = "";
    public ImageView downloadIcon;
    public TextView downloadText;
    public final RefreshReceiver downloadReceiver = new RefreshReceiver(8, this);
    public ImageView shareQqIcon;
    public TextView shareQqText;
    public ImageView shareWechatIcon;
    public TextView shareWechatText;
    public ImageView shareMomentIcon;
    public TextView shareMomentText;
    public LinearLayout faceLayout;
    /**
     * Guards shareToQqSdk so a second tap does nothing while a share is still open.
     */
    public boolean isSharing;
    /**
     * Set by shareQQ. While it is non-empty, ensureDownloaded hands an already existing file
     * straight to shareToQqSdk.
     */
    public String shareUrl = "";
    /**
     * Path passed to the QQ SDK as "imageLocalUrl"; ensureDownloaded and shareQQ both write it.
     */
    public String imageLocalPath = "";
    /**
     * Null means no signed-in user. onResume loads it and updateLike opens login while it is null.
     */
    public User currentUser;
    /**
     * Position in picList that every action and bindPicInfo work on; onCreate sets it from
     * "intro_index".
     */
    public int currentIndex;

    /**
     * Starts pager (this screen or PicPager2Activity) on the HmPic items of pics; index counts in
     * pics and is moved to match.
     */
    public static void open(Context context, Class<? extends Activity> pager, List<?> pics, int index, boolean enableFace) {
        ArrayList<HmPic> images = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < pics.size(); i++) {
            Object item = pics.get(i);
            if (item instanceof HmPic) {
                // Only HmPic items before index count, so the start matches the picture's place in
                // the filtered list. Example: pics = [A, header, B, C] with A, B and C as HmPic
                // and index 3 gives start 2, which is C's position in images = [A, B, C].
                if (i < index) {
                    start++;
                }
                images.add((HmPic) item);
            }
        }
        Intent intent = new Intent(context, pager);
        // The list goes in as a Serializable extra, which onCreate reads back with
        // getSerializableExtra.
        intent.putExtra("images", images);
        intent.putExtra("intro_index", start);
        intent.putExtra("enable_face", enableFace);
        // Android requires a new task flag when an activity is started from a context that is not
        // an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Gives the inner listeners the base-class context for LocalBroadcastManager.getInstance.
     */
    public static final KBaseActivity contextOf(PicPagerActivity picpageractivity) {
        return picpageractivity.mContext;
    }

    /**
     * Called directly by downloadThis, and by EasyPermissions once request code 101 is granted. It
     * either sets the wallpaper from the file or starts the download.
     */
    @AfterPermissionGranted(101)
    public final void download() {
        String s;
        // localPath is only meaningful here because refreshDownloadState set both it and
        // downloaded for the current picture.
        if (downloaded) {
            s = localPath;
            boolean flag = TextUtils.isEmpty(s);
            if (flag) {
                ToastUtils.showToast(this, "图片为空");
                return;
            } else {
                WallpaperManager mWallManager = WallpaperManager.getInstance(this);
                try {
                    // decodeFile returns null for a file it cannot decode, which leads to the
                    // failure toast and leaves the wallpaper unchanged.
                    Bitmap mBitmap = BitmapFactory.decodeFile(s);
                    if ((mBitmap != null) && (mWallManager != null)) {
                        mWallManager.setBitmap(mBitmap);
                        Toast.makeText(this, "已经设置成手机桌面，返回桌面看看吧", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "设置失败，请打开相册点击图片设置", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    Toast.makeText(this, "设置失败，请打开相册点击图片设置", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        } else {
            ensureDownloaded();
        }
    }

    public final void downloadThis(View view) {
        // From API 29 the image goes through the loader and DownloadRequestListener without asking
        // for WRITE_EXTERNAL_STORAGE, and once it is there download() sets it as the wallpaper;
        // older versions need that permission before writing the file.
        if (Build.VERSION.SDK_INT >= 29 && !downloaded) {
            Glide.with(getCtx()).asBitmap().load(((HmPic) picList.get(currentIndex)).url).into(new DownloadRequestListener(this, 4));
        } else if (Build.VERSION.SDK_INT >= 29 || AppContextHolder.hasPermissions((Context) this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            download();
        } else {
            String title = "请允许" + this.getString(R.string.app_name) + "访问存储卡以下载图片文件";
            // 101 ties this request to the @AfterPermissionGranted(101) handler on download().
            AppContextHolder.requestPermissions(this, title, 101, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    /**
     * Opens FaceAnyActivity for the current picture's URL. Blank URLs, including whitespace-only
     * ones, are ignored.
     */
    public final void faceAny(View view) {
        Context ctx = getCtx();
        String url = ((HmPic) picList.get(currentIndex)).url;
        if (!StringsKt.isBlank(url)) {
            Intent intent = new Intent(ctx, FaceAnyActivity.class);
            intent.putExtra("url", url);
            ctx.startActivity(intent);
        }
    }

    /**
     * Returns the target path in every case. If the file exists, it shows the path, updates the
     * download state and continues a pending QQ share. Otherwise it starts DownloadService and
     * returns before the file exists.
     */
    public final String ensureDownloaded() {
        String str = computeLocalPath();
        File file = new File(str);
        boolean exit = file.exists();
        if (exit) {
            ToastUtils.showToast(mContext, "已保存在:" + str);
            // Sets downloaded, so the next tap on the download button sets the wallpaper.
            refreshDownloadState();
            // A non-empty shareUrl means shareQQ started this call, so the existing file is shared
            // right away.
            boolean shouldShare = shareUrl.length() > 0;
            if (shouldShare) {
                imageLocalPath = str;
                shareToQqSdk();
                return str;
            }
        } else {
            String start = getString(R.string.downloading);
            ToastUtils.showToast(mContext, start);
            // Downloads to the same path that computeLocalPath gives, so a later
            // refreshDownloadState finds the file.
            DownloadService.start(mContext, ((HmPic) picList.get(currentIndex)).url, str, true);
            return str;
        }
        return str;
    }

    public final String computeLocalPath() {
        String source = ((HmPic) picList.get(currentIndex)).url;
        String name = "";
        try {
            String requestUrl = ((HmPic) picList.get(currentIndex)).url;
            String name1 = requestUrl.replace("/", "_");
            name1 = name1.replace(".", "_");
            requestUrl = name1.replace(":", "-");
            name = requestUrl;
            // Because the name depends only on the last 20 normalized characters, URLs that share
            // that tail map to the same file.
            if (name.length() > 20) {
                name = name.substring(name.length() - 20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        name = name + ".jpg";
        return AppFiles.getImagePath(name);
    }

    /**
     * Recomputes localPath for the current picture and sets the download icon, label and
     * downloaded flag from whether that file exists. It runs on every bindPicInfo, so the flag
     * follows the page.
     */
    public final void refreshDownloadState() {
        localPath = this.computeLocalPath();
        File localFile = new File(localPath);
        boolean exists = localFile.exists();
        if (exists) {
            ImageView iv = downloadIcon;
            if (iv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iv_pic_download");
                throw null;
            }
            iv.setImageResource(R$drawable.ic_phone_round);
            TextView tv = downloadText;
            if (tv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_pic_download");
                throw null;
            }
            tv.setText("设置壁纸");
            // From now on download() treats localPath as the wallpaper source.
            downloaded = true;
        } else {
            ImageView iv = downloadIcon;
            if (iv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iv_pic_download");
                throw null;
            }
            iv.setImageResource(R$drawable.ic_download_white);
            TextView tv = downloadText;
            if (tv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_pic_download");
                throw null;
            }
            tv.setText(getString(R.string.download));
            downloaded = false;
        }
    }

    /**
     * Refills the bottom sheet for picList[currentIndex]. An out-of-range index changes nothing.
     * Each optional field hides its view when empty, so values from the previously bound picture
     * never stay on screen.
     */
    public final void bindPicInfo() {
        int index = currentIndex;
        if ((index >= 0) && (index <= picList.size() - 1)) {
            HmPic pic = (HmPic) picList.get(currentIndex);
            TextView tv = descText;
            if (tv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_desc");
                throw null;
            }
            String content = pic.description;
            // Turns literal backslash-n sequences in the stored description into real line breaks.
            tv.setText(content.replace("\\n", "\n"));
            // The text is set again only when the description is non-empty. An empty description
            // hides the view.
            if (((!TextUtils.isEmpty(pic.description)))) {
                tv = descText;
                if (tv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_desc");
                    throw null;
                }
                content = pic.description;
                tv.setText(content.replace("\\n", "\n"));
                tv = descText;
                if (tv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_desc");
                    throw null;
                }
                tv.setVisibility(View.VISIBLE);
            } else {
                tv = descText;
                if (tv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_desc");
                    throw null;
                }
                tv.setVisibility(View.GONE);
            }
            tv = likeCountText;
            if (tv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tv_like_count");
                throw null;
            }
            content = String.valueOf(pic.likeCount);
            tv.setText(content);
            // uploader is shown only for non-anonymous pictures with a display name
            userInfo:
            {
                if (!pic.isAnonymous) {
                    User user = pic.user;
                    CharSequence content1 = null;
                    if (user != null) {
                        content1 = user.getDisplayName();
                    }
                    if (content1 != null) {
                        tv = userText;
                        if (tv == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tv_user");
                            throw null;
                        }
                        user = pic.user;
                        String displayName = user.getDisplayName();
                        tv.setText("上传:" + displayName);
                        LinearLayout ll = userLayout;
                        if (ll == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ll_user");
                            throw null;
                        }
                        ll.setVisibility(View.VISIBLE);
                        // Leaves the block so the shared hide step below runs only for anonymous
                        // pictures or pictures without a name.
                        break userInfo;
                    }
                }
                LinearLayout ll = userLayout;
                if (ll == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ll_user");
                    throw null;
                }
                ll.setVisibility(View.GONE);
            }
            View view;
            if (!TextUtils.isEmpty(pic.artist)) {
                view = artistText1;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_artist_1");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                tv = artistText1;
                if (tv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_artist_1");
                    throw null;
                }
                content = pic.artist;
                tv.setText(content);
                TextPaint tp = artistText1.getPaint();
                // The underline is added to the paint flags already set.
                tp.setFlags(tp.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The second artist is only considered when a first artist exists; otherwise both
                // artist views are hidden.
                if (!TextUtils.isEmpty(pic.artist2)) {
                    view = artistText2;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tv_artist_2");
                        throw null;
                    }
                    view.setVisibility(View.VISIBLE);
                    tv = artistText2;
                    if (tv == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tv_artist_2");
                        throw null;
                    }
                    content = pic.artist2;
                    tv.setText(content);
                    tp = artistText2.getPaint();
                    tp.setFlags(tp.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    view = artistText2;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tv_artist_2");
                        throw null;
                    }
                    view.setVisibility(View.GONE);
                }
            } else {
                view = artistText1;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_artist_1");
                    throw null;
                }
                view.setVisibility(View.GONE);
                view = artistText2;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_artist_2");
                    throw null;
                }
                view.setVisibility(View.GONE);
            }
            // A picture without an objectId cannot take part in a Bmob relation, so the like
            // button and count are hidden for it.
            String objectId = pic.getObjectId();
            if (((TextUtils.isEmpty(objectId)))) {
                view = likeButton;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lb");
                    throw null;
                }
                view.setVisibility(View.GONE);
                view = likeCountText;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_like_count");
                    throw null;
                }
                view.setVisibility(View.GONE);
            } else {
                view = likeButton;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lb");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                view = likeCountText;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_like_count");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                // The button shows liked only when a user is signed in and likedPics contains this
                // picture. Without a user it is always cleared.
                User user = currentUser;
                LikeButton button = likeButton;
                if (user != null) {
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lb");
                        throw null;
                    }
                    boolean liked = likedPics.contains(picList.get(currentIndex));
                    button.setLiked(Boolean.valueOf(liked));
                } else {
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("lb");
                        throw null;
                    }
                    button.setLiked(Boolean.valueOf(false));
                }
            }
            // The address row appears only for a non-empty address.
            if (!TextUtils.isEmpty(pic.address)) {
                view = addressLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ll_address");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                tv = addressText;
                if (tv == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tv_address");
                    throw null;
                }
                tv.setText(pic.address);
            } else {
                view = addressLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ll_address");
                    throw null;
                }
                view.setVisibility(View.GONE);
            }
            // The role row is shown when character is not blank. Its title is always the role
            // string, and its name is the character value.
            String character = pic.character;
            boolean empty = StringsKt.isBlank(character);
            View ll = facePatternLayout;

            if (!empty) {
                ll.setVisibility(View.VISIBLE);
                tv = facePatternNameText;
                tv.setText(pic.character);
                TextView tp = facePatternTitleText;
                String role = getString(R.string.role);
                tp.setText(role);
            } else {
                if (ll == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ll_facepattern");
                    throw null;
                }
                ll.setVisibility(View.GONE);
            }
            // Both run after the fields are bound, so the download label and the face button match
            // the picture now shown.
            refreshDownloadState();
            updateFaceButton();
        }
    }

    /**
     * Shares one picture at a time: isSharing stays set until ShareListener hears that the share
     * ended.
     */
    public final void shareToQqSdk() {
        if (isSharing) {
            return;
        }
        // Set before the SDK call. ShareListener, given this activity, receives the end of the
        // share.
        isSharing = true;
        Bundle bundle = new Bundle();
        bundle.putString("imageLocalUrl", imageLocalPath);
        bundle.putString("appName", getString(R.string.app_name));
        bundle.putInt("req_type", 5);
        // A Tencent instance is created for the configured app id on each call. The share uses the
        // activity context and the bundle built above.
        Tencent.createInstance(getString(R.string.qq_app_id), mContext).shareToQQ(mContext, bundle, new ShareListener(this, 1));
    }


    /**
     * In BottomSheetBehavior, 3 is STATE_EXPANDED and 4 is STATE_COLLAPSED. Any state other than
     * expanded, including dragging or settling, expands the sheet. The handle arrow points the way
     * the next tap will move the sheet.
     */
    public final void toggleBottomSheet() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        if (behavior.getState() == 3) {
            behavior.setState(4);
            ((ImageView) findViewById(R.id.iv_handler)).setImageResource(R$drawable.ic_arrow_up_white);
        } else {
            behavior.setState(3);
            ((ImageView) findViewById(R.id.iv_handler)).setImageResource(R$drawable.ic_arrow_down_white);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window is made full screen with a fully transparent status bar (alpha 00) and a
        // black navigation bar.
        transparentStatusBarFullScreen();
        getWindow().setStatusBarColor(Color.parseColor("#00ffffff"));
        getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        setContentView(R.layout.activity_pic_pager);
        View view = (View) findViewById(R.id.ic_ec);
        this.ecIcon = (ImageView) view;
        view = (View) findViewById(R.id.iv_pic_download);
        this.downloadIcon = (ImageView) view;
        view = (View) findViewById(R.id.iv_share_qq);
        this.shareQqIcon = (ImageView) view;
        view = (View) findViewById(R.id.iv_share_wechat);
        this.shareWechatIcon = (ImageView) view;
        view = (View) findViewById(R.id.iv_share_wechat_moment);
        this.shareMomentIcon = (ImageView) view;
        view = (View) findViewById(R.id.lb);
        this.likeButton = (LikeButton) view;
        view = (View) findViewById(R.id.ll_address);
        this.addressLayout = (LinearLayout) view;
        view = (View) findViewById(R.id.ll_face);
        this.faceLayout = (LinearLayout) view;
        view = (View) findViewById(R.id.ll_facepattern);
        this.facePatternLayout = (LinearLayout) view;
        view = (View) findViewById(R.id.ll_user);
        this.userLayout = (LinearLayout) view;
        view = (View) findViewById(R.id.tv_address);
        this.addressText = (TextView) view;
        view = (View) findViewById(R.id.tv_artist_1);
        this.artistText1 = (TextView) view;
        view = (View) findViewById(R.id.tv_artist_2);
        this.artistText2 = (TextView) view;
        view = (View) findViewById(R.id.tv_desc);
        this.descText = (TextView) view;
        view = (View) findViewById(R.id.tv_facepattern_name);
        this.facePatternNameText = (TextView) view;
        view = (View) findViewById(R.id.tv_facepattern_title);
        this.facePatternTitleText = (TextView) view;
        view = (View) findViewById(R.id.tv_like_count);
        this.likeCountText = (TextView) view;
        view = (View) findViewById(R.id.tv_pic_download);
        this.downloadText = (TextView) view;
        view = (View) findViewById(R.id.tv_share_qq);
        this.shareQqText = (TextView) view;
        view = (View) findViewById(R.id.tv_share_wechat);
        this.shareWechatText = (TextView) view;
        view = (View) findViewById(R.id.tv_share_wechat_moment);
        this.shareMomentText = (TextView) view;
        view = (View) findViewById(R.id.tv_user);
        this.userText = (TextView) view;
        view = (View) findViewById(R.id.vp_pic);
        this.picPager = (ViewPager) view;
        Intent intent = getIntent();
        Serializable content = intent.getSerializableExtra("images");
        // A missing, non-list or empty "images" extra finishes the screen at once, so none of the
        // setup below runs and picList is never empty afterwards.
        if (content != null && content instanceof ArrayList && !((Collection) content).isEmpty()) {
            picList = (ArrayList) content;// ViewPager数据
            ViewPager pager = picPager;
            pager.setAdapter(pagerAdapter);
            pager = picPager;
            pager.addOnPageChangeListener(new PicPageChangeListener(this, 2));
            intent = getIntent();
            int indexInt = intent.getIntExtra("intro_index", DEFAULT_INDEX);// ViewPager下标
            // currentIndex is set before setCurrentItem and bindPicInfo, so the first bind shows
            // the requested picture.
            this.currentIndex = indexInt;
            pager = picPager;
            pager.setCurrentItem(indexInt, true);// ViewPager 初始化下标
            LikeButton button = likeButton;
            button.setOnLikeListener(new PicPagerLikeListener(this));// 喜欢按钮监听
            // The sheet is filled first and then flipped once from whatever state the layout
            // starts in.
            bindPicInfo();
            toggleBottomSheet();
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_list_updated");
            filter.addAction("hmm_download_progress");
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mContext);
            // The receiver listens for list updates and download progress until onDestroy
            // unregisters it.
            manager.registerReceiver(downloadReceiver, filter);// 图片更新/下载进度接收器

            // Unlike bindPicInfo, which checks for an empty objectId, this only checks for null.
            // An empty objectId keeps the icon visible.
            if (((HmPic) picList.get(currentIndex)).getObjectId() == null) {
                view = ecIcon;
                view.setVisibility(View.GONE);// 隐藏：EC按钮
            }
            view = ecIcon;
            view.setOnClickListener(new PicPagerActionListener(this, 0));// EC按钮点击
            findViewById(R.id.iv_handler).setOnClickListener(new PicPagerActionListener(this, 1));
            boolean flag = AppContextHolder.isQqShareHidden(this);
            // 是否显示QQ分享
            if ((!flag) && (AppUtils.isQqInstalled(getCtx()))) {
                view = shareQqIcon;
                view.setVisibility(View.VISIBLE);
                view = shareQqText;
                view.setVisibility(View.VISIBLE);
            }
            // 是否显示微信分享
            if ((!WXShareCenterKt.isWechatInstalled(getCtx()))) {
                view = shareWechatIcon;
                view.setVisibility(View.GONE);
                view = shareWechatText;
                view.setVisibility(View.GONE);
                view = shareMomentIcon;
                view.setVisibility(View.GONE);
                view = shareMomentText;
                view.setVisibility(View.GONE);
            }


            updateFaceButton();
        } else {
            this.finish();
        }
    }


    /**
     * The user is loaded only while currentUser is null, so returning after signing in elsewhere
     * triggers the first load. The liked list comes from an asynchronous query of HmPic objects
     * linked to the user through the likePic relation.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (currentUser == null) {
            currentUser = (BmobUser.getCurrentUser(User.class));
            if (currentUser != null) {
                BmobQuery query = new BmobQuery();
                User tempUser = new User();
                tempUser.setObjectId((currentUser).getObjectId());
                query.addWhereRelatedTo("likePic", new BmobPointer(tempUser));
                query.findObjects(new FindListener<HmPic>() {
                    @Override
                    public void done(List<HmPic> list, BmobException e) {
                        // An error or an empty result clears the button but keeps the old
                        // likedPics. A non-empty result replaces the list and sets the button for
                        // the picture now shown.
                        if (e == null && list != null && !list.isEmpty()) {
                            likedPics = (ArrayList) list;
                            likeButton.setLiked(likedPics.contains(picList.get(currentIndex)));
                        } else {
                            likeButton.setLiked(Boolean.valueOf(false));
                        }
                    }
                });
            }

        }
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(mContext);
        // Pairs with the registration in onCreate.
        manager.unregisterReceiver(downloadReceiver);
    }

    /**
     * Both the remote switch "should_show_face_ai" and the launch extra "enable_face" must be on.
     * Example: if open() was called with enableFace false, the face row stays hidden whatever the
     * switch says.
     */
    public final void updateFaceButton() {
        if (AppContextHolder.isSwitchOn("should_show_face_ai") && (getIntent().getBooleanExtra("enable_face", false))) {
            faceLayout.setVisibility(View.VISIBLE);
        } else {
            faceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Updates state optimistically in two server writes. The user's likePic relation and likedPics
     * change first, and UpdateLikeListener undoes likedPics on failure. Then the picture's likes
     * relation and likeCount change, and the count is restored if that write fails.
     */
    public final void updateLike(boolean liked) {
        if (currentUser == null) {
            // A tap without a signed-in user opens login and resets the button, since nothing can
            // be saved.
            openLogin();
            likeButton.setLiked(Boolean.valueOf(false));
            return;
        }
        Object pic = picList.get(currentIndex);
        HmPic hmPic = (HmPic) pic;
        BmobRelation relations = new BmobRelation();
        if (liked) {
            relations.add(hmPic);
            likedPics.add(hmPic);
        } else {
            relations.remove(hmPic);
            likedPics.remove(hmPic);
        }
        // The relation holds only this one add or remove, so the update changes just this
        // picture's link.
        currentUser.likePic = relations;
        UpdateLikeListener likeListener = new UpdateLikeListener();
        likeListener.pic = hmPic;
        likeListener.liked = liked;
        // The listener fields are set before the update starts, because its failure path needs pic
        // and liked.
        currentUser.update(likeListener);
        relations = new BmobRelation();
        User user = currentUser;
        // Taken before the count changes. It records whether an unlike will actually lower the
        // count, so a failed unlike at zero does not add one back.
        final boolean decremented = hmPic.likeCount > 0;
        if (liked) {
            relations.add(user);
            hmPic.likeCount++;
            // The local field and the server-side atomic increment change together, keeping the
            // shown count equal to the expected server value.
            hmPic.increment("likeCount");
        } else {
            relations.remove(user);
            int likeCount = hmPic.likeCount;
            // The count never goes below zero. Example: unliking at 0 leaves it at 0 and sends no
            // decrement.
            if (likeCount > 0) {
                likeCount--;
                hmPic.likeCount = likeCount;
                hmPic.increment("likeCount", -1);
            }
        }
        TextView tv = likeCountText;
        if (tv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tv_like_count");
            throw null;
        }
        int i = hmPic.likeCount;
        String message = "" + i;
        tv.setText(message);
        // The user is added to or removed from the picture's likes relation in the same update as
        // the count.
        hmPic.setLikes(relations);
        // Only this second update rolls the count back on failure. A failed user-side update undoes
        // the local liked list change.
        hmPic.update(new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if (e != null) {
                    e.getMessage();
                    // roll back the optimistic like count change
                    if (liked) {
                        // Example: liking at 5 showed 6. On failure this returns it to 5 and
                        // queues the matching reverse increment.
                        hmPic.likeCount--;
                        hmPic.increment("likeCount", -1);
                    } else if (decremented) {
                        hmPic.likeCount++;
                        hmPic.increment("likeCount");
                    }

                    TextView tv = likeCountText;
                    String content = "" + hmPic.likeCount;
                    tv.setText(content);

                    return;
                }
                // On success, listeners for "action_refresh" are told to reload.
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance((PicPagerActivity.contextOf(PicPagerActivity.this)));
                Intent action = new Intent();
                action.setAction("action_refresh");
                manager.sendBroadcast(action);
            }
        });
    }

    /**
     * Marks a QQ share as pending and makes sure the file exists. If the file is already on disk
     * the share goes out at once; otherwise a download starts to the same path.
     */
    public final void shareQQ(View view) {
        String source = ((HmPic) picList.get(currentIndex)).url;
        shareUrl = source;
        String fileName = ensureDownloaded();
        // Stores the same path ensureDownloaded returns, whether or not the file exists yet.
        imageLocalPath = fileName;
    }

    public final void shareWechat(View view) {
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        KBaseActivity context = mContext;
        // The only difference from shareWechatMoment is the first sharePic argument, false here
        // and true there.
        companion.getInstance(context).sharePic(false, (HmPic) picList.get(currentIndex));
    }

    public final void shareWechatMoment(View view) {
        WXShareCenter.Companion companion = WXShareCenter.Companion;
        KBaseActivity context = mContext;
        companion.getInstance(context).sharePic(true, (HmPic) picList.get(currentIndex));
    }


    /**
     * Broadcasts action_list_updated once the user's likePic relation has been saved; on failure
     * the local liked list change is undone.
     */
    public final class UpdateLikeListener extends UpdateListener {
        /**
         * Set by updateLike after construction. With pic null, a failure changes nothing.
         */
        private HmPic pic;
        private boolean liked;

        public UpdateLikeListener() {
        }

        @Override
        public final void done(BmobException e) {
            if (e == null) {
                // Success tells "action_list_updated" receivers, including this screen's own
                // downloadReceiver, that the liked list changed.
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(PicPagerActivity.contextOf(PicPagerActivity.this));
                Intent intent = new Intent();
                intent.setAction("action_list_updated");
                manager.sendBroadcast(intent);
            } else if (pic != null) {
                // Undoes the optimistic change to likedPics: a failed like removes the picture,
                // and a failed unlike adds it back.
                if (liked) {
                    likedPics.remove(pic);
                } else {
                    likedPics.add(pic);
                }
                // The button follows the picture shown now, which may differ from pic if the user
                // has paged since the tap.
                likeButton.setLiked(likedPics.contains(picList.get(currentIndex)));
            }
        }
    }
}
