/*
 * Static forwarders to android.os.Trace for async sections, counters and the enabled check; an
 * async end must match its begin's name and cookie.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceHelper {

    public static void beginAsyncSection(String methodName, int cookie) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endAsyncSection(String methodName, int cookie) {
        Trace.endAsyncSection(methodName, cookie);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(String name, long value) {
        Trace.setCounter(name, value);
    }
}
