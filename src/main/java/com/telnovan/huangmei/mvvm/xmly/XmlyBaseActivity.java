/*
 * Base for screens that share a track. shareTrack picks the first non-empty URL from the track's
 * play and download links, loads a bitmap with Glide, and builds a share dialog from the
 * share_pannel layout once the bitmap is ready. The image comes from the sharePic URL when set,
 * otherwise from the bundled logo drawable. Without any URL only a toast appears and nothing is
 * loaded. albumBrowseRecords builds a browse-record parameter map for one album.
 */
package com.telnovan.huangmei.mvvm.xmly;

import android.graphics.Bitmap;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.couplower.kun.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

import java.util.HashMap;

import kotlin.jvm.internal.Ref;
import unnamed.AppUtils;
import unnamed.DialogActionListener;
import unnamed.OtherShareClickListener;
import unnamed.SharePanelClickListener;
import unnamed.ShareData;
import unnamed.ToastUtils;

public abstract class XmlyBaseActivity extends KBaseActivity {

    /**
     * An empty value selects the bundled logo; null is not accepted, since shareTrack calls
     * length() on it.
     */
    private String sharePic = "";

    public final String getSharePic() {
        return this.sharePic;
    }

    public final void setSharePic(String sharePic) {

        this.sharePic = sharePic;
    }

    public final void shareTrack(final Track track) {

        String url = null;

        // Array order is the priority: playUrl64 first, download URL last. Example: with playUrl64
        // empty and playUrl32 set, the loop stops at index 1 and playUrl32 is shared.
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
            // Copied into a final local so the anonymous target can capture it.
            final String shareUrl = url;
            // Everything in this target runs only after Glide delivers the bitmap, so no dialog
            // appears until the image load completes.
            SimpleTarget target = (SimpleTarget) (new SimpleTarget() {
                public void onResourceReady(Bitmap resource, Transition transition) {

                    KBaseActivity context = XmlyBaseActivity.this.mContext;
                    ShareData shareData = new ShareData();
                    // The empty defaults are overwritten at once by the track title and the chosen
                    // URL.
                    shareData.title = "";
                    shareData.url = "";
                    shareData.title = track.getTrackTitle();
                    shareData.url = shareUrl;
                    shareData.bitmap = resource;
                    // Type 1 is non-zero, so the check below hides the row of other share options.
                    shareData.type = 1;

                    // The click listeners receive this holder rather than the dialog itself; its
                    // element is filled by builder.show() before any listener is attached.
                    Ref.ObjectRef dialogRef = new Ref.ObjectRef();

                    View root = LayoutInflater.from(context).inflate(R.layout.share_pannel, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Back presses and outside taps don't close the dialog; the Cancel button is
                    // its built-in way out.
                    builder.setCancelable(false);
                    builder.setView(root);
                    builder.setNegativeButton("取消", new DialogActionListener(11));
                    builder.setTitle("分享:《" + shareData.title + "》");
                    dialogRef.element = builder.show();

                    if (shareData.type != 0) {
                        ((LinearLayout) root.findViewById(R.id.ll_share_other)).setVisibility(View.GONE);
                    }

                    // pad the panel above an on-screen navigation bar
                    boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
                    boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                    if (!hasMenuKey && !hasBackKey && AppUtils.getNavigationBarHeight(context) > 0) {
                        ((LinearLayout) root.findViewById(R.id.ll_share_content)).setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(context));
                    }

                    // The friend and moment buttons share one listener class, told apart by 0 and
                    // 1, and get the same shareData and dialog holder.
                    root.findViewById(R.id.iv_share_wechat_friend).setOnClickListener(new SharePanelClickListener(shareData, context, dialogRef, 0));
                    root.findViewById(R.id.iv_share_wechat_moment).setOnClickListener(new SharePanelClickListener(shareData, context, dialogRef, 1));
                    root.findViewById(R.id.iv_share_other).setOnClickListener(new OtherShareClickListener(context, dialogRef));

                }

                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    // Glide calls this raw-typed overload; it casts to Bitmap and forwards to the
                    // typed one above.
                    this.onResourceReady((Bitmap) resource, transition);
                }
            });

            // sharePic picks only the image source; the shared title and URL are the same either
            // way.
            if (sharePic.length() == 0) {
                RequestBuilder<Bitmap> b = Glide.with(mContext).asBitmap();
                RequestBuilder<Bitmap> glideRequest = b.load(R$drawable.ic_logo_rec);
                glideRequest.into(target);
            } else {
                RequestBuilder<Bitmap> g = Glide.with(mContext).asBitmap().load(this.sharePic);
                g.into(target);
            }
        } else {
            // Reached when all five URLs are null or empty.
            ToastUtils.showToast(this.mContext, "获取分享链接失败");

        }
    }

    public void albumBrowseRecords(String albumId) {
        HashMap params = new HashMap();
        long now = System.currentTimeMillis();
        // albumId is inserted unquoted. Example: albumId "42" with now 5000 gives
        // [{"album_id":42,"browsed_at":5000}].
        String tmp = "[{\"album_id\":" + albumId + ",\"browsed_at\":" + now + "}]";
        params.put("browse_records", tmp);
    }

}
