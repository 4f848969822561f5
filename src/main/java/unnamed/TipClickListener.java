package unnamed;

import android.view.View;

import com.telnovan.huangmei.framework.WebActivity;

/**
 * The web page's bottom buttons: kind 0 "compatible mode" opens the page in the system browser,
 * kind 1 shares the link.
 */
public final class TipClickListener implements View.OnClickListener {
    public final WebActivity activity;
    public final int kind;

    public TipClickListener(WebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            WebActivityListener.openInBrowser(activity, activity.url);
        } else {
            activity.shareLink();
        }
    }
}
