package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts from any thread: the message is shown on the main thread.
 */
public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showToast(Context context, String message) {
        if (context != null) {
            MAIN.post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showLongToast(Context context, String message) {
        if (context != null) {
            MAIN.post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
        }
    }
}
