package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling the image chooser answers the page's file input with nothing, so it can ask again.
 */
public final class ChooserCancelListener implements DialogInterface.OnCancelListener {
    public final WebViewHolder holder;

    public ChooserCancelListener(WebViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (holder.fileChooserCallback != null) {
            holder.fileChooserCallback.onReceiveValue(null);
            holder.fileChooserCallback = null;
        }
    }
}
