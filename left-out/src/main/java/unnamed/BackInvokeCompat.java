/*
 * Thin wrappers over the platform back-invocation API. They fetch an activity's dispatcher,
 * register a handler at overlay priority, and unregister it again. The callback that
 * registerCallback returns is the token to pass to unregisterCallback with the same dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import j$.util.Objects;

public abstract class BackInvokeCompat {
	public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
		return activity.getOnBackInvokedDispatcher();
	}

	public static OnBackInvokedCallback registerCallback(Object dispatcher, BackHandler handler) {
		Objects.requireNonNull(handler);
		BackCallbackAdapter callback = new BackCallbackAdapter(0, handler);
		// 1000000 is the overlay priority
		BackDispatchers.asDispatcher(dispatcher).registerOnBackInvokedCallback(1000000, callback);
		return callback;
	}

	public static void unregisterCallback(Object dispatcher, Object callback) {
		// The cast throws ClassCastException if the token did not come from registerCallback.
		OnBackInvokedCallback backCallback = (OnBackInvokedCallback) callback;
		BackDispatchers.asDispatcher(dispatcher).unregisterOnBackInvokedCallback(backCallback);
	}
}
