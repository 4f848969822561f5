package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.couplower.kun.R;
import com.telnovan.huangmei.framework.WebActivity;

/**
 * Long presses on the web page: kind 0 (the toolbar) publishes the page as a home ad; kind 1 (the
 * WebView) copies the address of a pressed link, offers to save or share a pressed image, and leaves
 * other presses to the WebView.
 */
public final class LongClickHandler implements View.OnLongClickListener {
    public final WebActivity activity;
    public final int kind;

    public LongClickHandler(WebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        String text;
        if (kind == 0) {
            new Thread(new AdOrToastTask(activity, activity.url, 0)).start();
            return true;
        } else {
            WebView.HitTestResult result = ((WebView) view).getHitTestResult();
            if (result != null && (result.getType() == WebView.HitTestResult.IMAGE_TYPE
                    || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                return offerImage(result.getExtra());
            }
            if (result == null || result.getType() != WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                return false;
            }
            text = result.getExtra();
        }
        if (text == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", text));
        ToastUtils.showToast(activity, activity.getString(R.string.web_link_copied));
        return true;
    }

    /** Loads the pressed image, then asks whether to save it or share it (DialogClickListener2 kind 0). */
    private boolean offerImage(String imageUrl) {
        if (imageUrl == null) {
            return false;
        }
        Glide.with(activity).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                if (activity.isFinishing()) {
                    return;
                }
                String[] items = {activity.getString(R.string.web_image_save), activity.getString(R.string.web_image_share)};
                new AlertDialog.Builder(activity).setItems(items, new DialogClickListener2(activity, 0, bitmap)).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        return true;
    }
}
