/*
 * A Callable with two modes set by which constructor is used, with its Object fields cast back in
 * call according to kind. The boolean-array form (kind 0) finishes a ResolveRequest at most once
 * and schedules an update. The server form (kind 1) reports a resolver timeout to a waiting
 * ResolveState. call returns null in both modes.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ResolveTask implements Callable {
    /**
     * 0 for the finish-once form, 1 for the timeout form.
     */
    public final int kind;
    public final Object resolver;
    public final Object state;
    public final Object request;

    public ResolveTask(ServerResolver serverResolver,ResolveState resolveState,String host ) {
        kind = 1;
        resolver = serverResolver;
        state = resolveState;
        request = host;
    }


    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                // Runs only once: marks the flag, then finishes the request and schedules an update
                synchronized (state) {
                    // Holding the array's lock makes the check and the set one step, so when
                    // several tasks share the array only the first finishes and schedules, and the
                    // rest return null.
                    boolean[] zArr = (boolean[])state;
                    if (zArr[0]) {
                        return null;
                    }
                    zArr[0] = true;
                }
                ((ResolveRequest) request).finish();
                ((TypedStateHolder)resolver).scheduleUpdate((ResolveRequest) request);
                break;
            // The error is set inside the same lock as notify, so a woken waiter, which has to
            // take the lock again first, already sees it set.
            default:
                // Timeout: wakes the waiter and records the error
                synchronized (((ResolveState)state)) {
                    ((ResolveState)state).notify();
                    ((ResolveState)state).error = new IOException("resolver timeout for server:" + ((ServerResolver)resolver).server + " host:" + ((String)request));
                }
                break;
        }

        return null;
    }

    /**
     * The array needs at least one element; it serves as both the once-flag and the lock shared
     * between tasks.
     */
    public ResolveTask(boolean[] zArr,ResolveRequest resolveRequest,TypedStateHolder typedStateHolder) {
        kind = 0;
        state = zArr;
        request = resolveRequest;
        resolver = typedStateHolder;
    }

}
