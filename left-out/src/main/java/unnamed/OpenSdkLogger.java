/*
 * Serves many callback roles in one class. kind, fixed at construction, and the object stored in
 * target decide which interface methods make sense, and each method casts target to the type it
 * needs. The process-wide logger is the kind 0 instance, built lazily by getInstance with
 * double-checked locking, and its target is a FileTracer. The static level helpers go through log,
 * which writes to LoggerHolder.root and sends selected levels to the tracer; release flushes the
 * tracer and tears it down. Other constructors hold an AtomicReference (kind 8), a bounded
 * ArrayDeque pool (kind 19) or a content provider client (kind 27).
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import j$.util.Objects;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class OpenSdkLogger implements TokenChangeListener, TokenListener, Applier, OnLoadMoreListener, Transformation2, ResourceLoader, SizeListener, InsetsListener, TypefaceListener, ProgressListener, DecoderFactory, ResultListener, TypeProvider, ObjectProvider, Closeable2, AnimationHandler, InsetsHandler, ChildListener {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built logger to
     * other threads.
     */
    public static volatile OpenSdkLogger instance;
    /**
     * Set when getInstance creates a logger; log clears it once the header line with the process
     * name has been written.
     */
    public static boolean initialized;
    /**
     * Single column requested by queryThumbnail.
     */
    public static final String[] projection = {"_data"};
    public final int kind;
    public Object target;

    /**
     * Only kinds 8 and 19 get a special target here. Any other kind, including the 0 used by
     * getInstance, builds a file tracer.
     */
    public OpenSdkLogger(int i) {
        this.kind = i;
        File file = null;
        switch (i) {
            case 8:
                this.target = new AtomicReference<>(null);
                return;
            case 19:
                this.target = new ArrayDeque<>();
                return;
            default: {
                String fileName = Tag.fileName;
                try {
                    StorageStats current = StorageProbe.current();
                    // External storage is used only when StorageProbe reports more free bytes than
                    // Tag.sizeLimit; otherwise, including when the probe returns null, the app's
                    // files directory is used.
                    if (current != null && current.availableBytes > Tag.sizeLimit) {
                        file = new File(Environment.getExternalStorageDirectory(), fileName);
                    } else {
                        Context context = AppContextHolder.context;
                        File filesDir = context == null ? null : context.getFilesDir();
                        // With no context, filesDir is null, and new File(null, name) is then just
                        // the bare relative file name.
                        file = new File(filesDir, fileName);
                    }
                } catch (Throwable th) {
                    // On any failure file stays null, and the tracer below is still built with
                    // that null logFile.
                    LoggerHolder.root.log(16, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", "getLogFilePath:", th);
                }
                int bufferSize = Tag.bufferSize;
                TracerConfig tracerConfig = new TracerConfig();
                tracerConfig.logFile = file;
                tracerConfig.bufferSize = bufferSize;
                FileTracer fileTracer = new FileTracer();
                fileTracer.stopped = false;
                fileTracer.config = tracerConfig;
                fileTracer.bufferA = new LogBuffer();
                fileTracer.bufferB = new LogBuffer();
                // Two LogBuffers are kept, one active and one spare, along with a char array sized
                // from the config.
                fileTracer.active = fileTracer.bufferA;
                fileTracer.spare = fileTracer.bufferB;
                fileTracer.buffer = new char[tracerConfig.bufferSize];
                // Priority 10 is the platform's background thread priority.
                HandlerThread worker = new HandlerThread("OpenSDK.Client.File.Tracer", 10);
                fileTracer.worker = worker;
                worker.start();
                // The Handler is bound to the worker's looper with the tracer as its callback; if
                // the thread is not alive or has no looper, handler stays unset.
                if (worker.isAlive() && worker.getLooper() != null) {
                    Looper looper = worker.getLooper();
                    fileTracer.handler = new Handler(looper, fileTracer);
                }
                this.target = fileTracer;
                return;
            }
        }
    }

    /**
     * Used for kinds whose target the caller supplies; each method's cast must match the object
     * given here.
     */
    public OpenSdkLogger(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public OpenSdkLogger(Context context, Uri uri) {
        this.kind = 27;
        // acquireUnstableContentProviderClient returns null when no provider serves the uri; close
        // and query both check for that null.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Order matters here: flush writes buffered lines before close and clear, then the worker's
     * looper quits and target is cleared, so log skips file output on this object. getInstance
     * inside the lock creates a logger if none exists. Resetting instance makes the next
     * getInstance build a new tracer.
     */
    public static void release() {
        synchronized (OpenSdkLogger.class) {
            OpenSdkLogger logger = getInstance();
            FileTracer fileTracer = (FileTracer) logger.target;
            if (fileTracer != null) {
                fileTracer.flush();
                fileTracer = (FileTracer) logger.target;
                fileTracer.close();
                fileTracer.clear();
                fileTracer.worker.quit();
                logger.target = null;
            }
            if (instance != null) {
                instance = null;
            }
        }
    }

    /**
     * Level codes used by these helpers: verbose 1, debug 2, info 4, warn 8, error 16.
     */
    public static final void verbose(String str, String str2) {
        getInstance().log(1, str, str2, null);
    }

    public static final void warn(String str, String str2) {
        getInstance().log(8, str, str2, null);
    }

    public static final void debug(String str, String str2) {
        getInstance().log(2, str, str2, null);
    }

    public static final void error(String str, String str2) {
        getInstance().log(16, str, str2, null);
    }

    public static final void error(String str, String str2, Throwable th) {
        getInstance().log(16, str, str2, th);
    }

    /**
     * The first, unsynchronized read skips locking once the instance exists; the second check
     * inside the lock stops two threads from each building a tracer.
     */
    public static OpenSdkLogger getInstance() {
        if (instance == null) {
            synchronized (OpenSdkLogger.class) {
                if (instance == null) {
                    instance = new OpenSdkLogger(0);
                    initialized = true;
                }
            }
        }
        return instance;
    }

    public static final void info(String str, String str2) {
        getInstance().log(4, str, str2, null);
    }

    /**
     * 8 is View.GONE, and the view is hidden only when it has a parent; hide(0) on the target runs
     * in either case.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((BaseTransientBottomBar) this.target).hide(0);
    }

    @Override
    public void onPositionChanged(int i) {
    }

    @Override
    public LayoutImpl apply() {
        return (LayoutImpl) this.target;
    }

    @Override
    public void onTokenChanged(CallbackToken callbackToken, boolean z) {
        // A MenuToken's root menu is closed before the change is forwarded to the holder's
        // listener, if one is set.
        if (callbackToken instanceof MenuToken) {
            ((MenuToken) callbackToken).presenter.getRootMenu().close(false);
        }
        TokenListener listener = ((TokenHolder) this.target).listener;
        if (listener != null) {
            listener.onTokenChanged(callbackToken, z);
        }
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            // Releases the client acquired in the context-and-uri constructor.
            contentProviderClient.release();
        }
    }

    @Override
    public Object create() {
        SourceSet sourceSet = (SourceSet) this.target;
        return new CombinedSource((InputSource) sourceSet.source1, (InputSource) sourceSet.source2, (InputSource) sourceSet.source3, (InputSource) sourceSet.source4, (SourceOption) sourceSet.option1, (SourceOption) sourceSet.option2, (ClipUploadTask) sourceSet.task);
    }

    /**
     * Runs the region-setup step of an upload. The pending call is stored on the session first,
     * then each region in a successful response becomes an UploadPart, and only valid parts are
     * kept. Example: three regions with one invalid leave two parts, so the flag is 1 and the
     * upload goes on; no regions or no valid parts report code -4 with the original result in the
     * message. A failed call is passed on with its own response.
     */
    @Override
    public void onResult(CallResult callResult, PendingCall pendingCall, ResponseData responseData) {
        UploadTask uploadTask = (UploadTask) this.target;
        UploadSession2 uploadSession2 = uploadTask.session;
        uploadSession2.pendingCall = pendingCall;
        uploadSession2.attach(pendingCall);
        if (callResult.isSuccess() && responseData != null) {
            ArrayList regions = responseData.regions;
            boolean empty = AppUtils.isListEmpty(regions);
            int i = 0;
            if (!empty) {
                ArrayList list = new ArrayList<>();
                int size = regions.size();
                while (i < size) {
                    Object item = regions.get(i);
                    i++;
                    RegionInfo regionInfo = (RegionInfo) item;
                    UploadPart uploadPart = new UploadPart(uploadTask.client);
                    uploadPart.setRegion(regionInfo);
                    if (uploadPart.isValid()) {
                        list.add(uploadPart);
                    }
                }
                uploadTask.items = list;
                uploadTask.session.getClass();
                // i was the loop counter; from here on it is a flag that is 1 when at least one
                // part is valid.
                i = !list.isEmpty() ? 1 : 0;
            }
            if (i == 0) {
                uploadTask.onResult(CallResult.of(-4, "setup regions host fail, origin response:" + callResult), null);
                return;
            }
            // Zero starts the upload; any other value is reported as the result code instead.
            int maxRetries = uploadTask.getMaxRetries();
            if (maxRetries == 0) {
                uploadTask.execute();
                return;
            }
            uploadTask.onResult(CallResult.of(maxRetries, null), null);
            return;
        }
        uploadTask.onResult(callResult, callResult.response);
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection "query = ?" is filled from strArr2; a RemoteException from the
            // provider returns a null cursor, the same result as having no client.
            return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public Decoder createDecoder(ResultDispatcher resultDispatcher) {
        return new AssetDecoder((AssetManager) this.target, 0, this);
    }

    @Override
    public void handleMessage(Object obj) {
        EventListener eventListener = (EventListener) obj;
        ((EditTextWrapper) this.target).setValue(eventListener);
    }

    @Override
    public Loader createLoader(AssetManager assetManager, String str) {
        return new AssetPathLoader(assetManager, str, 0);
    }

    @Override
    public void onSizeChanged(int i) {
    }

    @Override
    public void onProgress(long j, long j2) {
        ConfigLoader configLoader = (ConfigLoader) this.target;
        // Forwards progress with the loader's source added as the first argument.
        configLoader.listener.onProgress(configLoader.source, j, j2);
    }

    @Override
    public Type getType() {
        return (Type) this.target;
    }

    @Override
    public void onOffsetChanged(int i, float f) {
    }

    @Override
    public Cursor queryThumbnail(Uri uri) {
        // The image id is the uri's last path segment; kind 1 in the selection is MediaStore's
        // MINI_KIND thumbnail.
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.target)
                .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public InsetsWrapper onApplyInsets(View view, InsetsWrapper insetsWrapper) {
        // Kind 14 serves a CollapsingToolbarLayout; any other kind serves a CoordinatorLayout.
        switch (this.kind) {
            case 14: {
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                InsetsWrapper insetsWrapper2;
                // Insets are kept only when the layout fits system windows, and a relayout is
                // requested only when the kept value differs from the layout's E field.
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    insetsWrapper2 = insetsWrapper;
                } else {
                    insetsWrapper2 = null;
                }
                if (!Objects.equals(collapsingToolbarLayout.E, insetsWrapper2)) {
                    collapsingToolbarLayout.E = insetsWrapper2;
                    collapsingToolbarLayout.requestLayout();
                }
                // The returned insets have their system window insets consumed, whether or not
                // they were kept.
                return insetsWrapper.insets.consumeSystemWindowInsets();
            }
            default: {
                InsetsSnapshot insetsSnapshot = insetsWrapper.insets;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                if (!Objects.equals(coordinatorLayout.n, insetsWrapper)) {
                    coordinatorLayout.n = insetsWrapper;
                    int top = insetsWrapper.getSystemWindowInsetTop();
                    int i = 0;
                    boolean z = true;
                    boolean hasTopInset = top > 0;
                    coordinatorLayout.o = hasTopInset;
                    // willNotDraw is false when there is a top inset or a background. Example: a
                    // top inset of 24 sets hasTopInset to true and drawing stays on, while a top
                    // inset of 0 with no background sets willNotDraw to true.
                    coordinatorLayout.setWillNotDraw(hasTopInset || coordinatorLayout.getBackground() != null ? false : z);
                    if (!insetsSnapshot.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (; i < childCount; i++) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap weakHashMap = ViewTagStore.tags;
                            if (childAt.getFitsSystemWindows() && ((LayoutParams) childAt.getLayoutParams()).anchorView != null
                                    && insetsSnapshot.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                // Unlike kind 14, this branch returns the insets unconsumed.
                return insetsWrapper;
            }
        }
    }

    @Override
    public Object await(ListenableSource listenableSource) {
        // Returns the wrapper at once; the source is linked to it only through the CancelListener
        // added here.
        CancelWrapper cancelWrapper = new CancelWrapper(listenableSource);
        listenableSource.addListener(new CancelListener(cancelWrapper, 1));
        return cancelWrapper;
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        ((FontHolder) this.target).setTypeface(typeface);
    }

    @Override
    public ChannelHandle createChannel(ChannelRequest channelRequest, boolean z) {
        // The channel opened by the target client is wrapped in a new client built around this
        // object.
        ChannelHandle channelHandle = ((QqConnectClient) this.target).createChannel(channelRequest, z);
        return new QqConnectClient(this, channelHandle);
    }

    /**
     * The holder's own token is never handled here. Any other token goes to the listener, and with
     * no listener the answer is false.
     */
    @Override
    public boolean canHandle(CallbackToken callbackToken) {
        TokenHolder tokenHolder = (TokenHolder) this.target;
        if (callbackToken != tokenHolder.token) {
            ((MenuToken) callbackToken).callbacks.getClass();
            TokenListener listener = tokenHolder.listener;
            if (listener != null) {
                return listener.canHandle(callbackToken);
            }
        }
        return false;
    }

    public void log(int i, String str, String str2, Throwable th) {
        if (initialized) {
            // While initialized is true and the process name is not empty, a level-32 header
            // carrying the process name goes to both the root logger and the tracer, and
            // initialized is then cleared so the header is written once. An empty name defers the
            // header to a later call.
            String append = AppContextHolder.getProcessName();
            if (!TextUtils.isEmpty(append)) {
                append = CallUtils.append(append, " SDK_VERSION:3.5.3.lite");
                // With no tracer, the method returns here, so the message is not sent even to the
                // root logger and initialized stays true.
                if (((FileTracer) this.target) == null) {
                    return;
                }
                LoggerHolder.root.log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", append, null);
                ((FileTracer) this.target).log(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", append, null);
                initialized = false;
            }
        }
        LoggerHolder.root.log(i, Thread.currentThread(), System.currentTimeMillis(), str, str2, th);
        String fileName = Tag.fileName;
        // Only levels 4, 8, 16 and 32 are written to the log file
        if (i == (i & 60)) {
            // Example: level 2 gives 2 & 60 = 0, which is not 2, so debug never reaches the file;
            // level 8 gives 8 & 60 = 8, so it is written.
            BaseLogger baseLogger = (FileTracer) this.target;
            if (baseLogger == null) {
                return;
            }
            baseLogger.log(i, Thread.currentThread(), System.currentTimeMillis(), str, str2, th);
        }
    }

    /**
     * Pool used by kind 19: poll under the deque's lock returns null when the pool is empty, and a
     * new PoolEntry is then made outside the lock.
     */
    public PoolEntry obtain() {
        PoolEntry entry;
        synchronized ((ArrayDeque) this.target) {
            entry = (PoolEntry) ((ArrayDeque) this.target).poll();
        }
        if (entry == null) {
            return new PoolEntry();
        }
        return entry;
    }

    // Keeps at most 10 entries for reuse
    public void recycle(PoolEntry entry) {
        // An entry offered while the pool already holds 10 is dropped.
        synchronized ((ArrayDeque) this.target) {
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(entry);
            }
        }
    }
}
