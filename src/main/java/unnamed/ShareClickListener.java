/*
 * Dialog button listener that dismisses the dialog, then calls the activity's shareLink. The kind
 * value is stored, but every click takes the same path.
 */
package unnamed;

import android.content.DialogInterface;

import com.telnovan.huangmei.framework.WebActivity;

/**
 * The tip dialog's share button: shares the page's link.
 */
public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final WebActivity activity;
    public final int kind;

    public ShareClickListener(WebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.shareLink();
    }
}
