/*
 * Dismisses the canceled dialog, calls VideoPlayerBase.releaseAll, and only then notifies the
 * stored handler, in that fixed order.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final CancelHandler kind;

    public CancelListener(CancelHandler handler) {
        this.kind = handler;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        VideoPlayerBase.releaseAll();
        this.kind.handleCancel();
    }
}
