/*
 * Wraps one target object and implements many callback and host interfaces for it, with the int
 * kind fixed at construction choosing the branch wherever a method behaves differently per kind.
 * Each method casts target to the type it expects, so a caller must only use the methods that
 * match the constructor and kind it chose, or the cast fails. The network callbacks pass work on
 * to a retryer, an executor task or upload handlers. The reader methods act on a stream that was
 * marked at construction, and the layout and scroll methods delegate to androidx views. The static
 * reflective method and instantiator are set by the Class-based constructor and read later by
 * newInstance.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import j$.util.DesugarCollections;
import j$.util.Optional;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ObfuscatedAdapter implements ResultListener,Releasable,SwipeListener,ActivityResultListener,ScrollListener,LikeListener,ObjectPool,LayoutHost,ScrollHost,LikeActions,UiHost,Callback{
    @Override
    public void onResult(CallResult result, PendingCall call, JSONObject data) {
        // Kind 21 only forwards to the ResultDispatcher target; every other kind treats target as
        // another adapter of this class whose own target is the ConfigStore.
        switch (this.kind) {
            case 21:
                ((ResultDispatcher)this.target).onResult(result, call, data);
                return;
            default:
                // Settings and the cache change only when the call succeeded and returned a body;
                // a null flag in the parsed config leaves the matching global setting as it was.
                if (result.isSuccess() && data != null) {
                    ObfuscatedAdapter owner = (ObfuscatedAdapter) this.target;
                    ServerConfig config = new ServerConfig(data);
                    ConfigStore store = (ConfigStore) owner.target;
                    Boolean enabled = config.enabled;
                    if (enabled != null) {
                        GlobalSettings.instance.serverEnabled = enabled;
                    }
                    Boolean allowed = config.allowed;
                    if (allowed != null) {
                        GlobalSettings.instance.serverAllowed = allowed;
                    }
                    ((ConfigCache) store.owner.cache).put("ServerUserConfig", config, true);
                }

                // Runs for every kind other than 21, whether the call succeeded or not, so the
                // registry's current session is cleared after each attempt, under the lock on the
                // registry class.
                synchronized (SdkSessionRegistry.class) {
                    SdkSessionRegistry.current = null;
                }
                return;
        }
    }

    /**
     * Target must be the BufferedReader2 built by the stream constructor (kind 5); the same reader
     * is used by resetReader.
     */
    @Override
    public void release() {
        ((BufferedReader2)target).fixMarkLimit();
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResultData resultData = (ActivityResultData)result;
        FragmentController controller = (FragmentController)this.target;
        // pollLast removes and returns the most recently launched request, so nested launches are
        // answered newest first; the result is dropped without notice when no request is pending
        // or no callback is found for its tag.
        PendingRequest request = (PendingRequest)controller.launchedRequests.pollLast();
        if (request != null) {
            String tag = request.tag;
            int requestCode = request.requestCode;
            ActivityCallback callback = controller.fragmentStore.findByWho(tag);
            if (callback != null) {
                callback.onActivityResult(requestCode, resultData.resultCode, resultData.data);
                return;
            }
        }

    }

    @Override
    public boolean scrollBy(float dx) {
        // A zero delta returns false and leaves the view alone; any other value first calls
        // abortScroll, then casts to int, which truncates toward zero, so 2.7 passes 2 and -0.4
        // passes 0 while still returning true.
        if (dx == 0.0F) {
            return false;
        } else {
            this.abortScroll();
            ((NestedScrollView)this.target).k((int)dx);
            return true;
        }
    }

    @Override
    public int getRange() {
        androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e)this.target;
        return layoutManager.n - layoutManager.I();
    }

    @Override
    public int getDecoratedStart(View view) {
        // Subtracting the left margin here and adding the right margin in getDecoratedEnd widens
        // the child's span by both margins; with margins 8 and 4, start drops by 8 and end rises
        // by 4.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.A(view) - layoutParams.leftMargin;
    }

    @Override
    public Object parseBody(Object response) throws IOException {
        ResponseBody body = (ResponseBody) response;
        // Optional.ofNullable turns a null result from the wrapped pool into an empty Optional
        // rather than null; an IOException from parsing propagates unchanged.
        return Optional.ofNullable(((ObjectPool)this.target).parseBody(body));
    }

    @Override
    public Object resetReader() {
        // Calls reset on the wrapped reader and returns that same reader object, so the caller
        // keeps reading through the instance this adapter holds.
        BufferedReader2 it = (BufferedReader2)this.target;
        it.reset();
        return it;
    }

    @Override
    public View getChildAt(int i) {
        return ((androidx.recyclerview.widget.e)this.target).u(i);
    }

    @Override
    public int getChildCount() {
        return ((androidx.recyclerview.widget.e)this.target).H();
    }

    @Override
    public Object newInstance() {
        // Kind 1 allocates through the shared reflective newObject method; any other kind expects
        // target to be a Constructor, such as the one kind 25 builds, and calls it without
        // arguments. Either way a failure is logged and null is returned.
        int kind = this.kind;
        Object target = this.target;
        Object instance = null;
        switch (kind) {
            case 1:
                try {
                    // If no Class-based construction with a kind other than 25 has run yet,
                    // newObjectMethod is still null; the resulting NullPointerException is caught
                    // as a RuntimeException and null is returned.
                    Class type = (Class)target;
                    instance = type.cast(ObfuscatedAdapter.newObjectMethod.invoke(instantiator, type, Object.class));
                } catch (RuntimeException ex) {
                    LogUtil.logError(ex);
                } catch (IllegalAccessException ex) {
                    LogUtil.logError(ex);
                } catch (InvocationTargetException ex) {
                    LogUtil.logError(ex);
                }

                return instance;
            default:
                try {
                    instance = ((Constructor)target).newInstance();
                } catch (Exception ex) {
                    LogUtil.logError(ex);
                }
                return instance;
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The code and message come from errorCode and the exception, but a cancelled call
        // replaces them with -2 and "user cancelled"; in every case the retryer is given its own
        // stored request and callback.
        e.printStackTrace();
        String msg = e.getMessage();
        UploadRetryer retryer = ((UploadRetryer) this.target);
        int code = UploadRetryer.errorCode(e);

        if (call.isCanceled()) {
            code = -2;
            msg = "user cancelled";
        }

        retryer.retry(retryer.request, code, msg, retryer.callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response is handed to the shared executor as a FlushTask of kind 14 holding this
        // adapter, so onResponse itself reads nothing from it on the calling thread.
        FlushTask task = new FlushTask(this, 14, response);
        ExecutorHolder.executor.submit(task);
    }

    @Override
    public int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.D(view) + layoutParams.rightMargin;
    }

    @Override
    public float getScrollFactor() {
        // Returns the view's vertical scroll factor with its sign flipped.
        return -((NestedScrollView)this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public void abortScroll() {
        ((NestedScrollView)this.target).d.abortAnimation();
    }

    /**
     * Builds and posts the request recorded as mkfile or complete_part. It reads the ConfigHandler
     * two targets down, checks the chunk source, then picks the request by uploader mode. Replies
     * go through completionHandler, which wraps a kind-19 ActionHandler that points back to this
     * adapter.
     */
    public void uploadRequest() {
        ConfigHandler v = (ConfigHandler) ((ActionHandler) target).target;
        ShareRequestBase source = v.uploader.chunkSource;
        // A missing or invalid source posts nothing; complete is called with the stored key and
        // listener only when isCached reports false for that key.
        if (source == null ? true : !source.isValid()) {
            if (!v.isCached(v.key)) {
                v.complete(v.key, v.listener);
            }
            return;
        }
        // An empty source ends with error -6 before any request is built.
        if (v.uploader.chunkSource.length() == 0L) {
            v.complete(CallResult.error(-6, "file is empty"), null);
            return;
        }
        MathUtils.ensureConfigured(v.config);
        ActionHandler chunkedCompletionHandler = new ActionHandler(19, this);
        ChunkedUploader uploader = v.uploader;
        TypedStateHolder completionHandler = new TypedStateHolder(20, v, chunkedCompletionHandler, false);

        // Mode 0 treats the source as a BlockSource and every other mode as a PartSource, so the
        // mode must match the source's real type or the cast fails.
        int mode = uploader.mode;
        String objectKey = "";
        switch (mode) {
            case 0: {
                BlockSource blkSource = (BlockSource) uploader.chunkSource;
                AbstractCollection sourceContexts = blkSource.blockContexts;
                ArrayList blockDataList;
                // Block contexts are gathered only from a non-empty collection; an empty or absent
                // one leaves blockContexts null, which finishes the session with error -4 below.
                if (sourceContexts != null && sourceContexts.size() != 0) {
                    blockDataList = new ArrayList<>();
                    blkSource.blockContexts.enumerateObjects(new ListCollector(blockDataList));
                } else {
                    blockDataList = null;
                }
                String[] blockContexts;
                if (blockDataList != null && blockDataList.size() > 0) {
                    blockContexts = (String[]) blockDataList.toArray(new String[blockDataList.size()]);
                } else {
                    blockContexts = null;
                }
                UploadSession session = uploader.newRequest();
                long fileSize = blkSource.totalSize();
                String fileName = uploader.bucket;
                ClipUploadTask completionHandler2 = new ClipUploadTask(uploader, session, completionHandler, 20);
                UploadOptions requestOptions = (UploadOptions) session.options;
                ((UploadMetrics) session.metrics).requestType = "mkfile";
                if (blockContexts == null) {
                    session.finish(CallResult.error(-4, "invalid blockContexts"), null, null, completionHandler2);
                    break;
                }
                String token = (String) ((ClipUploadTask) session.tokenHolder).token;
                String authorization = "UpToken ".concat(token != null ? token : objectKey);
                HashMap requestHeaders = new HashMap<>();
                requestHeaders.put("Authorization", authorization);
                requestHeaders.put("Content-Type", "application/octet-stream");
                requestHeaders.put("User-Agent", (String) session.userAgent);
                String mimeType = (String) requestOptions.mimeType;
                HashMap metaData = (HashMap) requestOptions.metaData;
                HashMap customVars = (HashMap) requestOptions.customVars;
                // The path grows segment by segment: size, mime type, the key if present, one
                // segment for each non-null custom variable and metadata value, and finally the
                // file name taken from uploader.bucket; for a 1024-byte file it starts with
                // /mkfile/1024. HashMap iteration sets the order of the variable segments, so that
                // order is not fixed.
                String mkFileApi = "/mkfile/" + fileSize + CallUtils.pathParam("/mimeType/", ImageSizing.encodeUrl(mimeType));

                String key = (String) session.key;

                if (key != null) {
                    mkFileApi = mkFileApi.concat("/key/" + ImageSizing.encodeUrl(key));
                }

                if (customVars != null) {
                    for (String keyStr : (Set<String>) customVars.keySet()) {
                        String value = (String) customVars.get(keyStr);
                        if (value != null) {
                            mkFileApi = mkFileApi.concat(CallUtils.buildSegment("/", keyStr, "/").append(ImageSizing.encodeUrl(value)).toString());
                        }
                    }
                }

                if (metaData != null) {
                    for (String keyStr : (Set<String>) metaData.keySet()) {
                        String value = (String) metaData.get(keyStr);
                        if (value != null) {
                            mkFileApi = mkFileApi.concat(CallUtils.buildSegment("/", keyStr, "/").append(ImageSizing.encodeUrl(value)).toString());
                        }
                    }
                }
                String fileApi = mkFileApi.concat("/fname/" + ImageSizing.encodeUrl(fileName));
                // The body is the block contexts joined by commas, encoded with the platform
                // default charset.
                byte[] data = MathUtils.join(blockContexts, ",").getBytes();

                ShareReporter context = new ShareReporter(24);
                ((UploadSession) session.transport).post(fileApi, true, data, requestHeaders, context, null, new TypedStateHolder(22, session, completionHandler2, false));
                break;
            }
            default: {
                PartSource partSource = (PartSource) uploader.chunkSource;
                String partUploadId = partSource.uploadId;
                List partInfoList;
                // Parts are collected only when an upload id is set; with no id, or when
                // enumeration yields no parts, the branch finishes with error -4 and posts
                // nothing.
                if (partUploadId != null && partUploadId.length() != 0) {
                    partInfoList = new ArrayList<>();
                    PartList partCollection = partSource.partCollection;
                    AuthHolder authHolder = new AuthHolder();
                    authHolder.source = partSource;
                    authHolder.results = partInfoList;
                    partCollection.enumerateObjects(authHolder);
                } else {
                    partInfoList = null;
                }
                UploadSession session = uploader.newRequest();
                String fileName = uploader.bucket;
                String uploadID = partSource.uploadId;
                ClipUploadTask completionHandler3 = new ClipUploadTask(uploader, session, completionHandler, 21);
                ClipUploadTask tokenHolder = (ClipUploadTask) session.tokenHolder;
                UploadOptions requestOptions = (UploadOptions) session.options;
                ((UploadMetrics) session.metrics).requestType = "complete_part";

                if (partInfoList != null && partInfoList.size() != 0) {
                    String tempToken = (String) tokenHolder.token;
                    String authorization = "UpToken ".concat(tempToken == null ? "" : tempToken);
                    HashMap requestHeaders = new HashMap<>();
                    requestHeaders.put("Authorization", authorization);
                    requestHeaders.put("Content-Type", "application/octet-stream");
                    requestHeaders.put("User-Agent", (String) session.userAgent);
                    String bucketPath = "/buckets/" + (String) tokenHolder.bucket;
                    StringBuilder objectPath = new StringBuilder("/objects/");
                    String tempKey = (String) session.key;
                    // A null key becomes "~", a non-empty key is URL-encoded, and an empty key is
                    // left as it is.
                    if (tempKey == null) {
                        objectKey = "~";
                    } else if (!tempKey.equals("")) {
                        objectKey = ImageSizing.encodeUrl(tempKey);
                    }
                    // The path is /buckets/ plus the bucket, /objects/ plus the key, then the
                    // uploads segment for the upload id; joinPath and pathParam decide the exact
                    // separators.
                    String completePartApi = CallUtils.joinPath(bucketPath, objectPath.append(objectKey).toString(), CallUtils.pathParam("/uploads/", uploadID));
                    // The JSON body always carries parts and fname; mimeType, customVars and
                    // metaData are added only when set, with each map written as a nested object.
                    HashMap data = new HashMap<>();
                    JSONArray parts = new JSONArray();
                    for (int i = 0; i < partInfoList.size(); i++) {
                        parts.put(new JSONObject((Map) partInfoList.get(i)));
                    }
                    data.put("parts", parts);
                    data.put("fname", fileName);
                    String mimeType = (String) requestOptions.mimeType;
                    HashMap metaData = (HashMap) requestOptions.metaData;
                    HashMap customVars = (HashMap) requestOptions.customVars;
                    if (mimeType != null)
                        data.put("mimeType", mimeType);
                    if (customVars != null)
                        data.put("customVars", new JSONObject(customVars));
                    if (metaData != null)
                        data.put("metaData", new JSONObject(metaData));
                    byte[] requestData = new JSONObject(data).toString().getBytes();

                    PartCallback context = new PartCallback(23);
                    ((UploadSession) session.transport).post(completePartApi, true, requestData, requestHeaders, context, null, new ActionHandler(26, completionHandler3));
                    break;
                }

                completionHandler3.finish(CallResult.error(-4, "partInfoArray"), null, null);
                break;
            }
        }
    }

    public void zoomBy(float scaleDelta, float x, float y) {
        LongClickHost zoomable = ((LongClickHost)this.target);
        // Zooming in stops once the current scale reaches maxScale, but a delta below 1 is always
        // applied, so zooming out still works at the limit: with maxScale 3 and scale 3, a delta
        // of 1.2 is ignored while 0.8 is applied around (x, y).
        if (zoomable.getScale() < zoomable.maxScale || scaleDelta < 1.0F) {
            zoomable.matrix.postScale(scaleDelta, scaleDelta, x, y);
            zoomable.applyMatrix();
        }
    }

    /**
     * Selects the branch in methods that act per kind; the constructors that take a kind use the
     * caller's value, and the others fix it to 5, 2 or 6.
     */
    public final int kind;
    /**
     * Both statics are shared by all instances and are filled together, only while newObjectMethod
     * is still null, by the Class-based constructor outside kind 25; newInstance reads them for
     * kind 1.
     */
    public static Method newObjectMethod;
    public static Instantiator instantiator;
    /**
     * The wrapped object; its type depends on the constructor and kind, and each method casts it
     * to what it needs.
     */
    public final Object target;


    public ObfuscatedAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 25 stores a serialization constructor for objClass in target; any other kind stores
     * objClass itself and prepares the shared newObject method. A failed lookup at any step is
     * logged and then construction stops with a NullPointerException from throw null.
     */
    public ObfuscatedAdapter(Class objClass, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25: {
                // builds a constructor that allocates objClass without running its own constructors
                Constructor<Object> objectCons;
                try {
                    objectCons = Object.class.getConstructor();
                } catch (NoSuchMethodException ex) {
                    LogUtil.logError(ex);
                    throw null;
                }

                Class reflectFactoryClazz;
                try {
                    // ReflectionFactory is looked up by name at run time, so a runtime without it
                    // fails here with ClassNotFoundException rather than at compile time.
                    reflectFactoryClazz = Class.forName("sun.reflect.ReflectionFactory");
                } catch (ClassNotFoundException ex) {
                    LogUtil.logError(ex);
                    throw null;
                }

                Object reflectFactory;
                try {
                    reflectFactory = reflectFactoryClazz.getDeclaredMethod("getReflectionFactory").invoke(null);
                } catch (NoSuchMethodException ex) {
                    LogUtil.logError(ex);
                    throw null;
                } catch (IllegalAccessException ex) {
                    LogUtil.logError(ex);
                    throw null;
                } catch (IllegalArgumentException ex) {
                    LogUtil.logError(ex);
                    throw null;
                } catch (InvocationTargetException ex) {
                    LogUtil.logError(ex);
                    throw null;
                }

                Method newCtorForSerializationMethod;
                try {
                    newCtorForSerializationMethod = reflectFactoryClazz.getDeclaredMethod("newConstructorForSerialization", Class.class, Constructor.class);
                } catch (NoSuchMethodException ex) {
                    LogUtil.logError(ex);
                    throw null;
                }

                AccessibleObject reflectConstructor;
                try {
                    reflectConstructor = (Constructor) newCtorForSerializationMethod.invoke(reflectFactory, objClass, objectCons);
                } catch (IllegalArgumentException ex) {
                    LogUtil.logError(ex);
                    throw null;
                } catch (IllegalAccessException ex) {
                    LogUtil.logError(ex);
                    throw null;
                } catch (InvocationTargetException ex) {
                    LogUtil.logError(ex);
                    throw null;
                }

                this.target = reflectConstructor;
                // Made accessible here so that newInstance can call it later without further
                // setup.
                reflectConstructor.setAccessible(true);
                return;
            }
            default:
                this.target = objClass;
                // Only the first such construction performs the lookup; later ones reuse the
                // stored method and instantiator.
                if (ObfuscatedAdapter.newObjectMethod == null) {
                    try {
                        // getDeclaredMethod also finds non-public methods, and setAccessible lets
                        // invoke call this one regardless of its access level.
                        ObfuscatedAdapter.newObjectMethod = ObjectInputStream.class.getDeclaredMethod("newObject", Class.class, Class.class);
                        ObfuscatedAdapter.newObjectMethod.setAccessible(true);
                        ObfuscatedAdapter.instantiator = new Instantiator();
                    } catch (RuntimeException ex) {
                        LogUtil.logError(ex);
                        throw null;
                    } catch (NoSuchMethodException ex) {
                        LogUtil.logError(ex);
                        throw null;
                    } catch (IOException ex) {
                        LogUtil.logError(ex);
                        throw null;
                    }
                }
                return;
        }
    }

    public ObfuscatedAdapter(InputStream input, DecodeOptions opts) {
        this.kind = 5;
        // Kind 5: the mark is set before anything is read through the new reader, with 5242880 as
        // its argument; resetReader and release later work on this same reader.
        BufferedReader2 reader = new BufferedReader2(input, opts);
        this.target = reader;
        reader.mark(5242880);
    }

    public ObfuscatedAdapter(ImageOptions options) {
        this.kind = 2;
        // Kind 2: the values are copied into a new HashMap before wrapping, so later changes to
        // options.values do not show through, and the view rejects writes.
        this.target = DesugarCollections.unmodifiableMap(new HashMap<>(options.values));
    }

    public ObfuscatedAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 11 holds a MemoryCache built with 500; every other kind gets an access-ordered
            // LinkedHashMap, which iterates from the least to the most recently accessed entry.
            case 11:
                this.target = new MemoryCache(500L);
                return;
            default:
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
        }
    }

    public ObfuscatedAdapter(Context context) {
        // Kind 6 wraps the context in a ContextHelper built with 3.
        this.kind = 6;
        ContextHelper helper = new ContextHelper(context, 3);
        this.target = helper;
    }
}
