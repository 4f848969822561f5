/*
 * A single class serves many unrelated roles. The int kind and the untyped delegate chosen by each
 * constructor decide which interface methods are meaningful, and each method casts delegate to the
 * type it expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. The kind-0 instance is built from a Context and kept in the static sInstance
 * by createInstance2. It initializes the SDK session, an optional statistics service reached by
 * reflection, and report metadata, and it flushes events queued before init. shareToQQ2 on that
 * instance validates a share Bundle, then either hands it to a ShareRequest (first copying,
 * compressing or downloading the image as the installed app version needs) or shows a download
 * dialog when no supporting app is installed. The remaining methods adapt streams, menus, insets,
 * image loading and fragments by forwarding to the delegate.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.open.TDialog;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import j$.util.Objects;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Each interface is implemented once for the whole class. Methods that switch on kind handle only
 * the kinds they list and send every other kind to a default branch that assumes one particular
 * delegate type.
 */
public final class QqConnectClient implements RegistryProvider, InsetsListener, InstanceFactory, MenuCallback, FutureResolver, LoaderFactory, FetcherFactory, ResourceTransition, EventListener, MenuHoverListener, TypefaceCallback, ThumbnailLookup, ByteSource, TypeHolder, TransitionProvider, Closeable2 {
    /**
     * Process-wide instance, created lazily by createInstance2 under the class lock and read by
     * queryAuthorities.
     */
    public static QqConnectClient sInstance;
    /**
     * The single column requested from the video thumbnail table in query.
     */
    public static final String[] thumbnailProjection = { "_data" };
    /**
     * Fixed at construction; it selects the branch taken by methods that serve more than one role.
     */
    public final int kind;
    /**
     * Object this instance forwards to. Its runtime type depends on the constructor used, and only
     * buildTransition replaces it after construction.
     */
    public Object delegate;

    /**
     * Kind 19 starts with a SpanCheckLegacy, the type the default branch of buildLoader casts to.
     * Any other kind gets an empty ArrayDeque, which recycle uses as an object pool.
     */
    public QqConnectClient(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.delegate = new SpanCheckLegacy(9);
                return;
            default:
                this.delegate = new ArrayDeque<>(0);
                return;
        }
    }

    public QqConnectClient(TextView view) {
        this.kind = 27;
        this.delegate = new TextViewWrapper(view);
    }

    public QqConnectClient(EditText text) {
        this.kind = 26;
        this.delegate = new EditTextWrapper(text, 12);
    }

    public QqConnectClient(Handler handler) {
        this.kind = 23;
        this.delegate = new HandlerWrapper(handler, 1);
    }

    /**
     * transition() wraps each bitmap before passing it to the transition stored here.
     */
    public QqConnectClient(OpenSdkLogger logger, ResourceTransition transition) {
        this.kind = 10;
        this.delegate = transition;
    }

    /**
     * General form for roles whose delegate is built elsewhere, such as a Constructor for
     * newInstance, a Type for getType or an InputStream for the byte reading methods.
     */
    public QqConnectClient(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Leaves delegate null; buildTransition creates its PartCallback lazily from that state.
     */
    public QqConnectClient(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 0 sets up the SDK state and becomes the AuthHolder-backed instance that shareToQQ2
     * needs. The application context is stored globally, and shareToQQ2 later reads it back to
     * locate the image directory.
     */
    public QqConnectClient(Context context) {
        this.kind = 0;
        AppContextHolder.appContext = context.getApplicationContext();
        OpenSdkLogger.logInfo("openSDK_LOG.QQAuth", "QQAuth -- createInstance() --start");
        AuthHolder authHolder = new AuthHolder();
        OpenSdkLogger.logInfo("openSDK_LOG.QQAuth", "new QQAuth() --start");
        SessionInfo session = new SessionInfo();
        // The session starts with expireTime -1 before any token exists. TokenAuth and the holder
        // share this same SessionInfo object, which shareToQQ2 later pulls out for its
        // ShareRequest.
        session.expireTime = -1L;
        authHolder.session = session;
        authHolder.auth = new TokenAuth(session);
        boolean qqInstalled = true;
        // The statistics SDK is optional, so it is wired up by reflection.
        try {
            // Each lookup throws if a class or method is absent. The exception lands in the catch
            // below and leaves the remaining steps undone, so started is set true only when the
            // whole chain succeeds.
            StatBridge.statConfigClass = Class.forName("com.tencent.stat.StatConfig");
            StatBridge.reportQqMethod = (StatBridge.statServiceClass = Class.forName("com.tencent.stat.StatService"))
                    .getMethod("reportQQ", Context.class, String.class);
            StatBridge.trackCustomEventMethod = StatBridge.statServiceClass.getMethod("trackCustomEvent", Context.class, String.class, String[].class);
            Class statService = StatBridge.statServiceClass;
            Class<Integer> intType = int.class;
            // The returned Method is discarded, but the lookup still breaks the chain if
            // commitEvents is missing.
            statService.getMethod("commitEvents", Context.class, intType);
            Class statConfig = StatBridge.statConfigClass;
            Class<Boolean> booleanType = boolean.class;
            StatBridge.setEnableStatServiceMethod = statConfig.getMethod("setEnableStatService", booleanType);
            StatBridge.configure(context, session);
            StatBridge.statConfigClass.getMethod("setAutoExceptionCaught", booleanType).invoke(StatBridge.statConfigClass, Boolean.FALSE);
            StatBridge.statConfigClass.getMethod("setEnableSmartReporting", booleanType).invoke(StatBridge.statConfigClass, Boolean.TRUE);
            // Reports go out periodically: 1440 minutes is one day, and the PERIOD strategy is
            // read reflectively as a static field of the strategy class.
            StatBridge.statConfigClass.getMethod("setSendPeriodMinutes", intType).invoke(StatBridge.statConfigClass, 1440);
            Class strategyClass = Class.forName("com.tencent.stat.StatReportStrategy");
            StatBridge.statConfigClass.getMethod("setStatSendStrategy", strategyClass).invoke(StatBridge.statConfigClass, strategyClass.getField("PERIOD").get(null));
            // Starting the service comes after all configuration calls; the version argument is
            // another static field read by reflection.
            StatBridge.statServiceClass.getMethod("startStatService", Context.class, String.class, String.class)
                    .invoke(StatBridge.statServiceClass, context, "YOUR_STAT_APP_KEY",
                            Class.forName("com.tencent.stat.common.StatConstants").getField("VERSION").get(null));
            StatBridge.started = true;
        } catch (Exception e) {
            OpenSdkLogger.logError("OpenConfig", "start4QQConnect exception: " + e.toString());
        }
        // Writes one fixed key and value into a separate preferences file with apply(), which
        // commits asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("BuglySdkInfos", 0).edit();
        editor.putString("bcb3903995", "3.5.3.lite");
        editor.apply();
        OpenSdkLogger.logInfo("openSDK_LOG.QQAuth", "new QQAuth() --end");
        OpenSdkLogger.logInfo("openSDK_LOG.QQAuth", "QQAuth -- createInstance()  --end");
        this.delegate = authHolder;
        // The drain loop below copies these fields into each pending event, so they must all be
        // filled before it runs.
        ReportManager reportManager = ReportManager.getInstance();
        OpenSdkLogger.logInfo("AttaReporter", "init");
        reportManager.appId = "YOUR_APP_ID";
        reportManager.appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        // loadPackageVersion leaves its result in static SdkUtils fields, so each read must follow
        // its own call. versionName is taken for this app's package here, and versionCode for the
        // other package after the second call below.
        SdkUtils.loadPackageVersion(context, AppContextHolder.getPackageName());
        reportManager.appVersion = SdkUtils.versionName;
        reportManager.packageName = AppContextHolder.getPackageName();
        // Installation is detected by requesting package info. NameNotFoundException, or any other
        // failure, counts as not installed and is stored as "0"; success is stored as "1".
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        } catch (PackageManager.NameNotFoundException e) {
            OpenSdkLogger.logErrorWithThrowable("openSDK_LOG.SystemUtils", "PackageManager.NameNotFoundException com.tencent.mobileqq", e);
            qqInstalled = false;
        } catch (Exception e) {
            OpenSdkLogger.logErrorWithThrowable("openSDK_LOG.SystemUtils", "Exception", e);
            qqInstalled = false;
        }
        OpenSdkLogger.logInfo("openSDK_LOG.SystemUtils", "isQQInstalled " + qqInstalled);
        reportManager.qqInstalled = qqInstalled ? "1" : "0";
        SdkUtils.loadPackageVersion(context, "com.tencent.mobileqq");
        reportManager.qqVersion = SdkUtils.versionCode;
        // Events queued before init get the now known app data and move to the ready list.
        List pending = reportManager.pendingEvents;
        // Events are taken from the head, so they reach readyEvents in their original order, and
        // the pending list ends empty.
        while (!pending.isEmpty()) {
            ReportEvent event = (ReportEvent) pending.remove(0);
            event.params.put("appid", reportManager.appId);
            event.params.put("app_name", reportManager.appName);
            event.params.put("app_ver", reportManager.appVersion);
            event.params.put("pkg_name", reportManager.packageName);
            event.params.put("qq_install", reportManager.qqInstalled);
            event.params.put("qq_ver", reportManager.qqVersion);
            event.params.put("openid", reportManager.openId);
            // Combined key: for example, time "t1", appId "A" and openId "O" give "t1_A_O". openId
            // is whatever ReportManager holds at this point, and a missing time becomes the text
            // "null".
            event.params.put("time_appid_openid", (String) event.params.get("time") + "_" + reportManager.appId + "_" + reportManager.openId);
            OpenSdkLogger.logInfo("AttaReporter", "fixDirtyData--------------------------" + event);
            reportManager.readyEvents.add(event);
        }
    }

    /**
     * Formats variadic arguments as key:value pairs joined by '|'. For example, ("appid", "X",
     * "n", 2) gives "appid:X|n:2". An empty or odd-length list yields an empty detail string
     * instead of a partial one, and the event is still reported.
     */
    public static void reportEvent(String event, Object... keyValues) {
        String details;
        if (keyValues.length == 0 || keyValues.length % 2 != 0) {
            details = "";
        } else {
            StringBuilder builder = new StringBuilder();
            int length = keyValues.length;
            for (int i = 0; i < length; i += 2) {
                if (i > 0) {
                    builder.append('|');
                }
                builder.append(keyValues[i]);
                builder.append(':');
                builder.append(keyValues[i + 1]);
            }
            details = builder.toString();
        }
        ReportManager.getInstance().report(event, details, "");
    }

    /**
     * Checks that this app's own manifest declares both named activities. A missing first activity
     * returns false at once, so the second is checked only when the first is present; each miss
     * logs a setup example.
     */
    public static boolean checkManifestActivities(Context context) {
        try {
            ComponentName name = new ComponentName(context.getPackageName(), "com.tencent.tauth.AuthActivity");
            // Only existence matters: the returned info is discarded, and a missing component
            // shows up as NameNotFoundException.
            context.getPackageManager().getActivityInfo(name, 128);
        } catch (PackageManager.NameNotFoundException e) {
            OpenSdkLogger.logError("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.tauth.AuthActivity" + "没有在AndroidManifest.xml中检测到com.tencent.tauth.AuthActivity,请加上com.tencent.tauth.AuthActivity,并配置<data android:scheme=\"tencentYOUR_APP_ID\" />,详细信息请查看官网文档." + "\n配置示例如下: \n<activity\n     android:name=\"com.tencent.tauth.AuthActivity\"\n     android:noHistory=\"true\"\n     android:launchMode=\"singleTask\">\n<intent-filter>\n    <action android:name=\"android.intent.action.VIEW\" />\n    <category android:name=\"android.intent.category.DEFAULT\" />\n    <category android:name=\"android.intent.category.BROWSABLE\" />\n    <data android:scheme=\"tencentYOUR_APP_ID\" />\n</intent-filter>\n</activity>");
            return false;
        }

        try {
            ComponentName name = new ComponentName(context.getPackageName(), "com.tencent.connect.common.AssistActivity");
            context.getPackageManager().getActivityInfo(name, 128);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            OpenSdkLogger.logError("openSDK_LOG.Tencent", "AndroidManifest.xml 没有检测到com.tencent.connect.common.AssistActivity\n" + "没有在AndroidManifest.xml中检测到com.tencent.connect.common.AssistActivity,请加上com.tencent.connect.common.AssistActivity,详细信息请查看官网文档.\n配置示例如下: \n<activity\n     android:name=\"com.tencent.connect.common.AssistActivity\"\n     android:screenOrientation=\"behind\"\n     android:theme=\"@android:style/Theme.Translucent.NoTitleBar\"\n     android:configChanges=\"orientation|keyboardHidden\">\n</activity>");
            return false;
        }
    }

    /**
     * Synchronized on the class so two threads cannot both build the singleton. The first call
     * runs the Context constructor; later calls only log and report through getAppId2. A failed
     * manifest check returns null while sInstance stays set, so a later call reuses that instance.
     */
    public static synchronized QqConnectClient createInstance2(Context context) {
        AppContextHolder.appContext = context.getApplicationContext();
        OpenSdkLogger.logInfo("openSDK_LOG.Tencent", "createInstance()  -- start, appId = YOUR_APP_ID");
        if (TextUtils.isEmpty("YOUR_APP_ID")) {
            OpenSdkLogger.logError("openSDK_LOG.Tencent", "appId should not be empty!");
            return null;
        }
        QqConnectClient instance = sInstance;
        if (instance == null) {
            sInstance = new QqConnectClient(context);
        } else {
            instance.getAppId2();
        }
        if (!checkManifestActivities(context)) {
            return null;
        }
        reportEvent("createInstance", "appid", "YOUR_APP_ID");
        // The per-app configuration is assigned to the shared ClientRegistry before its update()
        // is called.
        AppConfig config = AppConfig.get(context, "YOUR_APP_ID");
        ClientRegistry registry = ClientRegistry.getInstance();
        registry.config = config;
        registry.update();
        OpenSdkLogger.logInfo("openSDK_LOG.Tencent", "createInstance()  -- end");
        return sInstance;
    }

    /**
     * Reports the call, then checks for an initialized instance. Every branch returns null, so
     * with an instance present the only added effect is the getAppId2 log and report.
     */
    public static synchronized String queryAuthorities() {
        reportEvent("getAuthorities", "appid", "YOUR_APP_ID");
        if (TextUtils.isEmpty("YOUR_APP_ID")) {
            OpenSdkLogger.logInfo("openSDK_LOG.Tencent", "TextUtils.isEmpty(appId)");
            return null;
        }
        QqConnectClient instance = sInstance;
        if (instance == null) {
            OpenSdkLogger.logInfo("openSDK_LOG.Tencent", "sInstance == null");
            return null;
        }
        instance.getAppId2();
        return null;
    }

    private void noOp(CallbackToken token) {
    }

    /**
     * Reads a single byte as an unsigned value from 0 to 255, widened to short. An end of stream
     * raises EndOfDataException instead of returning -1.
     */
    @Override
    public short readShort() throws IOException {
        int read = ((InputStream) this.delegate).read();
        if (read == -1) {
            throw new EndOfDataException();
        }
        return (short) read;
    }

    /**
     * Combines two single-byte reads big-endian, so the result is 0 to 65535. Java evaluates the
     * left operand first, so the first byte is the high one: bytes 0x01 then 0x02 give 258. An end
     * of stream on either read throws.
     */
    @Override
    public int readInt() throws IOException {
        return this.readShort() << 8 | this.readShort();
    }

    /**
     * Wraps the completer in a new future and registers a FutureCancelTask for that future as the
     * completer's cancellation listener, which links cancellation of the two.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {
        CompleterFuture future = new CompleterFuture(completer);
        completer.addCancellationListener(new FutureCancelTask(future, 0));
        return future;
    }

    /**
     * Only kind 4, backed by an ActionMenuView, forwards mode changes to the view's own callback;
     * every other kind ignores them.
     */
    @Override
    public void onMenuModeChange(CallbackToken menu) {
        switch (this.kind) {
            case 4: {
                MenuCallback callback = ((ActionMenuView) this.delegate).mMenuBuilderCallback;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 4 routes a click from an ActionMenuView to its Toolbar. The toolbar's MenuHostHelper
     * gets the item first, and the toolbar's item click listener gets it only if that declines;
     * true means one of them consumed it. Any other kind treats delegate as a FabSpeedDial and
     * returns true whenever a menu listener is set, whatever the listener does.
     */
    @Override
    public boolean onMenuItemSelected(CallbackToken menu, MenuItem item) {
        boolean handled = false;
        switch (this.kind) {
            case 4: {
                ActionMenuItemClickListener listener = ((ActionMenuView) this.delegate).mOnMenuItemClickListener;
                if (listener != null) {
                    // The adapter's toolbar field is cast to Toolbar, so the adapter must have
                    // been built around one.
                    Toolbar toolbar = (Toolbar) ((ToolbarMenuClickAdapter) listener).toolbar;
                    boolean consumed;
                    if (toolbar.mMenuHostHelper.onMenuItemSelected(item)) {
                        consumed = true;
                    } else {
                        ToolbarItemClickListener toolbarListener = toolbar.mOnMenuItemClickListener;
                        consumed = toolbarListener != null ? toolbarListener.onMenuItemClick(item) : false;
                    }
                    if (consumed) {
                        handled = true;
                    }
                }
                return handled;
            }
            default: {
                SpeedDialMenuListener listener = ((FabSpeedDial) this.delegate).menuListener;
                if (listener != null) {
                    ((SpeedDialMenuHandler) listener).onMenuItemSelected(item);
                    handled = true;
                }
                return handled;
            }
        }
    }

    /**
     * Prefers the host's registry when the host implements ResultRegistryOwner, and otherwise asks
     * the fragment's activity.
     */
    @Override
    public ResultRegistry apply() {
        AppFragment fragment = (AppFragment) this.delegate;
        FragmentHost host = fragment.mHost;
        if (host instanceof ResultRegistryOwner) {
            return ((ResultRegistryOwner) host).getActivityResultRegistry();
        }
        return fragment.requireActivity().getActivityResultRegistry();
    }

    /**
     * The event first goes to the static forwarder under this relay's key and is then recorded on
     * the relay; both steps receive the same event object.
     */
    @Override
    public void onEvent(EventRecord event) {
        EventRelay relay = (EventRelay) this.delegate;
        EventRelay.forwarder.forward(relay.key, event);
        relay.record(event);
    }

    /**
     * Cancels only callbacks posted with this menu as token, which is how onItemHoverEnter posts
     * its delayed runnable.
     */
    @Override
    public void onItemHoverExit(CallbackToken menu, MenuItem item) {
        ((LayoutHost) this.delegate).hoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * Kind 7 wraps an AssetManager and passes this object as the fetcher factory, so the loader
     * reaches buildFetcher below. Every other kind expects the SpanCheckLegacy delegate made by
     * the kind 19 constructor.
     */
    @Override
    public DataLoader buildLoader(ResultDispatcher factory) {
        switch (this.kind) {
            case 7:
                return new AssetLoader((AssetManager) this.delegate, 0, this);
            default:
                return new BytesLoader(1, (SpanCheckLegacy) this.delegate);
        }
    }

    /**
     * Clears every pending hover callback, then posts a runnable 200 ms ahead that carries the
     * hovered menu and the menu shown after it.
     */
    @Override
    public void onItemHoverEnter(CallbackToken menu, MenuItemModel item) {
        LayoutHost host = (LayoutHost) this.delegate;
        Handler handler = host.hoverHandler;
        // A null token removes all callbacks and messages, including ones posted for other menus.
        handler.removeCallbacksAndMessages(null);
        ArrayList entries = host.showingMenus;
        int size = entries.size();
        int index = 0;
        // Linear search by identity. index becomes -1 when the menu is not among those showing,
        // and then nothing is posted.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((MenuEntry) entries.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // The runnable gets the entry after the hovered one, or null when the hovered menu is
        // last. With three menus showing, a hit at index 1 gives index 2 as next; a hit at index 2
        // gives null.
        index++;
        MenuEntry next = index < entries.size() ? (MenuEntry) entries.get(index) : null;
        // The menu is passed as token so onItemHoverExit can cancel this runnable before it fires.
        handler.postAtTime(new SubMenuRunnable(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Calls the delegate Constructor with no arguments. Any failure, whether a reflective error or
     * an exception from the constructor body, is logged and turned into null, so callers must
     * handle null.
     */
    @Override
    public Object newInstance() {
        try {
            return ((Constructor) this.delegate).newInstance();
        } catch (Exception e) {
            LogUtil.logException(e);
            return null;
        }
    }

    @Override
    public Type getType() {
        return (Type) this.delegate;
    }

    /**
     * Wraps the raw Bitmap in a BitmapDrawable using the target view's Resources, so the drawable
     * takes that display's density. The wrapped transition does the rest, and its result is passed
     * through.
     */
    @Override
    public boolean transition(Object resource, TransitionTarget target) {
        Resources resources = target.view.getResources();
        BitmapDrawable drawable = new BitmapDrawable(resources, (Bitmap) resource);
        return ((ResourceTransition) this.delegate).transition(drawable, target);
    }

    /**
     * Uses only its arguments, not delegate, so any instance can serve as the factory that
     * buildLoader passes on.
     */
    @Override
    public Fetcher buildFetcher(AssetManager manager, String path) {
        return new AssetPathFetcher(manager, path, 1);
    }

    /**
     * Loops because one InputStream.read may return fewer bytes than asked. It stops early at end
     * of stream and returns the count read so far: asking for 5 with 3 bytes left returns 3. It
     * throws only when the stream was already at its end before anything was read, and a length of
     * 0 returns 0 without reading.
     */
    @Override
    public int readBytes(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < length; total += read) {
            read = ((InputStream) this.delegate).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new EndOfDataException();
        }
        return total;
    }

    /**
     * A negative count skips nothing. InputStream.skip may return 0 without being at the end, so
     * when it makes no progress one byte is read to tell the two cases apart: -1 ends the loop,
     * and anything else counts as one skipped byte. The result is the number actually skipped; for
     * example, 10 asked with 4 bytes left gives 4.
     */
    @Override
    public long skip(long count) throws IOException {
        InputStream stream = (InputStream) this.delegate;
        if (count < 0L) {
            return 0L;
        }
        long remaining;
        long skipped;
        for (remaining = count; remaining > 0L; remaining -= skipped) {
            skipped = stream.skip(remaining);
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
        }
        return count - remaining;
    }

    public void setListener(SlotListener listener) {
        ((ContextSlot) this.delegate).register(listener);
    }

    /**
     * Logs and reports a getAppId event on every call, then returns the fixed app id.
     * createInstance2 and queryAuthorities call it for that side effect.
     */
    public String getAppId2() {
        OpenSdkLogger.logInfo("openSDK_LOG.Tencent", "getAppId() appid =YOUR_APP_ID");
        ReportManager.getInstance().report("getAppId", "", "YOUR_APP_ID");
        return "YOUR_APP_ID";
    }

    /**
     * Clears both references before pooling, so a parked item keeps nothing reachable. The method
     * is synchronized because ArrayDeque itself is not thread-safe.
     */
    public synchronized void recycle(PooledItem item) {
        item.key = null;
        item.value = null;
        ((ArrayDeque) this.delegate).offer(item);
    }

    /**
     * Validates the share Bundle in a fixed order, reports the first failure through
     * CallUtils.notifyError and returns. Otherwise it shares through a ShareRequest built on the
     * session, so delegate must be the AuthHolder made by the Context constructor. params is
     * changed in place: title and summary may be truncated, and for local images imageUrl is
     * cleared or imageLocalUrlArray is added.
     */
    public void shareToQQ2(Activity activity, Bundle params, CallbackListener listener) {
        OpenSdkLogger.logInfo("openSDK_LOG.Tencent", "shareToQQ()");
        reportEvent("shareToQQ");
        TextUtils.isEmpty(null);
        SessionInfo session = (SessionInfo) ((AuthHolder) this.delegate).session;
        ShareRequest request = new ShareRequest(session);
        request.shareType = "";
        OpenSdkLogger.logInfo("openSDK_LOG.QQShare", "shareToQQ() -- start.");
        String imageUrl = params.getString("imageUrl");
        String title = params.getString("title");
        String summary = params.getString("summary");
        String targetUrl = params.getString("targetUrl");
        String imageLocalUrl = params.getString("imageLocalUrl");
        String miniProgramAppId = params.getString("mini_program_appid");
        String miniProgramPath = params.getString("mini_program_path");
        // req_type defaults to 1. The switch stores a share type code for 1, 2, 5 and 7 and leaves
        // it empty for anything else, while the checks below still run.
        int reqType = params.getInt("req_type", 1);
        OpenSdkLogger.logInfo("openSDK_LOG.QQShare", "shareToQQ -- type: " + reqType);
        switch (reqType) {
            case 1:
                request.shareType = "1";
                break;
            case 2:
                request.shareType = "3";
                break;
            case 5:
                request.shareType = "2";
                break;
            case 7:
                request.shareType = "9";
                break;
        }

        // This first check applies to every type: no SD card combined with an older installed app
        // fails. Most failures below are also sent to ShareReporter, but the type 7 checks only
        // notify the listener.
        if (!SdkUtils.hasSdCard() && SdkUtils.isQqVersionBelow(activity, "4.5.0")) {
            CallUtils.notifyError(-6, "分享图片失败，检测不到SD卡!", null, listener);
            OpenSdkLogger.logError("openSDK_LOG.QQShare", "shareToQQ sdcard is null--end");
            ShareReporter.getInstance();
            String code = String.valueOf(0);
            Long elapsed = SystemClock.elapsedRealtime();
            ShareReporter.report(1, "SHARE_CHECK_SDK", "YOUR_APP_ID", code, elapsed, "shareToQQ sdcard is null");
            return;
        }
        // Type 5 shares a local image only, so it needs a newer app and an existing file at
        // imageLocalUrl.
        if (reqType == 5) {
            if (SdkUtils.isQqVersionBelow(activity, "4.3.0")) {
                CallUtils.notifyError(-6, "低版本手Q不支持该项功能!", null, listener);
                OpenSdkLogger.logError("openSDK_LOG.QQShare", "shareToQQ, version below 4.3 is not support.");
                ShareReporter.getInstance();
                String code = String.valueOf(0);
                Long elapsed = SystemClock.elapsedRealtime();
                ShareReporter.report(1, "SHARE_CHECK_SDK", "YOUR_APP_ID", code, elapsed, "shareToQQ, version below 4.3 is not support.");
                return;
            }
            if (imageLocalUrl == null || !new File(imageLocalUrl).exists()) {
                CallUtils.notifyError(-6, "非法的图片地址!", null, listener);
                OpenSdkLogger.logError("openSDK_LOG.QQShare", "shareToQQ -- error: 非法的图片地址!");
                ShareReporter.getInstance();
                String code = String.valueOf(0);
                Long elapsed = SystemClock.elapsedRealtime();
                ShareReporter.report(1, "SHARE_CHECK_SDK", "YOUR_APP_ID", code, elapsed, "非法的图片地址!");
                return;
            }
        }
        // Types other than 5 and 7 need an http or https targetUrl and a non-empty title; type 7
        // checks its own fields instead.
        if (reqType != 5 && reqType != 7) {
            if (TextUtils.isEmpty(targetUrl) || !targetUrl.startsWith("http://") && !targetUrl.startsWith("https://")) {
                CallUtils.notifyError(-6, "传入参数有误!", null, listener);
                OpenSdkLogger.logError("openSDK_LOG.QQShare", "shareToQQ, targetUrl is empty or illegal..");
                ShareReporter.getInstance();
                String code = String.valueOf(0);
                Long elapsed = SystemClock.elapsedRealtime();
                ShareReporter.report(1, "SHARE_CHECK_SDK", "YOUR_APP_ID", code, elapsed, "shareToQQ, targetUrl is empty or illegal..");
                return;
            }
            if (TextUtils.isEmpty(title)) {
                CallUtils.notifyError(-6, "title不能为空!", null, listener);
                OpenSdkLogger.logError("openSDK_LOG.QQShare", "shareToQQ, title is empty.");
                ShareReporter.getInstance();
                String code = String.valueOf(0);
                Long elapsed = SystemClock.elapsedRealtime();
                ShareReporter.report(1, "SHARE_CHECK_SDK", "YOUR_APP_ID", code, elapsed, "shareToQQ, title is empty.");
                return;
            }
        }
        if (reqType == 7) {
            if (TextUtils.isEmpty(miniProgramAppId) || TextUtils.isEmpty(miniProgramPath) || TextUtils.isEmpty(targetUrl)) {
                CallUtils.notifyError(-5, "传入参数有误!", "appid || path || url empty.", listener);
                return;
            }
            if (TextUtils.isEmpty("YOUR_APP_ID")) {
                CallUtils.notifyError(-5, "传入参数有误!", "appid || path || url empty.", listener);
                return;
            }
            // The mini program share is refused only when all three conditions hold: both version
            // comparisons fall below their minimum and the third package is not installed.
            if (PackageVersions.compare(PackageVersions.getVersionName(activity, "com.tencent.mobileqq"), "8.0.8") < 0
                    && PackageVersions.compare(PackageVersions.getVersionName(activity, "com.tencent.tim"), "3.1") < 0
                    && PackageVersions.getVersionName(activity, "com.tencent.qqlite") == null) {
                CallUtils.notifyError(-5, "低版本手Q不支持该项功能!", "版本过低，不支持分享小程序", listener);
                return;
            }
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(summary)) {
                CallUtils.notifyError(-5, "传入参数有误!", "title || summary empty.", listener);
                return;
            }
        }
        // An image given as neither a web URL nor an existing file is rejected. An empty imageUrl
        // is allowed and means no image.
        if (!TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")
                && !new File(imageUrl).exists()) {
            CallUtils.notifyError(-6, "非法的图片地址!", null, listener);
            OpenSdkLogger.logError("openSDK_LOG.QQShare", "shareToQQ, image url is emprty or illegal.");
            ShareReporter.getInstance();
            String code = String.valueOf(0);
            Long elapsed = SystemClock.elapsedRealtime();
            ShareReporter.report(1, "SHARE_CHECK_SDK", "YOUR_APP_ID", code, elapsed, "shareToQQ, image url is emprty or illegal.");
            return;
        }
        // Overlong text is written back into params so every later read sees the shortened value.
        // Titles over 128 characters and summaries over 512 are passed to SdkUtils.truncate with
        // those limits.
        if (!TextUtils.isEmpty(title) && title.length() > 128) {
            params.putString("title", SdkUtils.truncate(title, 128));
        }
        if (!TextUtils.isEmpty(summary) && summary.length() > 512) {
            params.putString("summary", SdkUtils.truncate(summary, 512));
        }
        params.getInt("cflag", 0);
        // && binds tighter than ||, so there are four alternatives: a tablet with the HD package,
        // the first version comparison passing, or either of the other two packages installed. If
        // none holds, the download dialog branch runs.
        if (SdkUtils.isPad(activity) && PackageVersions.getVersionName(activity, "com.tencent.minihd.qq") != null
                || PackageVersions.compare(PackageVersions.getVersionName(activity, "com.tencent.mobileqq"), "4.1") >= 0
                || PackageVersions.getVersionName(activity, "com.tencent.tim") != null
                || PackageVersions.getVersionName(activity, "com.tencent.qqlite") != null) {
            OpenSdkLogger.logInfo("openSDK_LOG.QQShare", "shareToQQ, support share");
            OpenSdkLogger.logInfo("openSDK_LOG.QQShare", "shareToMobileQQ() -- start.");
            // Re-read after the truncation above, so the title and summary passed on are the
            // shortened ones.
            String shareImageUrl = params.getString("imageUrl");
            String shareTitle = params.getString("title");
            String shareSummary = params.getString("summary");
            OpenSdkLogger.logDebug("openSDK_LOG.QQShare", "shareToMobileQQ -- imageUrl: " + shareImageUrl);
            // The labeled block lets the download path leave early when no image directory exists,
            // after its callback has already reported failure, while still reaching the end log.
            mobileShare:
            {
                if (!TextUtils.isEmpty(shareImageUrl)) {
                    // A non-empty imageUrl that is not a web URL is a local file. It is removed
                    // from params, and the app version decides between sharing at once and
                    // compressing the file first on a worker thread.
                    if (shareImageUrl == null || !shareImageUrl.startsWith("http://") && !shareImageUrl.startsWith("https://")) {
                        params.putString("imageUrl", null);
                        if (SdkUtils.isQqVersionBelow(activity, "4.3.0")) {
                            OpenSdkLogger.logVerbose("openSDK_LOG.QQShare", "shareToMobileQQ -- QQ Version is < 4.3.0 ");
                            request.doShareToQQ(activity, params, listener);
                        } else {
                            OpenSdkLogger.logVerbose("openSDK_LOG.QQShare",
                                    "shareToMobileQQ -- QQ Version is > 4.3.0:isAppSpecificDir=" + SdkUtils.isAppSpecificDir(shareImageUrl)
                                    + ",hasSDPermission:" + SdkUtils.hasSdPermission());
                            ScaleCompressTask compressTask = new ScaleCompressTask(request, params, shareTitle, shareSummary, listener, activity);
                            OpenSdkLogger.logInfo("openSDK_LOG.AsynScaleCompressImage", "scaleCompressImage()");
                            if (TextUtils.isEmpty(shareImageUrl)) {
                                compressTask.onComplete(1, null);
                            } else if (!SdkUtils.hasSdCard()) {
                                compressTask.onComplete(2, null);
                            } else {
                                // FlushTask runs on a new thread with a TaskHandler bound to the
                                // activity's main looper and to compressTask.
                                Looper mainLooper = activity.getMainLooper();
                                TaskHandler taskHandler = new TaskHandler(mainLooper, compressTask);
                                FlushTask flushTask = new FlushTask(shareImageUrl, taskHandler, activity);
                                new Thread(flushTask).start();
                            }
                        }
                    } else if (!SdkUtils.isQqVersionBelow(activity, "4.3.0")) {
                        request.doShareToQQ(activity, params, listener);
                    } else {
                        // The download task gets its own worker and a handler on the main looper.
                        // The callback carries the request, params, texts, listener and activity
                        // for the share that follows.
                        ImageDownloadTask downloadTask = new ImageDownloadTask();
                        downloadTask.worker = new ThreadWorker(2, downloadTask);
                        // Held weakly so the directory lookup below is skipped if the activity has
                        // already been collected. cacheDir is static, so it then keeps its
                        // previous value.
                        Reference activityRef = new WeakReference<>(activity);
                        Looper mainLooper = activity.getMainLooper();
                        downloadTask.handler = new TaskHandler(downloadTask, mainLooper, 5);
                        ShareImageCallback callback = new ShareImageCallback(0);
                        callback.request = request;
                        callback.params = params;
                        callback.title = shareTitle;
                        callback.summary = shareSummary;
                        callback.listener = listener;
                        callback.activity = activity;
                        OpenSdkLogger.logDebug("AsynLoadImg", "--save---");
                        // The empty and no-SD cases complete the callback at once with codes 1 and
                        // 2 instead of starting a download.
                        if (shareImageUrl.equals("")) {
                            callback.onComplete(1, null);
                        } else if (!SdkUtils.hasSdCard()) {
                            callback.onComplete(2, null);
                        } else {
                            if (activityRef.get() != null) {
                                Context context = (Activity) activityRef.get();
                                File[] externalFilesDirs;
                                File imageDir;
                                if (context != null
                                        && (externalFilesDirs = context.getExternalFilesDirs("Images")) != null
                                        && externalFilesDirs.length > 0) {
                                    imageDir = externalFilesDirs[0];
                                } else {
                                    imageDir = null;
                                }
                                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                                if (imageDir == null) {
                                    OpenSdkLogger.logError("AsynLoadImg", "externalImageFile is null");
                                    callback.onComplete(2, null);
                                    break mobileShare;
                                }
                                StringBuilder builder = new StringBuilder();
                                String absolutePath;
                                // The app-specific Images directory is considered only when both
                                // the app's target SDK and the device are at API 29 or higher. It
                                // is then used unless isExternalStorageLegacy reports true; every
                                // other case uses the external storage root.
                                if (context != null && context.getApplicationInfo().targetSdkVersion >= 29
                                        && Build.VERSION.SDK_INT >= 29) {
                                    boolean legacyStorage = false;
                                    try {
                                        legacyStorage = (Boolean) Environment.class.getMethod("isExternalStorageLegacy")
                                                .invoke(Environment.class);
                                    } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
                                        // Not available: treat storage as scoped.
                                    }
                                    if (!legacyStorage) {
                                        absolutePath = imageDir.getAbsolutePath();
                                    } else {
                                        absolutePath = externalStorageDirectory.getAbsolutePath();
                                    }
                                } else {
                                    absolutePath = externalStorageDirectory.getAbsolutePath();
                                }
                                // The download cache is the chosen root joined with "/tmp/",
                                // stored in the static cacheDir that all download tasks share.
                                ImageDownloadTask.cacheDir = CallUtils.join(builder, absolutePath, "/tmp/");
                            }
                            // Start time, URL and callback are set before the worker thread
                            // starts, so they are in place when it runs.
                            downloadTask.startTime = System.currentTimeMillis();
                            downloadTask.url = shareImageUrl;
                            downloadTask.callback = callback;
                            ThreadWorker worker = (ThreadWorker) downloadTask.worker;
                            new Thread(worker).start();
                        }
                    }
                } else if (params.getInt("req_type", 1) == 5) {
                    String localPath = params.getString("imageLocalUrl");
                    // 5242880 bytes is 5 MiB, and the test is >=, so a file of exactly that size
                    // is rejected too.
                    if (new File(localPath).length() >= 5242880L) {
                        CallUtils.notifyError(-16, "图片太大，请压缩到5M内再分享!", null, listener);
                        OpenSdkLogger.logError("openSDK_LOG.QQShare", "doShareImageToQQ -- error: 图片太大，请压缩到5M内再分享!");
                    } else {
                        Context appContext = AppContextHolder.appContext;
                        if (appContext == null) {
                            appContext = null;
                        }
                        File[] externalFilesDirs;
                        File imageDir;
                        if (appContext != null && (externalFilesDirs = appContext.getExternalFilesDirs("Images")) != null
                                && externalFilesDirs.length > 0) {
                            imageDir = externalFilesDirs[0];
                        } else {
                            imageDir = null;
                        }
                        String specificDir;
                        // Copies go into ShareConsts.imageDirName under the app's external Images
                        // directory, or nowhere when the system returns no such directory.
                        if (imageDir != null) {
                            specificDir = imageDir.getAbsolutePath() + File.separator + ShareConsts.imageDirName;
                        } else {
                            OpenSdkLogger.logInfo("openSDK_LOG.QQShare", "doShareImageToQQ() getExternalFilesDir return null");
                            specificDir = null;
                        }
                        File localFile = new File(localPath);
                        String absolutePath = localFile.getAbsolutePath();
                        String fileName = localFile.getName();
                        boolean appSpecific = SdkUtils.isAppSpecificDir(absolutePath);
                        OpenSdkLogger.logInfo("openSDK_LOG.QQShare",
                                "doShareImageToQQ() check file: isAppSpecificDir=" + appSpecific + ",hasSDPermission=" + SdkUtils.hasSdPermission()
                                + ",fileDir=" + absolutePath);
                        ArrayList<String> destPaths = new ArrayList<>(2);
                        String destPath;
                        // Files outside app-specific storage are copied into it when a target
                        // directory exists. A failed copy falls back to the original path, so both
                        // entries may end up the same.
                        if (!appSpecific && !TextUtils.isEmpty(specificDir)) {
                            destPath = CallUtils.join(CallUtils.builderOf(specificDir), File.separator, fileName);
                            boolean copied = SdkUtils.copyFile(absolutePath, destPath);
                            OpenSdkLogger.logInfo("openSDK_LOG.QQShare",
                                    "doShareImageToQQ() sd permission not denied. copy to app specific:" + destPath
                                    + ",isSuccess=" + copied);
                            if (!copied) {
                                destPath = absolutePath;
                            }
                        } else {
                            destPath = absolutePath;
                        }
                        // imageLocalUrlArray always holds two entries: the original absolute path
                        // first, then the path to share, for example [/sdcard/a.jpg,
                        // specificDir/a.jpg] after a successful copy.
                        destPaths.add(absolutePath);
                        destPaths.add(destPath);
                        OpenSdkLogger.logInfo("openSDK_LOG.QQShare",
                                "doShareImageToQQ() destFilePaths=[" + destPaths.get(0) + "," + destPaths.get(1) + "]");
                        params.putStringArrayList("imageLocalUrlArray", destPaths);
                        request.doShareToQQ(activity, params, listener);
                    }
                } else {
                    request.doShareToQQ(activity, params, listener);
                }
            }
            OpenSdkLogger.logInfo("openSDK_LOG.QQShare", "shareToMobileQQ() -- end");
        } else {
            // With no supporting app installed, a dialog opens a page whose query string is built
            // from the encoded base parameters.
            BaseApi api = request;
            try {
                OpenSdkLogger.logWarn("openSDK_LOG.QQShare", "shareToQQ, don't support share, will show download dialog");
                Bundle bundle = api.composeBaseParams();
                if (!TextUtils.isEmpty("")) {
                    bundle.putString("need_version", "");
                }
                String url = "https://openmobile.qq.com/oauth2.0/m_jump_by_version?".concat(HttpUtils.encodeUrl(HttpUtils.encodeBundle(bundle)));
                new TDialog(activity, url, null, session).show();
            } catch (RuntimeException e) {
                OpenSdkLogger.logErrorWithThrowable("openSDK_LOG.QQShare", " shareToQQ, TDialog.show not in main thread", e);
                e.printStackTrace();
                CallUtils.notifyError(-6, "没有在主线程调用！", null, listener);
            }
        }
        OpenSdkLogger.logInfo("openSDK_LOG.QQShare", "shareToQQ() -- end.");
    }

    /**
     * Looks up video thumbnails by id. The URI's last path segment (42 for a URI ending in /42)
     * becomes video_id, and only rows with kind = 1 are returned, with their _data column. The
     * Cursor may be null, as ContentResolver.query allows.
     */
    @Override
    public Cursor query(Uri uri) {
        String[] args = new String[]{uri.getLastPathSegment()};
        return ((ContentResolver) this.delegate).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailProjection, "kind = 1 AND video_id = ?", args, null);
    }

    /**
     * Builds a new BoundInstance on each call from the bundle's source and slot, so the bundle is
     * shared between results but the results are not.
     */
    @Override
    public Object create() {
        DependencyBundle bundle = (DependencyBundle) this.delegate;
        return new BoundInstance((SourceHandle) bundle.source, (ContextSlot) bundle.slot);
    }

    /**
     * Resources from the memory cache get the shared EmptyTransition. Anything else gets a single
     * PartCallback, created on first need and reused afterwards; firstResource does not affect the
     * choice.
     */
    @Override
    public ResourceTransition buildTransition(DataOrigin origin, boolean firstResource) {
        if (origin == DataOrigin.MEMORY_CACHE) {
            return EmptyTransition.INSTANCE;
        }
        // delegate is cast before the null test, so only an instance whose delegate is null or
        // already a PartCallback can take this path.
        if ((PartCallback) this.delegate == null) {
            this.delegate = new PartCallback(11);
        }
        return (PartCallback) this.delegate;
    }

    @Override
    public void onTypefaceLoaded(Typeface typeface) {
        ((TypefaceTarget) this.delegate).applyTypeface(typeface);
    }

    /**
     * Kind 6 records insets on an AppBarLayout only when it fits system windows and reacts only to
     * a change. Every other kind copies the left, top and right insets into an InsetAwareLayout.
     * Both branches return the incoming insets unchanged.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        switch (this.kind) {
            case 6: {
                AppBarLayout appBar = (AppBarLayout) this.delegate;
                InsetsCompat newInsets;
                if (appBar.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                // Objects.equals treats two nulls as equal, so a layout that does not fit system
                // windows is not laid out again on every dispatch.
                if (!Objects.equals(appBar.lastInsets, newInsets)) {
                    appBar.lastInsets = newInsets;
                    // Drawing is enabled only when a status bar foreground exists and the top
                    // inset is above 0; a new layout pass is then requested for the changed
                    // insets.
                    appBar.setWillNotDraw(!(appBar.statusBarForeground != null && appBar.getTopInset() > 0));
                    appBar.requestLayout();
                }
                return insets;
            }
            default: {
                InsetAwareLayout layout = (InsetAwareLayout) this.delegate;
                // The bottom inset is not copied, and applyInsets runs only after all three fields
                // are set.
                layout.insetLeft = insets.getLeftInset();
                layout.insetTop = insets.getTopInset();
                layout.insetRight = insets.getRightInset();
                layout.applyInsets();
                return insets;
            }
        }
    }
}
