/*
 * Holds a new fragment registry, the given source stored in two fields that point to the same
 * object, and a Handler created with no looper argument. That Handler binds to the constructing
 * thread's Looper.
 */
package unnamed;

import android.os.Handler;

public abstract class HandlerHolder extends HostContainer {
    public final HostFragmentManager registry = new HostFragmentManager();
    public final ParentActivitySource dataSource;
    public final ParentActivitySource dataSourceRef;
    public final Handler handler;

    public HandlerHolder(ParentActivitySource dataSource) {
        Handler handler = new Handler();
        this.dataSource = dataSource;
        this.dataSourceRef = dataSource;
        this.handler = handler;
    }
}
