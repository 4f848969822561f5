/*
 * Executor whose mode picks the route: mode 0 passes each task to AndroidDns.c, and any other mode
 * runs it synchronously on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

import okhttp3.android.AndroidDns;

public final class DnsOrDirectExecutor implements Executor {
    public final int mode;

    public DnsOrDirectExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                AndroidDns.c(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
