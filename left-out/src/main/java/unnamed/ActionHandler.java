/*
 * Routes many unrelated callbacks through one class: the type set at construction picks the role,
 * and target holds the object that role works on, cast on each call to the type that role expects.
 * The result callbacks use a retry-then-deliver flow on a config loader or handler. The child and
 * parent bound methods read positions from a RecyclerView layout manager. The content-provider
 * role queries a client and later releases it. The profile-install callback turns a code into a
 * label. A target that does not match the role's expected class makes the cast throw
 * ClassCastException.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.ObjectInputStream;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class ActionHandler implements Callback2, ProviderSource, CompressListener, ChildBoundsCallback, Transformation2, InstallResultCallback, LikeListener, Listener2, Instantiator, LoaderFactory {

    // Selects which of the callback roles this instance plays.
    public final int type;
    /**
     * Null after the (int) constructor with type 11 and after the (int, boolean) constructor;
     * every method that reads it casts first.
     */
    public Object target;

    /**
     * Type 11 builds an HTTP client for its base URL and keeps the created service as target; any
     * other type gets a fresh ConstantHolder(11). (The 360 news client is unnamed.NewsSearchClient.)
     */
    public ActionHandler(int type) {
        this.type = type;
        // Type 11 returns at once and leaves target null; every other type gets a new
        // ConstantHolder(11).
        switch (type) {
            case 11: {
                return;
            }
            default:
                this.target = new ConstantHolder(11);
                return;
        }
    }

    private final void clearState() {
    }

    @Override
    public void onResult(CallResult result, ChainedListener listener, JSONObject jSONObject) {
        switch (this.type) {
            case 5:
                ConfigLoader configLoader = (ConfigLoader) this.target;
                // A new listener is stored when none is held; otherwise it is appended to the
                // existing chain, so earlier listeners stay attached.
                if (listener != null) {
                    ChainedListener current = configLoader.listener;
                    if (current == null) {
                        configLoader.listener = listener;
                    } else {
                        current.append(listener);
                    }
                }
                // On failure, deliver runs only if retry returns false; when retry accepts the
                // result, nothing is delivered now.
                if (!result.isSuccess()) {
                    if (!configLoader.retry(result)) {
                        configLoader.deliver(result, jSONObject);
                        return;
                    }
                    return;
                }
                // On success, progress is reported with the data length passed as both counts,
                // before the result is delivered.
                configLoader.progress.onProgress(configLoader.request, (long) configLoader.data.length, (long) configLoader.data.length);
                configLoader.deliver(result, jSONObject);
                return;
            case 25:
                ((ResultDispatcher) this.target).onResult(result, listener, jSONObject);
                return;
            case 26:
                ((ClipUploadTask) this.target).onResult(result, listener, jSONObject);
                return;
            default:
                // Only a successful result with a non-null body is stored. Target is another
                // ActionHandler whose target is the ConfigStore; the record updates the store and
                // is then written to the disk cache under "ServerConfig".
                if (result.isSuccess() && jSONObject != null) {
                    ActionHandler handler = (ActionHandler) this.target;
                    ServerConfigRecord record = new ServerConfigRecord(jSONObject);
                    ConfigStore configStore = (ConfigStore) handler.target;
                    configStore.update(record);
                    ((JsonDiskCache) configStore.holder.value).put("ServerConfig", record, true);
                }
                // Runs whether or not the result succeeded, and holds the ComparatorUtils class
                // lock while clearing the instance.
                synchronized (ComparatorUtils.class) {
                    ComparatorUtils.instance = null;
                }
                return;
        }
    }

    @Override
    public int getChildStart(View view) {
        // The child's start is moved back by its top margin; the view must carry ItemLayoutParams
        // or the cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.E(view) - layoutParams.topMargin;
    }

    @Override
    public int getChildEnd(View view) {
        // The child's end is pushed out by its bottom margin, the mirror of getChildStart.
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.e.y(view) + layoutParams.bottomMargin;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.e layoutManager = (androidx.recyclerview.widget.e) this.target;
        return layoutManager.o - layoutManager.G();
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.e) this.target).J();
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.e) this.target).u(index);
    }

    /**
     * A PassThroughTransformer is returned unchanged; any other transformer is wrapped with the
     * negated scale, so a scale of 2 gives DelayTransformer(-2, transformer).
     */
    public Transformer wrapWithOffset(Transformer transformer) {
        if (transformer instanceof PassThroughTransformer) {
            return transformer;
        }
        return new DelayTransformer(-((ScaleSource) this.target).getScale(), transformer);
    }

    public void handleConfigResult(CallResult result, JSONObject jSONObject) {
        switch (this.type) {
            // Type 19 reaches the ConfigHandler through two levels: the ConstantHolder value is
            // another ActionHandler, whose target is the handler. Success delivers directly;
            // failure delivers only when retry declines.
            case 19: {
                boolean success = result.isSuccess();
                ActionHandler handler = (ActionHandler) ((ConstantHolder) this.target).value;
                if (!success) {
                    if (!((ConfigHandler) handler.target).retry(result)) {
                        ((ConfigHandler) handler.target).deliver(result, jSONObject);
                    }
                } else {
                    ((ConfigHandler) handler.target).deliver(result, jSONObject);
                }
                return;
            }
            default: {
                boolean success = result.isSuccess();
                ConfigHandler configHandler = (ConfigHandler) this.target;
                // Failure follows the same rule as type 19: deliver only when retry returns false.
                if (!success) {
                    if (!configHandler.retry(result)) {
                        configHandler.deliver(result, jSONObject);
                    }
                } else {
                    // On success nothing is delivered here; after the request is checked, a
                    // ConstantHolder tagged 16 that refers back to this handler is enqueued. The
                    // request is checked again just before the enqueue.
                    Checks.ensure(configHandler.request);
                    ConstantHolder next = new ConstantHolder(16, this);
                    Checks.ensure(configHandler.request);
                    configHandler.enqueue(next);
                }
                return;
            }
        }
    }

    @Override
    public void close() {
        try {
            ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
            // A null client closes nothing. Otherwise the first match wins: AutoCloseable is
            // closed, an ExecutorService is shut down, anything else is released.
            if (contentProviderClient != null) {
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable) contentProviderClient).close();
                } else if (contentProviderClient instanceof ExecutorService) {
                    ExecutorUtil.shutdown((ExecutorService) contentProviderClient);
                } else {
                    contentProviderClient.release();
                }
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked one, escapes unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResultReceived(int code, Object data) {
        String str;
        // Codes 9 and any unlisted value map to an empty label.
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, so for those codes data must be a Throwable
        // or null. Every code, logged or not, reaches the receiver's setResultCode.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public DataLoader build(ResultDispatcher dispatcher) {
        // The dispatcher argument is not used; the loader wraps the target ConstantHolder.
        return new FormatHelperImpl((ConstantHolder) this.target);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        // Returns null both when no client was acquired and when the call fails with
        // RemoteException. The selection is fixed to "query = ?", so selectionArgs must hold
        // exactly one value.
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            return null;
        }
    }

    @Override
    public void onFailure(Call2 call, Throwable throwable) {
        switch (this.type) {
            default:
                throw null;
        }
    }

    @Override
    public void onResponse(Call2 call, Response2 response) {
        switch (this.type) {
            default: {
                throw null;
            }
        }
    }

    @Override
    public Object newInstance() {
        try {
            // Reads the next object from the target stream.
            return ((ObjectInputStream) this.target).readObject();
        } catch (ClassNotFoundException e) {
            // On either failure the message goes to LogUtil and the method falls through to return
            // null.
            LogUtil.concat(e.getMessage(), "ClassNotFoundException: ");
        } catch (Exception e) {
            LogUtil.report(e);
        }
        return null;
    }

    /**
     * The flag is ignored and target stays null.
     */
    public ActionHandler(int type, boolean flag) {
        this.type = type;
    }

    public ActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 9: API level 25 and above use ClipDescriptionTask; older levels use ClipUploadTask with
     * 17 and false.
     */
    public ActionHandler(Uri uri, ClipDescription description, Uri linkUri) {
        this.type = 9;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ClipDescriptionTask(uri, description, linkUri);
        } else {
            this.target = new ClipUploadTask(uri, description, linkUri, 17, false);
        }
    }

    public ActionHandler(Context context, Uri uri) {
        // Type 4: the unstable client may be null if no provider matches the uri; query and close
        // both handle null.
        this.type = 4;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // declared RuntimeException return only lets callers write "throw rethrow(...)"; the
        // method itself never returns.
        throw (T) thrown;
    }
}
