/*
 * Resolves a result for an upload task, answering from a disk-backed registry when it can and
 * otherwise running the request through requestCache. The cache key is built from the task's
 * prefix and suffix plus the non-empty query server names, then digested. A hit on a valid
 * ResultEntry is copied into resultCache and reported at once. On a miss, a background server task
 * may be queued, and the work is handed to requestCache under the same key, with a
 * ResultDispatcher receiving the outcome.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CachedTokenRequester {
    public static final SingleFlight requestCache = new SingleFlight(3);
    public static final JsonDiskCache resultRegistry = new JsonDiskCache(1, ResultEntry.class, "v1");

    public final ArrayList pendingRequests = new ArrayList<>();
    public final ConcurrentHashMap resultCache = new ConcurrentHashMap<>();

    /**
     * Errors reach the callback with null listener and entry: -5 for an invalid task and -7 for
     * any exception thrown while starting the request.
     */
    public final void requestWithCache(ByteSlice byteSlice, ClipUploadTask clipUploadTask, ResultCallback callback) {
        if (!clipUploadTask.isValid()) {
            callback.onComplete(CallResult.error(-5, "invalid token"), null, null);
            return;
        }
        ChainedListener chainedListener = new ChainedListener(null);
        chainedListener.start();
        String suffix = (String) clipUploadTask.suffix;
        String key = "";
        String prefix = (String) clipUploadTask.prefix;
        if (prefix != null) {
            key = prefix;
        }
        if (suffix != null) {
            key = key.concat(suffix);
        }
        // A non-null byteSlice gives a distinct key, combined with ":false", so its results are
        // stored apart from the plain key.
        String fullKey = byteSlice != null ? CallUtils.concat(key, key, ":false") : key;
        List list = Arrays.asList(new String[]{QueryServers.primary, QueryServers.secondary, QueryServers.tertiary});
        if (!AppUtils.isEmpty(list)) {
            StringBuilder sb = new StringBuilder();
            // Null or empty server names are skipped and each kept one is followed by ":", so
            // servers "a" and "b" give "a:b:" ahead of fullKey before digesting.
            for (String server : (List<String>) list) {
                if (server != null && !server.isEmpty()) {
                    sb.append(server);
                    sb.append(":");
                }
            }
            key = ImageSizing.digest(sb + fullKey);
        }
        CacheEntry entry = (CacheEntry) resultRegistry.entries.get(key);
        ResultEntry cached = entry instanceof ResultEntry ? (ResultEntry) entry : null;
        // Only a ResultEntry that still reports valid ends the lookup here; a stale one falls
        // through to a fresh request.
        if (cached != null && cached.isValid()) {
            chainedListener.end();
            resultCache.put(key, cached);
            callback.onComplete(CallResult.success(), chainedListener, cached);
            return;
        }
        String[] servers = {QueryServers.primary, QueryServers.secondary, QueryServers.tertiary};
        synchronized (DpUtils.class) {
            HostResolver.instance.getClass();
            if (AppConfig.settings.enabled) {
                TaskExecutor.shared.submit(new DelayedTask(null, 0, new TaskRunner2(10, servers)));
            }
        }
        try {
            // The stale entry, if any, still goes to the dispatcher along with the key and
            // callback.
            requestCache.execute(key, new ClipUploadTask(this, byteSlice, clipUploadTask, 6), new ResultDispatcher(this, key, callback, clipUploadTask, cached));
        } catch (Exception e) {
            callback.onComplete(CallResult.error(-7, e.toString()), null, null);
        }
    }
}
