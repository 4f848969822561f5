/*
 * Runs one of two jobs chosen by kind. Kind 0 trims a disk cache under its lock and rebuilds it
 * when needed. Any other kind resolves a host name to its list of addresses.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final Object target;
    public final int kind;

    public CallableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (kind) {
            case 0:
                DiskCache cacheStrategy = (DiskCache) target;
                // Holding the cache's monitor makes the writer check, the trim and the rebuild one
                // step for other code that locks the same cache.
                synchronized (cacheStrategy) {
                    DiskCache cache = (DiskCache) this.target;
                    if (cache.writer != null) {
                        cache.trimToSize();
                        if (cache.needsRebuild()) {
                            cache.rebuild();
                            cache.operationCount = 0;
                        }
                    }
                }
                return null;
            default:
                // This is a blocking lookup. An unknown host throws UnknownHostException, an
                // IOException that call declares.
                return Arrays.asList(InetAddress.getAllByName((String) this.target));
        }
    }

}
