/*
 * Handler on the main looper that sends SplashActivity on to the home screen whenever it receives
 * a message.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.telnovan.huangmei.ui.SplashActivity;

/**
 * The splash screen's timer (TaskHandler's type 3).
 */
public final class SplashHandler extends Handler {
    public final Object target;

    public SplashHandler(SplashActivity activity) {
        super(Looper.getMainLooper());
        this.target = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        SplashActivity activity = (SplashActivity)target;
        int counter = SplashActivity.counter;
        // This runs for every message, whatever its what or the counter value.
        activity.directToHome(null);
        super.handleMessage(message);
    }
}
