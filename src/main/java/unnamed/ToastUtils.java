package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.core.os.ExecutorCompat;

import java.util.concurrent.Executor;

/**
 * Toasts from any thread: the message is shown on the main thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Does nothing for a null context. This differs from showLongToast only in the final
     * AdOrToastTask argument (2 here, 1 there). API 28+ uses the context's main executor; older
     * versions wrap a Handler on the main looper.
     */
    public static final void showToast(Context context, String tag) {
        if (context != null) {
            Object executor;
            if (Build.VERSION.SDK_INT >= 28) {
                executor = context.getMainExecutor();
            } else {
                Handler handler = new Handler(context.getMainLooper());
                executor = ExecutorCompat.create(handler);
            }

            ((Executor) executor).execute(new AdOrToastTask(context, tag, 2));
        }
    }

    public static final void showLongToast(Context context, String tag) {
        if (context != null) {
            Object executor;
            if (Build.VERSION.SDK_INT >= 28) {
                executor = context.getMainExecutor();
            } else {
                Handler handler = new Handler(context.getMainLooper());
                executor = ExecutorCompat.create(handler);
            }

            ((Executor) executor).execute(new AdOrToastTask(context, tag, 1));
        }
    }
}
