/*
 * Shares a web page through WXShareCenter when it reports itself installed, and otherwise through
 * an Android chooser of text/plain senders. It also opens a picture list at a given index in
 * PicPagerActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telnovan.huangmei.mvvm.image.PicPagerActivity;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import java.util.List;

/**
 * Sharing a web page (WeChat when it is installed, the system share sheet otherwise) and the
 * picture preview.
 */
public final class PartCallback {
    private PartCallback() {
    }

    public static void share(Context context, String url, String title, String content, String imageUrl) {
        WXShareCenter center = WXShareCenter.getInstance(context);
        if (center.isInstalled()) {
            // This path returns early, so the chooser below runs only when isInstalled() is false.
            center.share(url, title, content, imageUrl);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null or empty title sends the bare URL; otherwise title "A" and url "u" give "A u".
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(title) ? url : title + " " + url);
        Intent chooser = Intent.createChooser(intent, title);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as a Service.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void preview(Context context, List<?> pics, int index) {
        PicPagerActivity.open(context, PicPagerActivity.class, pics, index, true);
    }
}
