/*
 * Handles clicks on the privacy dialog in one of two modes, chosen by constructor argument order.
 * (dialog, activity) gives mode 0, which only dismisses the dialog and finishes the activity.
 * (activity, dialog) gives mode 1, which first stores "privacy" as false and initializes the
 * application. It then opens HomeActivity and finally dismisses and finishes the same way.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.framework.PrivacyDialogActivity;
import com.telnovan.huangmei.ui.HomeActivity;

public final class PrivacyClickListener implements View.OnClickListener {

    public final int mode;
    public final AlertDialog dialog;
    public final PrivacyDialogActivity activity;

    public PrivacyClickListener(AlertDialog alertDialog, PrivacyDialogActivity privacyDialogActivity) {
        this.mode = 0;
        this.dialog = alertDialog;
        this.activity = privacyDialogActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int requestCode = PrivacyDialogActivity.REQUEST_CODE;

                this.dialog.dismiss();
                this.activity.finish();
                return;
            }
            default: {
                int requestCode = PrivacyDialogActivity.REQUEST_CODE;

                // The flag is written before application initialization and before HomeActivity
                // starts.
                AppContextHolder.putBoolean("privacy", false);
                BaseApplication.initialize();

                PrivacyDialogActivity privacyDialogActivity = this.activity;
                // HomeActivity is started from the activity's context before the dialog is
                // dismissed and the activity finishes.
                privacyDialogActivity.startActivity(new Intent(privacyDialogActivity.getCtx(), HomeActivity.class));
                this.dialog.dismiss();
                this.activity.finish();
                return;
            }
        }
    }

    /**
     * Same two arguments as the first constructor in swapped order, which selects mode 1.
     */
    public PrivacyClickListener(PrivacyDialogActivity privacyDialogActivity, AlertDialog alertDialog) {
        this.mode = 1;
        this.activity = privacyDialogActivity;
        this.dialog = alertDialog;
    }
}
