/*
 * One class serves many unrelated roles, chosen by the kind passed to a constructor and by the
 * object put in the untyped state field: an 8-byte buffer for digest updates, a synchronized
 * action-to-listener map for the singleton, an upload reporter, a swipe behavior, a buffer pool, a
 * dispatch queue, a retryer with a DNS override, or one-element counter arrays. Each instance
 * method casts state to the type its role needs, so an instance must only be called through the
 * interface that matches how it was built, or the cast fails. The static helpers check upload
 * input and build a quality report from an upload session's per-region metrics. They then hand the
 * result to the callback on an executor and block until it has run.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import j$.util.DesugarCollections;
import j$.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;

import okhttp3.Dns;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.dns.LookupDnsCall;

import org.json.JSONObject;

public final class MultiCallbackHandler implements SwipeDismissCommand, FileEncoder, Dns, UploadCompletionHandler,
        KeyDigestUpdater, EventListener2, ItemPredicate, UploadResultListener, LikeListener {
    /**
     * Set on the first getInstance call and returned by every later call.
     */
    public static MultiCallbackHandler instance;
    /**
     * Read by the one-argument constructor (11 or not) and by accumulateBytes (7 or not) to choose
     * a branch.
     */
    public final int kind;
    /**
     * Holds a different type per role; for example, kind 11 from the one-argument constructor gets
     * a ByteBuffer, and getInstance puts a synchronized Map here.
     */
    public Object state;

    public MultiCallbackHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                // Eight bytes is exactly one long, which is all updateKeyDigest writes into it.
                this.state = ByteBuffer.allocate(8);
                return;
            default:
                // Any kind other than 11 builds a default Config, starts the shared timer if
                // needed, and runs the DpUtils and ConfigStore startup calls, so every such
                // construction repeats those calls.
                Config config = new ConfigBuilder(0).build();
                this.state = config;
                TimerHolder timerHolder = TimerHolder.instance;
                // The shared timer is created and scheduled only once, ticking every second.
                synchronized (timerHolder) {
                    if (timerHolder.timer == null) {
                        timerHolder.timer = new Timer();
                        timerHolder.timer.schedule(new TickTask(2, timerHolder), 0L, 1000L);
                    }
                }
                DpUtils.init();
                DpUtils.prepare();
                ConfigStore.load();
                return;
        }
    }

    /**
     * Leaves state null; the caller must assign it before use, as getInstance does.
     */
    public MultiCallbackHandler(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiCallbackHandler(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Returns true when the input is rejected; the error has then already been reported and
     * delivered to the callback, so the caller must stop. False means the upload may go ahead. The
     * data checks run before the token check, so new byte[0] with an empty token reports -6 "no
     * input data", not -5. The token is only read once the data passes, and it must be non-null at
     * that point.
     */
    public static boolean validateAndReport(String key, String token, Object data, Callback2 callback) {
        CallResult error;
        if (data == null) {
            error = CallResult.create(-6, "no input data");
        } else if (data instanceof byte[] && ((byte[]) data).length == 0) {
            error = CallResult.create(-6, "no input data");
        } else if (data instanceof File && ((File) data).length() == 0L) {
            error = CallResult.create(-6, "file is empty");
        } else if (data instanceof UploadConfig && ((UploadConfig) data).file.length() == 0L) {
            error = CallResult.create(-6, "file is empty");
        } else if (token.length() == 0) {
            error = CallResult.create(-5, "no token");
        } else {
            error = null;
        }
        if (error != null) {
            // No data and no session are passed, so the report records a file size of 0 and sums
            // over a fresh, empty session.
            reportResult(token, key, null, error, error.response, null, callback);
            return true;
        }
        return false;
    }

    /**
     * A report is built only when the token parses and is valid; in every case the result and
     * response are then delivered to the callback. Note that put takes the value first and the key
     * second.
     */
    public static void reportResult(String token, String key, Object data, CallResult result, JSONObject response,
            UploadSession2 uploadSession, Callback2 callback) {
        ClipUploadTask upToken = ClipUploadTask.parse(token);
        if (upToken != null && upToken.isValid()) {
            RequestMetrics lastRequest = null;
            UploadSession2 session;
            if (uploadSession != null) {
                session = uploadSession;
            } else {
                // Without a caller session a fresh one is used, so the request, region and byte
                // totals below come out as zero.
                session = new UploadSession2(null);
            }
            ConcurrentHashMap regionMetrics = session.regionMetrics;
            ReportItem item = new ReportItem(2);
            item.put("quality", "log_type");
            item.put(session.upType, "up_type");
            // Seconds, not milliseconds.
            item.put(MiscUtilsKt.currentTimeMillis() / 1000L, "up_time");
            String resultType;
            // Traced examples: 200 gives "ok"; 404 and 573 give "bad_request"; 500 matches no
            // named case and falls back to ReportItem.errorType; -6 gives "zero_size_file"; -3
            // gives "invalid_file"; -5 and -4 give "invalid_args". A null result gives
            // "unknown_error".
            if (result == null) {
                resultType = "unknown_error";
            } else {
                int statusCode = result.statusCode;
                if (statusCode > 199 && statusCode < 300) {
                    resultType = "ok";
                } else if (statusCode > 399 && (statusCode < 500 || statusCode == 573 || statusCode == 579
                        || statusCode == 608 || statusCode == 612 || statusCode == 614 || statusCode == 630
                        || statusCode == 631 || statusCode == 701)) {
                    resultType = "bad_request";
                } else if (statusCode == -6) {
                    resultType = "zero_size_file";
                } else if (statusCode == -3) {
                    resultType = "invalid_file";
                } else if (statusCode != -5 && statusCode != -4) {
                    resultType = null;
                } else {
                    resultType = "invalid_args";
                }
                if (resultType == null) {
                    resultType = ReportItem.errorType(result);
                }
            }
            item.put(resultType, "result");
            item.put(key, "target_key");
            item.put((String) upToken.bucket, "target_bucket");
            item.put(session.totalElapsedTime(), "total_elapsed_time");
            Cancelable ucQueryMetrics = session.ucQueryMetrics;
            if (ucQueryMetrics != null) {
                item.put(ucQueryMetrics.totalElapsedTime(), "uc_query_elapsed_time");
            }
            long requestsCount = 0L;
            // Three passes over the region metrics produce the request count, the count of regions
            // with a known region id, and the bytes sent; null values are skipped in each pass.
            for (String regionKey : (Set<String>) regionMetrics.keySet()) {
                ChainedListener region = (ChainedListener) regionMetrics.get(regionKey);
                if (region != null) {
                    requestsCount += (long) region.requests.size();
                }
            }
            item.put(requestsCount, "requests_count");
            long regionsCount = 0L;
            for (String regionKey : (Set<String>) regionMetrics.keySet()) {
                ChainedListener region = (ChainedListener) regionMetrics.get(regionKey);
                if (region != null) {
                    UploadRegion uploadRegion = region.region;
                    if (uploadRegion != null) {
                        ZoneInfo zoneInfo = uploadRegion.zoneInfo;
                        // Regions whose id is "unknown" are left out of regions_count.
                        if (zoneInfo != null && !zoneInfo.regionId.equals("unknown")) {
                            regionsCount += 1L;
                        }
                    }
                }
            }
            item.put(regionsCount, "regions_count");
            long bytesSent = 0L;
            for (String regionKey : (Set<String>) regionMetrics.keySet()) {
                ChainedListener region = (ChainedListener) regionMetrics.get(regionKey);
                if (region != null) {
                    bytesSent += region.bytesSent();
                }
            }
            item.put(bytesSent, "bytes_sent");
            item.put(MiscUtilsKt.getDeviceInfo(), "os_name");
            item.put(MiscUtilsKt.getOsVersion(), "os_version");
            item.put("Android", "sdk_name");
            item.put("8.11.0", "sdk_version");
            // The last region is the one named by the last key in regionKeys, and only its last
            // request supplies the hijacking value; with no keys or no requests the field is not
            // written.
            CopyOnWriteArrayList regionKeys = session.regionKeys;
            int size = regionKeys.size();
            ChainedListener lastRegion;
            if (size < 1) {
                lastRegion = null;
            } else {
                lastRegion = (ChainedListener) regionMetrics.get((String) regionKeys.get(size - 1));
            }
            if (lastRegion != null) {
                CopyOnWriteArrayList requests = lastRegion.requests;
                int requestCount = requests.size();
                if (requestCount >= 1) {
                    lastRequest = (RequestMetrics) requests.get(requestCount - 1);
                }
                if (lastRequest != null) {
                    item.put(lastRequest.hijacking, "hijacking");
                }
            }
            // The error type is computed again from the raw result, independent of the
            // classification above; the description uses result.error and falls back to
            // result.message when that is null.
            String errorType = ReportItem.errorType(result);
            item.put(errorType, "error_type");
            if (result != null && errorType != null) {
                String error = result.error;
                item.put(error == null ? result.message : error, "error_description");
            }
            long fileSize;
            // Only UploadConfig and byte arrays give a size; a plain File or any other data
            // records 0.
            if (data instanceof UploadConfig) {
                fileSize = ((UploadConfig) data).file.length();
            } else if (data instanceof byte[]) {
                fileSize = ((byte[]) data).length;
            } else {
                fileSize = 0L;
            }
            item.put(fileSize, "file_size");
            // The speed is written only for a successful result with a caller-supplied session, a
            // positive elapsed time and a positive size, so the rate never divides by zero.
            if (data != null && result != null && uploadSession != null && result.isOk()
                    && uploadSession.totalElapsedTime() > 0L && fileSize > 0L) {
                item.put(MiscUtilsKt.computeRate(fileSize, uploadSession.totalElapsedTime()), "perceptive_speed");
            }
            UploadInfoReporter.instance.report(item, token);
        }
        // Deliver the result to the callback and wait until it has run.
        HelperAdapter latch = new HelperAdapter(8);
        ExecutorHolder.execute(new CompletionRunnable(callback, key, result, response, latch));
        latch.await();
    }

    /**
     * Lazily creates the kind-5 instance whose state is a synchronized map from action string to
     * ListenerHolder, shared by setListener and getListenerWithAction.
     */
    public static MultiCallbackHandler getInstance() {
        if (instance == null) {
            MultiCallbackHandler handler = new MultiCallbackHandler(5, false);
            handler.state = DesugarCollections.synchronizedMap(new HashMap<>());
            if (handler.state == null) {
                handler.state = DesugarCollections.synchronizedMap(new HashMap<>());
            }
            instance = handler;
        }
        return instance;
    }

    @Override
    public void onUploadComplete(CallResult result, ChainedListener region, JSONObject response) {
        if (result.isOk()) {
            ((UploadInfoReporter) this.state).lastReportTime = new Date().getTime();
            // A client id that is already set is never replaced.
            if (((UploadInfoReporter) this.state).clientId == null) {
                Map headers = result.headers;
                if (headers != null && headers.get("x-log-client-id") != null) {
                    ((UploadInfoReporter) this.state).clientId = (String) result.headers.get("x-log-client-id");
                }
            }
            File recordFile = ((UploadInfoReporter) this.state).recordFile;
            if (recordFile.exists()) {
                recordFile.delete();
            }
        }
        UploadInfoReporter reporter = (UploadInfoReporter) this.state;
        reporter.isReporting = false;
        // currentRequest is cleared under the reporter's own lock.
        synchronized (reporter) {
            reporter.currentRequest = null;
        }
    }

    @Override
    public final boolean dismissViewIfSwiped(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.state;
        if (swipeDismissBehavior.w(view)) {
            boolean toLeft = true;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.e;
            // The view moves left only for field e equal to 0 with a right-to-left layout, or e
            // equal to 1 with a left-to-right layout. Example: e 0 with left-to-right gives true
            // && true, so toLeft becomes false and the view moves right by its width.
            if ((swipeDirection != 0 || !isRtl) && (swipeDirection != 1 || isRtl)) {
                toLeft = false;
            }
            ViewUtils.offsetLeftAndRight(view, toLeft ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            SwipeDismissListener listener = swipeDismissBehavior.b;
            if (listener != null) {
                ((OpenSdkLogger) listener).hideView(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void updateKeyDigest(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long number = (Long) value;
        messageDigest.update(keyBytes);
        // The buffer is shared by every call on this instance, so the reset and the write are done
        // under its lock. Without resetting the position to 0, a second putLong would overflow the
        // 8-byte buffer.
        synchronized ((ByteBuffer) this.state) {
            ((Buffer) (ByteBuffer) this.state).position(0);
            messageDigest.update(((ByteBuffer) this.state).putLong(number.longValue()).array());
        }
    }

    @Override
    public boolean encodeStream(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        DecodeOptions arrayPool = (DecodeOptions) this.state;
        byte[] buffer = (byte[]) arrayPool.get(byte[].class, 65536);
        boolean written = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a failed flush on close count as a failure; the second
            // close in finally has no further effect on an already closed stream.
            outputStream.close();
            written = true;
        } catch (IOException e) {
            // Any IOException leaves written false, so the method returns false.
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            arrayPool.put(buffer);
        }
        return written;
    }

    /**
     * Each registration is handed out once: the entry is removed as it is read, so a second call
     * for the same action returns null. The get and the remove share the map's lock, so they
     * happen together relative to setListener.
     */
    public CallbackListener getListenerWithAction(String action) {
        if (action == null) {
            OpenSdkLogger.logError("openSDK_LOG.UIListenerManager", "getListnerWithAction action is null!");
            return null;
        }
        ListenerHolder holder;
        synchronized (((Map) this.state)) {
            holder = (ListenerHolder) ((Map) this.state).get(action);
            ((Map) this.state).remove(action);
        }
        if (holder == null) {
            return null;
        }
        return holder.listener;
    }

    @Override
    public final boolean accumulateBytes(Object item) {
        boolean matched = false;
        switch (this.kind) {
            case 7:
                ArrayList items = ((TaskGroup) item).items;
                if (items != null) {
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        Object entry = items.get(index);
                        index++;
                        if (((UpdateState) entry).status != JobStatus.Complete) {
                            ((boolean[]) this.state)[0] = false;
                            return true;
                        }
                    }
                }
                return matched;
            default:
                UpdateState updateState = (UpdateState) item;
                long[] totals = (long[]) this.state;
                // The first value read here is overwritten on both paths; only the sum below uses
                // the stored total. Example: a total of 100 plus an unfinished item with 30
                // downloaded bytes gives 130, while a Complete item adds its totalBytes instead.
                long bytes = totals[0];
                if (updateState.status != JobStatus.Complete) {
                    bytes = updateState.downloadedBytes;
                } else {
                    bytes = updateState.totalBytes;
                }
                totals[0] = bytes + totals[0];
                return false;
        }
    }

    /**
     * Shuts down the DispatchQueue held in state, then sets state to null so that a second call
     * returns at once. Pending requests are cleared under their set's lock, the request queue is
     * dropped, and the dispatcher threads are told to stop.
     */
    public void release() {
        DispatchQueue queue = (DispatchQueue) this.state;
        if (queue == null) {
            return;
        }
        HashSet currentRequests = (HashSet) queue.currentRequests;
        if (currentRequests != null) {
            synchronized (currentRequests) {
                ((HashSet) queue.currentRequests).clear();
                queue.currentRequests = null;
            }
        }
        if ((PriorityBlockingQueue) queue.requestQueue != null) {
            queue.requestQueue = null;
        }
        if ((DispatcherThread[]) queue.dispatchers != null) {
            int clearIndex = 0;
            int stopIndex = 0;
            // Ask every dispatcher thread to quit, then drop the references.
            while (true) {
                DispatcherThread[] dispatchers = (DispatcherThread[]) queue.dispatchers;
                if (stopIndex >= dispatchers.length) {
                    break;
                }
                DispatcherThread dispatcher = dispatchers[stopIndex];
                if (dispatcher != null) {
                    // quit is set before interrupt, so a thread woken by the interrupt can already
                    // see the flag.
                    dispatcher.quit = true;
                    dispatcher.interrupt();
                }
                stopIndex++;
            }
            while (true) {
                DispatcherThread[] dispatchers = (DispatcherThread[]) queue.dispatchers;
                if (clearIndex >= dispatchers.length) {
                    break;
                }
                dispatchers[clearIndex] = null;
                clearIndex++;
            }
            queue.dispatchers = null;
        }
        this.state = null;
    }

    @Override
    public final List<InetAddress> lookup(String hostname) {
        UploadRetryer retryer = (UploadRetryer) this.state;
        ScaleCompressTask override = retryer.dnsOverride;
        if (override != null && hostname.equals((String) override.host)) {
            ScaleCompressTask currentOverride = retryer.dnsOverride;
            currentOverride.getClass();
            String ip = (String) currentOverride.address;
            String host = (String) currentOverride.host;
            InetAddress inetAddress = null;
            if (host != null && ip != null && ip.length() != 0) {
                try {
                    inetAddress = InetAddress.getByAddress(host, InetAddress.getByName(ip).getAddress());
                } catch (Exception e) {
                }
            }
            if (inetAddress != null) {
                ArrayList<InetAddress> addresses = new ArrayList<>();
                addresses.add(inetAddress);
                return addresses;
            }
            return new FallbackDns().resolve(hostname);
        }
        return new FallbackDns().resolve(hostname);
    }

    /**
     * Maps the request code to an action and stores the listener under it, replacing any listener
     * already waiting for that action; codes with no action are logged and dropped.
     */
    public void setListener(int requestCode, CallbackListener callbackListener) {
        String action = ActionMapper.getAction(requestCode);
        if (action == null) {
            OpenSdkLogger.logError("openSDK_LOG.UIListenerManager", "setListener action is null! rquestCode=" + requestCode);
            return;
        }
        synchronized (((Map) this.state)) {
            ((Map) this.state).put(action, new ListenerHolder(callbackListener));
        }
    }

    @Override
    public Dns.Call newCall(Dns.Request request) {
        // Throws NullPointerException for a null request before the call is built; the call
        // resolves through this object's lookup method.
        request.getClass();
        return new LookupDnsCall(TaskRunner.INSTANCE, this, request);
    }

}
