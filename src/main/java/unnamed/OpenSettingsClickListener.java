/*
 * Dialog button listener that opens the system notification settings for its activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.telnovan.huangmei.framework.KBaseActivity;

public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final KBaseActivity activity;
    public final int kind;

    public OpenSettingsClickListener(KBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Neither the button index nor kind is read; every click opens the activity's notification
        // settings.
        NotificationSettings.openNotificationSettings(this.activity);
    }
}
