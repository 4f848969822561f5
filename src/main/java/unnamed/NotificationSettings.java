/*
 * Helps the user turn on notifications for this app. showNotificationDialog checks whether
 * notifications are off and, when more than a second has passed since the time stored under
 * notiDialogTime, shows a dialog whose positive button goes to OpenSettingsClickListener.
 * openNotificationSettings opens the system notification screen for this package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.BaseApplication;
import com.telnovan.huangmei.framework.KBaseActivity;

import kotlin.text.StringsKt;

public final class NotificationSettings {

    private NotificationSettings() {
    }

    public static final void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets a context that is not an
            // activity start the settings screen.
            intent.addFlags(268435456);
            // From API 26 the package goes in the EXTRA_APP_PACKAGE extra; below that, the screen
            // is given the app_package and app_uid extras instead.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                context.startActivity(intent);
            } else {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println((Object) " cxx   pushPermission problem");
        }
    }

    public static final void showNotificationDialog(KBaseActivity kBaseActivity) {
        // Nothing happens for a destroyed activity or when notifications are already enabled.
        if (!kBaseActivity.isDestroyed() && !NotificationManagerCompat.from(kBaseActivity).areNotificationsEnabled()) {
            String lastShown = AppContextHolder.getString("notiDialogTime");
            // When no time or a blank one is stored, only the current time is stored, and no
            // dialog appears on this call.
            if (lastShown != null && !StringsKt.isBlank(lastShown)) {
                long lastTime = 0L;
                try {
                    // An unparsable value leaves lastTime at 0, so the elapsed time equals the
                    // whole current epoch time and the dialog shows.
                    lastTime = Long.parseLong(lastShown);
                } catch (Exception e) {
                }
                Long elapsed = System.currentTimeMillis() - lastTime;
                if (AppContextHolder.prefs.getBoolean("DebugMode", false)) {
                    ToastUtils.showToast(BaseApplication.instance, elapsed.toString());
                }
                // Example: a stored time of 1000 ms and a current time of 1800 ms give 800 ms,
                // which is under the 1000 ms limit, so no dialog appears.
                if (System.currentTimeMillis() - lastTime >= 1000L) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(kBaseActivity);
                    String message = StringsKt.trimIndent("\n                " + kBaseActivity.getString(R.string.music_play_need_notification)
                            + "\n                ");
                    builder.setMessage(message);
                    builder.setCancelable(true);
                    builder.setPositiveButton(kBaseActivity.getString(R.string.open), new OpenSettingsClickListener(kBaseActivity, 0));
                    builder.setNegativeButton(kBaseActivity.getString(R.string.open_no), new DialogActionListener(11));
                    builder.setTitle(kBaseActivity.getString(R.string.tip));
                    builder.create().show();
                }
            } else {
                AppContextHolder.putString("notiDialogTime", String.valueOf(System.currentTimeMillis()));
            }
        }
    }
}
