/*
 * Filters log entries and passes the ones that get through to a subclass's write. The level
 * bitmask and enabled switch are volatile, so log sees changes made on other threads.
 */
package unnamed;

public abstract class BaseLogger {
    public volatile int level;
    public volatile boolean enabled;
    public AppHelper fallback;

    public abstract void write(int i, Thread thread, long j, String str, String str2, Throwable th);

    // Only forwards entries whose level bits are all enabled.
    public final void log(int i, Thread thread, long j, String str, String str2, Throwable th) {
        if (!enabled) {
            return;
        }
        // Every bit of i must be set: with level 60, i of 4 or 12 passes and 2 fails.
        if ((level & i) == i) {
            write(i, thread, j, str, str2, th);
        }
    }

    public BaseLogger() {
        AppHelper defaultDecoder = AppHelper.NO_OP;
        String tag = LogTags.DEFAULT_TAG;
        this.level = 60;
        this.enabled = true;
        this.fallback = defaultDecoder;
        this.level = 60;
        this.enabled = true;
        this.fallback = defaultDecoder;
    }
}
