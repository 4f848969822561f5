/*
 * Dismisses the share dialog held in dialogRef when it is a Dialog, then opens a chooser for a
 * plain-text send that carries the app name.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.couplower.kun.R;

import kotlin.jvm.internal.Ref;

/**
 * The "other" icon of the share panel: closes the panel and opens the system share sheet.
 */
public final class OtherShareClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * Ref.ObjectRef lets the dialog be stored after this listener is built; its element is read
     * only at click time.
     */
    public final Ref.ObjectRef dialogRef;

    public OtherShareClickListener(Context context, Ref.ObjectRef dialogRef) {
        this.context = context;
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View view) {
        // A null element or one that is not a Dialog just skips the dismiss, and sharing still
        // goes ahead.
        if (dialogRef.element instanceof Dialog) {
            ((Dialog) dialogRef.element).dismiss();
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
        context.startActivity(Intent.createChooser(send, "分享"));
    }
}
