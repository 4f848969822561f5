/*
 * Builds a Handler on a given Looper, preferring an asynchronous one: on API 28 and later through
 * a reflective call to Handler.createAsync, earlier through the hidden constructor with its async
 * flag set, and otherwise a plain Handler. A static initializer creates such a handler on the main
 * looper, wraps it in a HandlerScheduler and holds success or failure in an Outcome.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;

public abstract class MainHandler {
    private static volatile Choreographer choreographer;

    public static final Handler createMainHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Object handler = Handler.class.getDeclaredMethod("createAsync", Looper.class).invoke(null, looper);
                return (Handler) handler;
            } else {
                // the hidden async constructor may be missing; fall back to a plain handler
                try {
                    Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                    return constructor.newInstance(looper, null, true);
                } catch (NoSuchMethodException e) {
                    return new Handler(looper);
                }
            }
        } catch (Throwable e) {
            // Reflection exceptions, including InvocationTargetException, are rethrown unchanged
            // as unchecked throwables.
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable unchanged, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        Object result;
        try {
            result = Outcome.constructor_impl(new HandlerScheduler(createMainHandler(Looper.getMainLooper()), false));
        } catch (Throwable e) {
            // Catching here keeps an error from aborting class initialization.
            result = Outcome.constructor_impl(new OutcomeFailure(e));
        }

        // A failed outcome leaves the scheduler null.
        HandlerScheduler mainScheduler = (HandlerScheduler) (Outcome.isFailure_impl(result) ? null : result);
    }
}
