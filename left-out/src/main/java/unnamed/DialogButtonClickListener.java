/*
 * Closes a dialog when one of its buttons is clicked, then passes the stored JSON object to the
 * callback given at construction.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import org.json.JSONObject;

public final class DialogButtonClickListener extends BaseDialogClickListener {
    public final CallbackListener listener;
    public final JSONObject json;

    public DialogButtonClickListener(Dialog dialog, CallbackListener callbackListener, JSONObject jsonObject) {
        super(dialog);
        this.listener = callbackListener;
        this.json = jsonObject;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // The callback may be null; the dialog is still dismissed first, so it is gone before any
        // callback code runs.
        CallbackListener callbackListener = this.listener;
        if (callbackListener != null) {
            callbackListener.onComplete(this.json);
        }
    }
}
