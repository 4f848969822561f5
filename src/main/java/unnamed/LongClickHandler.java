package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.WebActivity;

/**
 * Long presses on the web page: kind 0 (the toolbar) publishes the page as a home ad; kind 1 (the
 * WebView) copies the address of a pressed link and leaves other presses to the WebView.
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
}
