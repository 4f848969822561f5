/*
 * Two-argument callback that binds a BufferedSource and three Tracker objects and, when invoked
 * with an Integer and a Long, passes all six to one of two ZipFilesKt functions. The constructor
 * that was used picks the function: the source-first one sets mode 1, the tracker-first one sets
 * mode 0.
 */
package unnamed;

import okio.BufferedSource;
import okio.internal.ZipFilesKt;

public final class ZipEntryInvoker
        implements SuspendFunction2 {

    public final int mode;

    public final BufferedSource source;

    public final Tracker primary, secondary, tertiary;

    public ZipEntryInvoker(BufferedSource source, Tracker region, Tracker header, Tracker entry) {
        super();
        this.mode = 1;
        this.source = source;
        this.primary = region;
        this.secondary = header;
        this.tertiary = entry;
    }

    public ZipEntryInvoker(Tracker region, BufferedSource source, Tracker header, Tracker entry) {
        super();
        this.mode = 0;
        this.primary = region;
        this.source = source;
        this.secondary = header;
        this.tertiary = entry;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Both arguments are cast without checks, so anything other than an Integer and a Long
        // throws ClassCastException.
        switch (mode) {
            case 1:
                return ZipFilesKt.a(primary, source, secondary, tertiary, (Integer) arg0, (Long) arg1);
            default:
                return ZipFilesKt.c(primary, source, secondary, tertiary, (Integer) arg0, (Long) arg1);
        }
    }

}
