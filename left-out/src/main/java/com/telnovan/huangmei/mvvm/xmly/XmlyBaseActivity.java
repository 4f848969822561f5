package com.telnovan.huangmei.mvvm.xmly;

import android.graphics.Bitmap;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.bumptech.glide.a;
import com.couplower.kun.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

import java.util.HashMap;

import unnamed.AlertDialogBuilder;
import unnamed.AlertParams;
import unnamed.AppContextHolder;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ButtonClickListener;
import unnamed.CustomBitmapTarget;
import unnamed.GlideRequest;
import unnamed.Kotlin_Utils;
import unnamed.OtherShareClickListener;
import unnamed.ShareClickListener;
import unnamed.ShareData;
import unnamed.StringUtils;
import unnamed.ThreadOrMainExecutor;
import unnamed.Tracker;
import unnamed.Transition;

/**
 * Base for screens that share tracks. sharePic is the share image URL; when it is empty, the logo
 * drawable request is used instead.
 */
public abstract class XmlyBaseActivity extends BaseActivity {

    private String sharePic = "";

    public final String getSharePic() {
        return this.sharePic;
    }

    /**
     * Must not be null, because shareTrack calls length() on it.
     */
    public final void setSharePic(String sharePic) {

        this.sharePic = sharePic;
    }

    /**
     * Picks the first usable audio URL, loads the share image, then builds the share panel once
     * the bitmap is ready. With no URL, only a toast is shown.
     */
    public final void shareTrack(final Track track) {

        ThreadOrMainExecutor executor = AppContextHolder.executor;
        String url = null;

        // The array order is the priority: earlier URL kinds win, and the download URL is tried
        // last.
        final String[] strs = new String[]{track.getPlayUrl64(), track.getPlayUrl32(), track.getPlayUrl64M4a(), track.getPlayUrl24M4a(), track.getDownloadUrl()};
        int i = 0;
        int len = strs.length;

        // first non-empty play or download URL
        while (i < len) {
            String s = strs[i];
            if (!(s == null || s.length() == 0)) {
                url = s;
                break;
            }

            ++i;
        }

        if (!(url == null || url.length() == 0)) {
            // This is copied into a final local so the anonymous target can capture it.
            final String shareUrl = url;
            CustomBitmapTarget target = (CustomBitmapTarget) (new CustomBitmapTarget() {
                public void onResourceReady(Bitmap resource, Transition transition) {

                    BaseActivity context = XmlyBaseActivity.this.mContext;
                    ShareData shareData = new ShareData();
                    shareData.title = "";
                    shareData.url = "";
                    shareData.title = track.getTrackTitle();
                    shareData.url = shareUrl;
                    shareData.bitmap = resource;
                    shareData.type = 1;

                    // Holder for the dialog, filled after create(), so the click listeners built
                    // below can reach it.
                    Tracker dialogRef = new Tracker();

                    View root = LayoutInflater.from(context).inflate(R.layout.share_pannel, null);

                    AlertDialogBuilder builder = new AlertDialogBuilder(context);
                    ((AlertParams) builder.params).cancelable = false;
                    ((AlertParams) builder.params).view = root;
                    // The panel is not cancelable, so the back key or an outside tap will not
                    // dismiss it.
                    builder.setButton("取消", new ButtonClickListener(11));
                    ((AlertParams) builder.params).title = StringUtils.concat("分享:《", (String) shareData.title, "》");
                    dialogRef.element = builder.create();

                    // type is always set to 1 above, so the "other" share row is always hidden
                    // here.
                    if (shareData.type != 0) {
                        ((LinearLayout) root.findViewById(R.id.ll_share_other)).setVisibility(View.GONE);
                    }

                    // pad the panel above an on-screen navigation bar
                    boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
                    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                    if (!hasMenuKey && !hasBackKey && AppUtils.getNavigationBarHeight(context) > 0) {
                        ((LinearLayout) root.findViewById(R.id.ll_share_content)).setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(context));
                    }

                    // Only the last argument differs between these two: 0 on the friend icon, 1 on
                    // the moment icon.
                    root.findViewById(R.id.iv_share_wechat_friend).setOnClickListener(new ShareClickListener(shareData, context, dialogRef, 0));
                    root.findViewById(R.id.iv_share_wechat_moment).setOnClickListener(new ShareClickListener(shareData, context, dialogRef, 1));
                    root.findViewById(R.id.iv_share_other).setOnClickListener(new OtherShareClickListener(context, dialogRef));

                }

                // Generic entry from the image loader; it casts and forwards to the Bitmap
                // overload.
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    this.onResourceReady((Bitmap) resource, transition);
                }
            });

            if (sharePic.length() == 0) {
                GlideRequest b = a.e(mContext).b();
                GlideRequest glideRequest = b.thumbnail(b.load(R$drawable.ic_logo_rec));
                glideRequest.into(target, null, glideRequest, executor);
            } else {
                GlideRequest g = a.e(mContext).b().load(this.sharePic);
                g.into(target, null, g, executor);
            }
        } else {
            Kotlin_Utils.showToast(this.mContext, "获取分享链接失败");

        }
    }

    /**
     * Builds a one-element JSON array. albumId goes in unquoted, so it must be numeric for valid
     * JSON. For example, "42" at 1000 ms gives [{"album_id":42,"browsed_at":1000}].
     */
    public void albumBrowseRecords(String albumId) {
        HashMap params = new HashMap();
        long now = System.currentTimeMillis();
        String tmp = "[{\"album_id\":" + albumId + ",\"browsed_at\":" + now + "}]";
        params.put("browse_records", tmp);
    }

}
