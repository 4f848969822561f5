/*
 * Treats one class as many small adapters: the kind code fixed at construction decides what the
 * shared holder and extra fields hold, and each method casts those two fields to the types it
 * expects. A method must therefore run only on an instance built with the matching layout, or the
 * cast throws ClassCastException. The roles include wrapping an EditText's key listener, input
 * connection and enabled state, restyling seek bar drawables, building mirrored curve control
 * points, caching key digests, reflective instance creation, forwarding lifecycle events to a
 * parent, and relaying load, decode, network, progress and file-write callbacks. Nothing is shared
 * between instances beyond the static SpanWatcher singleton, the shared HexTable buffer and the
 * attribute array.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.os.Handler;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;

import androidx.appcompat.R$styleable;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.hsalf.smilerating.SmileRating;

import j$.util.Objects;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class EditTextWrapper implements ResultListener, CompletionListener, Callback2, ObjectPool, DataCallback, DecodeCallbacks, ResponseConverter, ProgressListener {
    /**
     * Named kind codes; other constructors and switches also use bare codes (1, 18, 24, 27) for
     * the same field, so a new kind must not reuse any of them.
     */
    private static final int FIXED_KIND = 2;
    private static final int THIRD_KIND = 8;
    private static final int GROWTH_KIND = 11;
    private static final int ACCOUNT_KIND = 12;
    private static final int NODE_MANAGER_KIND = 14;
    private static final int INTERPOLATOR_KIND = 15;
    private static final int SOURCE_KIND = 22;
    private static final int TARGET_KIND = 23;
    private static final int AUTH_KIND = 25;
    /**
     * Fixed for the instance's lifetime; every switch in the class branches on it, and the default
     * branches cover all codes not listed.
     */
    public final int kind;
    /**
     * Untyped slot whose content depends on kind, for example a directory path, a listener list, a
     * curve-entry map, an EditText, an LruStore, a reflective Method or a boolean[] flag; each
     * method casts it without checking.
     */
    public Object holder;
    /**
     * Second untyped slot paired with holder, for example the created File, an UploadManager, a
     * curve map, a watcher, a digest pool, an argument array or an executor owner.
     */
    public Object extra;
    /**
     * Styled attributes read by applyAttributes for seek bars; index 0 is the indeterminate
     * drawable and index 1 the progress drawable, so their order must match the getDrawable calls.
     */
    public static final int[] PROGRESS_ATTRS;

    /**
     * Only GROWTH_KIND does work here; any other kind leaves holder and extra null. For a
     * directory kind, holder keeps the path string used by writeFile and extra the File.
     */
    public EditTextWrapper(String path, int type) {
        this.kind = type;
        switch(this.kind) {
            case GROWTH_KIND:
                // A null path is reported through ErrorReporter and then aborts construction;
                // throw null raises a NullPointerException.
                if (path == null) {
                    ErrorReporter.fail("directory invalid");
                    throw null;
                }

                this.holder = path;
                File directory = new File(path);
                this.extra = directory;
                // exists() short-circuits mkdirs(), so an existing path is never recreated. If the
                // path names an existing regular file, exists() is true but isDirectory() is
                // false, so construction fails with "does not mkdir".
                if (directory.exists() || directory.mkdirs()) {
                    if (!directory.isDirectory()) {
                        ErrorReporter.fail("does not mkdir");
                        throw null;
                    }
                    return;
                }

                // Reached only when the path did not exist and mkdirs() returned false.
                ErrorReporter.fail("mkdir failed");
                throw null;
        }
    }

    /**
     * Completes a Curve whose basePoints[0..1], joint and lowerPoints[2] are already set, as
     * addCurve sets them. The right-hand points are produced by mirrorPoint around centerX. Steps
     * must stay in this order: upperPoints[1] mirrors upperPoints[0], so the midpoint must exist
     * first, and lowerPoints[0] mirrors lowerMid computed just before it.
     */
    public static void applyBezierControl(float centerX, Curve curve) {
        CurvePoint[] upperPoints = curve.upperPoints;
        CurvePoint[] basePoints = curve.basePoints;
        CurvePoint second = basePoints[1];
        CurvePoint joint = curve.joint;
        CurvePoint upperMid = new CurvePoint();
        // SmileRating.c receives two points and an output point; its result is written into
        // upperMid, which is a fresh object so the base points are not aliased.
        SmileRating.c(second, joint, upperMid);
        upperPoints[0] = upperMid;
        upperPoints[1] = mirrorPoint(centerX, upperPoints[0]);
        upperPoints[2] = mirrorPoint(centerX, curve.joint);
        CurvePoint[] mirroredPoints = curve.mirroredPoints;
        mirroredPoints[0] = mirrorPoint(centerX, basePoints[1]);
        mirroredPoints[1] = mirrorPoint(centerX, basePoints[0]);
        CurvePoint[] lowerPoints = curve.lowerPoints;
        // lowerPoints[2] must already be set by the caller; a null there would fail inside
        // mirrorPoint.
        mirroredPoints[2] = mirrorPoint(centerX, lowerPoints[2]);
        CurvePoint lowerStart = basePoints[0];
        CurvePoint lowerEnd = lowerPoints[2];
        CurvePoint lowerMid = new CurvePoint();
        SmileRating.c(lowerStart, lowerEnd, lowerMid);
        lowerPoints[1] = lowerMid;
        lowerPoints[0] = mirrorPoint(centerX, lowerMid);
    }

    /**
     * Always returns a new CurvePoint, so the input point is left unchanged and can still be
     * stored elsewhere in the curve. The x coordinate is projected through CallUtils.project
     * around centerX, and y is taken around the point's own y.
     */
    public static CurvePoint mirrorPoint(float centerX, CurvePoint point) {
        CurvePoint mirrored = new CurvePoint();
        float y = point.y;
        float dx = point.x - centerX;
        float dy = y - y;
        float direction;
        if ((float)Math.sqrt(dy * dy + dx * dx) < 0.0F) {
            direction = -1.0F;
        } else {
            direction = 1.0F;
        }

        mirrored.x = CallUtils.project(centerX, point.x, direction, centerX);
        mirrored.y = CallUtils.project(y, point.y, direction, y);
        return mirrored;
    }

    /**
     * Moves two handles across the horizontal line at centerY, swapping their distances from it.
     * Example: centerY 10, first.y 4, second.y 13 gives offset 6, first.y 10 - 3 = 7 and second.y
     * 10 + 6 = 16. offset is read before first.y is overwritten, so the statements cannot be
     * reordered.
     */
    public static void reflectHandle(float centerY, CurvePoint first, CurvePoint second) {
        float offset = centerY - first.y;
        first.y = centerY - (second.y - centerY);
        second.y = centerY + offset;
    }

    /**
     * Forwards the attach event to the parent's fragment manager first, always with true, then
     * checks the local listener list. Every dispatch method below follows this same two-step
     * shape, and holder must be the CopyOnWriteArrayList set by the UploadManager constructor.
     */
    public void dispatchAttach(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            // The parent is optional; with no parent, only the local list is checked.
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchAttach(true);
        }

        // only the first registered entry is inspected
        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        // The copy-on-write iterator works on a snapshot, so entries added during dispatch are not
        // seen here. A null first entry throws NullPointerException whichever way recursive is
        // set; a non-null one makes CallbackGuard.check() run once.
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Same parent-then-list order as dispatchAttach, for the restore event.
     */
    public void dispatchRestore(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchRestore(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Unlike most siblings, this dereferences manager.host first; getClass() throws
     * NullPointerException when host is null, before anything is forwarded.
     */
    public void dispatchStart(boolean recursive) {
        UploadManager manager = (UploadManager)this.extra;
        manager.host.getClass();
        ActivityCallback parent = manager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchStart(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Refresh event, forwarded in the same parent-first order.
     */
    public void dispatchRefresh(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchRefresh(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Resume event; holder must be the listener list and extra the UploadManager.
     */
    public void dispatchResume(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchResume(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Pause event, forwarded to the parent's dispatcher before the local check.
     */
    public void dispatchPause(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchPause(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Stop event, handled in the same way as pause.
     */
    public void dispatchStop(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchStop(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Like dispatchStart, this fails fast on a null manager.host before forwarding the destroy
     * event.
     */
    public void dispatchDestroy(boolean recursive) {
        UploadManager manager = (UploadManager)this.extra;
        manager.host.getClass();
        ActivityCallback parent = manager.parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchDestroy(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Save event; the parent is given true whatever recursive holds.
     */
    public void dispatchSave(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchSave(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Ready event, forwarded in the same way.
     */
    public void dispatchReady(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchReady(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Update event, forwarded in the same way.
     */
    public void dispatchUpdate(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchUpdate(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Detach event, forwarded in the same way.
     */
    public void dispatchDetach(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchDetach(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Create event, forwarded in the same way.
     */
    public void dispatchCreate(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchCreate(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Configure event, forwarded in the same way.
     */
    public void dispatchConfigure(boolean recursive) {
        ActivityCallback parent = ((UploadManager)this.extra).parent;
        if (parent != null) {
            parent.getParentFragmentManager().lifecycleDispatcher.dispatchConfigure(true);
        }

        Iterator iterator = ((CopyOnWriteArrayList)this.holder).iterator();
        if (iterator.hasNext()) {
            if (iterator.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            CallbackGuard.check();
        }

    }

    /**
     * Lazy lookup in the id-keyed map held in holder. The int id is boxed to Integer for both get
     * and put, so the same id always returns the same entry. A new entry gets its own center point
     * and bounds, so callers can mutate them in place.
     */
    public CurveEntry getOrCreateEntry(int id) {
        HashMap entries = (HashMap)this.holder;
        CurveEntry entry = (CurveEntry)entries.get(id);
        if (entry == null) {
            entry = new CurveEntry();
            entry.center = new CurvePoint();
            entry.bounds = new RectF();
            entry.id = id;
            entries.put(id, entry);
        }

        return entry;
    }

    /**
     * Wraps a key listener for the EditText, leaving NumberKeyListener instances untouched. The
     * getClass() call on the delegate throws NullPointerException when the client has no delegate.
     * Already wrapped listeners are returned as they are, so repeated calls never nest wrappers,
     * and a null listener stays null.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener)) {
            ((EditTextWrapper) ((QqConnectClient)this.extra).delegate).getClass();
            if (listener instanceof KeyListenerWrapper) {
                return listener;
            } else {
                return listener == null ? null : (listener instanceof NumberKeyListener ? listener : new KeyListenerWrapper(listener));
            }
        } else {
            return listener;
        }
    }

    static {
        // Framework attribute ids; the order fixes which index applyAttributes reads as
        // indeterminate and which as progress.
        PROGRESS_ATTRS = new int[]{android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    }

    /**
     * Acts only on a real change, so repeated calls with the same value do nothing. On either
     * transition, the watcher's init callback is removed from the shared InitRegistry under its
     * write lock, so the removal cannot overlap registry readers. The lock is released in finally
     * even if removal throws.
     */
    public void setEnabledState(boolean enabled) {
        TextChangeWatcher watcher = (TextChangeWatcher) ((EditTextWrapper) ((QqConnectClient)this.extra).delegate).extra;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                InitRegistry registry = InitRegistry.get();
                InitCallback callback = watcher.initCallback;
                registry.getClass();
                // A null callback here is rejected with this message; the outer null check makes
                // this a second guard.
                AppUtils.requireNonNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = registry.lock;
                lock.writeLock().lock();

                try {
                    registry.callbacks.remove(callback);
                } finally {
                    lock.writeLock().unlock();
                }
            }

            watcher.enabled = enabled;
            // When enabling, the edit text at once receives the registry's current load state
            // instead of waiting for the next change.
            if (enabled) {
                TextChangeWatcher.applyLoadState(watcher.editText, InitRegistry.get().getLoadState());
            }
        }

    }

    /**
     * For ACCOUNT_KIND, a TextChangeWatcher becomes extra and listens to the field, and the shared
     * SpanWatcher is installed as the editable factory. Any other kind keeps the EditText in
     * holder and puts a QqConnectClient around it in extra, which the key-listener and
     * input-connection methods expect.
     */
    public EditTextWrapper(EditText editText, int type) {
        this.kind = type;
        switch(this.kind) {
            case ACCOUNT_KIND:
                this.holder = editText;
                TextChangeWatcher watcher = new TextChangeWatcher(editText);
                this.extra = watcher;
                editText.addTextChangedListener(watcher);
                // Double-checked creation: the unsynchronized check skips the lock once the
                // singleton exists, and the second check under LOCK stops two threads from each
                // creating one.
                if (SpanWatcher.INSTANCE == null) {
                    Object lock = SpanWatcher.LOCK;
                    synchronized(lock) {
                        if (SpanWatcher.INSTANCE == null) {
                            SpanWatcher factory = new SpanWatcher();

                            try {
                                // Looks the class up without initializing it; if the lookup fails
                                // the error is ignored, SPAN_CLASS_TYPE keeps its previous value
                                // and the factory is still published.
                                SpanWatcher.SPAN_CLASS_TYPE = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, SpanWatcher.class.getClassLoader());
                            } catch (Throwable e) {
                                ;
                            }

                            SpanWatcher.INSTANCE = factory;
                        }
                    }
                }

                editText.setEditableFactory(SpanWatcher.INSTANCE);
                break;
            default:
                this.holder = editText;
                this.extra = new QqConnectClient(editText);
        }

    }

    /**
     * Looks the key up under the store's lock, computes the digest outside the lock on a miss so
     * other lookups are not blocked, then stores the result under the lock again. Two threads
     * missing on the same key can both compute it, and the later put replaces the earlier one with
     * an equal value.
     */
    public String cachedHash(CacheKey key) {
        String hash;
        synchronized((LruStore)this.holder) {
            hash = (String)((LruStore)this.holder).get(key);
        }

        if (hash == null) {
            hash = computeDigest(key);
        }

        synchronized((LruStore)this.holder) {
            ((LruStore)this.holder).put(key, hash);
            return hash;
        }
    }

    /**
     * Borrows a digest wrapper from the pool in extra, feeds the key into it and writes each
     * digest byte as two characters from HexTable.digits: the high four bits, then the low four.
     * For the byte -85, value & 255 is 171, so the indices are 171 >>> 4 = 10 and 171 & 15 = 11.
     * The wrapper goes back to the pool in finally even when hashing throws.
     */
    public String computeDigest(CacheKey key) {
        DigestWrapper wrapper = (DigestWrapper)((ContextSlot)this.extra).acquire();

        String hash;
        try {
            key.writeTo(wrapper.digest);
            byte[] bytes = wrapper.digest.digest();
            char[] buffer = HexTable.buffer;
            // The character buffer is static and shared, so filling it and copying it into the
            // String must happen under its lock; without the lock, another thread could overwrite
            // characters between the loop and the copy.
            synchronized(buffer) {
                for(int i = 0; i < bytes.length; ++i) {
                    byte value = bytes[i];
                    buffer[i * 2] = HexTable.digits[(value & 255) >>> 4];
                    buffer[i * 2 + 1] = HexTable.digits[value & 15];
                }

                hash = new String(buffer);
            }
        } finally {
            ((ContextSlot)this.extra).release(wrapper);
        }

        return hash;
    }

    /**
     * Plain holder and extra assignment, used for kinds that need no setup, such as the callback
     * and result relays below.
     */
    public EditTextWrapper(Object holder, int type, Object extra) {
        this.kind = type;
        this.holder = holder;
        this.extra = extra;
    }

    /**
     * Leaves both slots null; the boolean only tells this signature apart from the int-only one.
     */
    public EditTextWrapper(int type, boolean unused) {
        this.kind = type;
    }

    /**
     * Kind 18 pairs an atomic reference with a CacheMap used by putListCache; kind 27 pairs the
     * LruStore and digest-wrapper pool used by cachedHash and computeDigest; any other code gets
     * two empty Rects.
     */
    public EditTextWrapper(int type) {
        this.kind = type;
        switch(this.kind) {
            case 18:
                this.holder = new AtomicReference();
                this.extra = new CacheMap(0);
                break;
            case 27:
                this.holder = new LruStore(1000L);
                this.extra = PackageVersions.createPool(10, new AppHelper(25));
                break;
            default:
                this.holder = new Rect();
                this.extra = new Rect();
        }

    }

    /**
     * Same as the three-argument form, but takes extra before holder.
     */
    public EditTextWrapper(int type, Object extra, Object holder, boolean unused) {
        this.kind = type;
        this.extra = extra;
        this.holder = holder;
    }

    /**
     * Prepares reflective instance creation for newInstance. SOURCE_KIND stores the looked-up
     * Method in holder and a ready argument array {type, false} in extra. Every other kind stores
     * the class in holder and a Method taking two Class arguments in extra. The two layouts are
     * reversed, and newInstance relies on that difference.
     */
    public EditTextWrapper(Class type, int kind) {
        this.kind = kind;
        switch(kind) {
            case SOURCE_KIND: {
                // Index 1 is fixed to Boolean.FALSE, and index 0 is filled with the class just
                // after, so the same array is reused on every invocation.
                Object[] arguments = new Object[]{null, Boolean.FALSE};
                this.extra = arguments;
                arguments[0] = type;
                try {
                    AccessibleObject declaredMethod = ObjectInputStream.class
                            .getDeclaredMethod("newInstance", Class.class, boolean.class);
                    this.holder = declaredMethod;
                    declaredMethod.setAccessible(true);
                    return;
                } catch (RuntimeException e) {
                    LogUtil.propagate(e);
                    throw null;
                } catch (NoSuchMethodException e) {
                    LogUtil.propagate(e);
                    throw null;
                }
            }
            default: {
                this.holder = type;
                AccessibleObject declaredMethod;
                try {
                    declaredMethod = ObjectInputStream.class
                            .getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod.setAccessible(true);
                } catch (RuntimeException e) {
                    LogUtil.propagate(e);
                    throw null;
                } catch (NoSuchMethodException e) {
                    LogUtil.propagate(e);
                    throw null;
                }
                this.extra = declaredMethod;
                return;
            }
        }
    }

    /**
     * Seek bar kind 1: only holder is set, and extra stays null until wrapDrawable records the
     * first bitmap it sees.
     */
    public EditTextWrapper(AbsSeekBar seekBar) {
        this.kind = 1;
        this.holder = seekBar;
    }

    /**
     * Holder starts as an empty copy-on-write list, which the lifecycle dispatch methods iterate;
     * extra keeps the manager whose parent receives forwarded events.
     */
    public EditTextWrapper(UploadManager manager) {
        this.kind = NODE_MANAGER_KIND;
        this.holder = new CopyOnWriteArrayList();
        this.extra = manager;
    }

    /**
     * The boolean array is the one-shot flag checked by onFinished, and target receives the
     * payload. The name argument is not stored.
     */
    public EditTextWrapper(boolean[] finished, String name, VK target) {
        this.kind = THIRD_KIND;
        this.holder = finished;
        this.extra = target;
    }

    /**
     * Builds parallel color and stop arrays of the colors list's size. positions must have at
     * least that many entries or get() throws, and a null element fails on unboxing. Example:
     * colors [red, blue] with positions [0.0, 1.0] gives holder {red, blue} and extra {0.0, 1.0}.
     */
    public EditTextWrapper(ArrayList colors, ArrayList positions) {
        this.kind = INTERPOLATOR_KIND;
        int size = colors.size();
        this.holder = new int[size];
        this.extra = new float[size];

        for(int i = 0; i < size; ++i) {
            ((int[])this.holder)[i] = (Integer) colors.get(i);
            ((float[])this.extra)[i] = (Float) positions.get(i);
        }

    }

    /**
     * Two-stop gradient with the start color at 0 and the end color at 1.
     */
    public EditTextWrapper(int startColor, int endColor) {
        this.kind = INTERPOLATOR_KIND;
        this.holder = new int[]{startColor, endColor};
        this.extra = new float[]{0.0F, 1.0F};
    }

    /**
     * Three stops, with the center color at the midpoint 0.5.
     */
    public EditTextWrapper(int startColor, int centerColor, int endColor) {
        this.kind = INTERPOLATOR_KIND;
        this.holder = new int[]{startColor, centerColor, endColor};
        this.extra = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Builds a Curve and stores it under index in the map in extra, replacing any curve already
     * there. Type 0 uses the given points directly; type 2 first flips them; type 3 builds every
     * point from angle, length and width around origin. Any other type stores nothing. The
     * caller's point objects are placed into the curve and, for types 2 and 3, changed in place.
     */
    public void addCurve(CurvePoint origin, CurvePoint first, CurvePoint second, CurvePoint joint, CurvePoint end, int type, int index, float width, float angle, float length) {
        HashMap curves = (HashMap)this.extra;
        // Base order is second, first, joint; applyBezierControl depends on basePoints[0] and [1]
        // being these two points.
        if (type == 0) {
            float centerX = origin.x;
            Curve curve = new Curve();
            curve.joint = joint;
            curve.lowerPoints[2] = end;
            CurvePoint[] basePoints = curve.basePoints;
            basePoints[0] = second;
            basePoints[1] = first;
            basePoints[2] = joint;
            applyBezierControl(centerX, curve);
            curves.put(index, curve);
        } else if (2 == type) {
            // Swaps x between first and second and between joint and end, then reflects each
            // pair's y around centerY, which flips the shape before the normal build runs.
            float centerX = origin.x;
            float centerY = origin.y;
            float swap = first.x;
            first.x = second.x;
            second.x = swap;
            swap = joint.x;
            joint.x = end.x;
            end.x = swap;
            reflectHandle(centerY, joint, end);
            reflectHandle(centerY, first, second);
            Curve curve = new Curve();
            curve.joint = joint;
            curve.lowerPoints[2] = end;
            CurvePoint[] basePoints = curve.basePoints;
            basePoints[0] = second;
            basePoints[1] = first;
            basePoints[2] = joint;
            applyBezierControl(centerX, curve);
            curves.put(index, curve);
        } else if (3 == type) {
            float centerX = origin.x;
            float centerY = origin.y;
            // Starts from origin, moved back by half the length against the angle; base and tip
            // are then each offset sideways by width in two directions 180 degrees apart.
            CurvePoint base = SmileRating.d(origin, SmileRating.j(angle - 180.0F), length / 2.0F);
            Curve curve = new Curve();
            float perpendicular = angle - 270.0F;
            CurvePoint baseStart = SmileRating.d(base, SmileRating.j(perpendicular), width);
            CurvePoint[] basePoints = curve.basePoints;
            basePoints[0] = baseStart;
            float opposite = angle - 90.0F;
            basePoints[1] = SmileRating.d(base, SmileRating.j(opposite), width);
            // The tip lies one sixth of the length from base along the angle itself, passed
            // without the j conversion used for the other directions.
            CurvePoint tip = SmileRating.d(base, angle, length / 6.0F);
            curve.joint = SmileRating.d(tip, SmileRating.j(opposite), width);
            CurvePoint tipEnd = SmileRating.d(tip, SmileRating.j(perpendicular), width);
            CurvePoint[] lowerPoints = curve.lowerPoints;
            lowerPoints[2] = tipEnd;
            // The joint doubles as basePoints[2]. The steps that follow repeat applyBezierControl
            // inline, because the mirrored points must exist before the swaps below change them.
            CurvePoint curveJoint = basePoints[2] = curve.joint;
            CurvePoint baseSecond = basePoints[1];
            CurvePoint upperMid = new CurvePoint();
            SmileRating.c(baseSecond, curveJoint, upperMid);
            CurvePoint[] upperPoints = curve.upperPoints;
            upperPoints[0] = upperMid;
            upperPoints[1] = mirrorPoint(centerX, upperPoints[0]);
            upperPoints[2] = mirrorPoint(centerX, curve.joint);
            CurvePoint mirroredSecond = mirrorPoint(centerX, basePoints[1]);
            CurvePoint[] mirroredPoints = curve.mirroredPoints;
            mirroredPoints[0] = mirroredSecond;
            mirroredPoints[1] = mirrorPoint(centerX, basePoints[0]);
            mirroredPoints[2] = mirrorPoint(centerX, lowerPoints[2]);
            CurvePoint lowerStart = basePoints[0];
            CurvePoint lowerEnd = lowerPoints[2];
            CurvePoint lowerMid = new CurvePoint();
            SmileRating.c(lowerStart, lowerEnd, lowerMid);
            lowerPoints[1] = lowerMid;
            CurvePoint mirroredLowerMid = mirrorPoint(centerX, lowerMid);
            lowerPoints[0] = mirroredLowerMid;
            // The three swap-and-reflect steps flip the mirrored half in place, pairing
            // upperPoints[1] with lowerPoints[0], upperPoints[2] with mirroredPoints[2], and
            // mirroredPoints[0] with mirroredPoints[1].
            CurvePoint upperFirst = upperPoints[1];
            float swap = upperFirst.x;
            upperFirst.x = mirroredLowerMid.x;
            mirroredLowerMid.x = swap;
            reflectHandle(centerY, upperFirst, mirroredLowerMid);
            CurvePoint upperLast = upperPoints[2];
            CurvePoint mirroredLast = mirroredPoints[2];
            swap = upperLast.x;
            upperLast.x = mirroredLast.x;
            mirroredLast.x = swap;
            reflectHandle(centerY, upperLast, mirroredLast);
            CurvePoint mirroredFirst = mirroredPoints[0];
            CurvePoint mirroredMiddle = mirroredPoints[1];
            swap = mirroredFirst.x;
            mirroredFirst.x = mirroredMiddle.x;
            mirroredMiddle.x = swap;
            reflectHandle(centerY, mirroredFirst, mirroredMiddle);
            curves.put(index, curve);
        }
    }

    /**
     * Returns null for an index that addCurve never stored or for a type it skipped.
     */
    public Curve getCurveAt(int index) {
        HashMap curves = (HashMap)this.extra;
        return (Curve)curves.get(index);
    }

    /**
     * Kind 1 restyles the seek bar from PROGRESS_ATTRS. Any other kind treats holder as an
     * EditText, reads one boolean attribute whose default is true, and applies it through
     * setEnabledState.
     */
    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        switch(this.kind) {
            case 1:
                AbsSeekBar seekBar = (AbsSeekBar)this.holder;
                ContextSlot styled = ContextSlot.obtain(seekBar.getContext(), attrs, PROGRESS_ATTRS, defStyleAttr);
                Drawable drawable = styled.getDrawable(0);
                Drawable frame;
                if (drawable != null) {
                    // An animated indeterminate drawable is rebuilt frame by frame so each frame
                    // passes through wrapDrawable with clipping, keeping each frame's duration and
                    // the one-shot flag.
                    if (drawable instanceof AnimationDrawable) {
                        AnimationDrawable animation = (AnimationDrawable)drawable;
                        int frameCount = animation.getNumberOfFrames();
                        AnimationDrawable wrappedAnimation = new AnimationDrawable();
                        wrappedAnimation.setOneShot(animation.isOneShot());

                        for(int i = 0; i < frameCount; ++i) {
                            frame = this.wrapDrawable(animation.getFrame(i), true);
                            // 10000 is the top of the Drawable level range, so a clipped frame is
                            // fully shown instead of hidden at level 0.
                            frame.setLevel(10000);
                            wrappedAnimation.addFrame(frame, animation.getDuration(i));
                        }

                        wrappedAnimation.setLevel(10000);
                        drawable = wrappedAnimation;
                    }

                    seekBar.setIndeterminateDrawable(drawable);
                }

                drawable = styled.getDrawable(1);
                if (drawable != null) {
                    drawable = this.wrapDrawable(drawable, false);
                    seekBar.setProgressDrawable(drawable);
                }

                // The styled array is recycled only after both drawables are read; reading after
                // recycle is not allowed.
                styled.recycle();
                break;
            default:
                boolean enabled = true;
                EditText editText = (EditText) this.holder;
                TypedArray array = editText.getContext().obtainStyledAttributes(attrs, R$styleable.i, defStyleAttr, 0);

                try {
                    // Without the attribute, enabled stays true; the finally block recycles the
                    // array even if reading throws.
                    if (array.hasValue(14)) {
                        enabled = array.getBoolean(14, true);
                    }
                } finally {
                    array.recycle();
                }

                this.setEnabledState(enabled);
        }

    }

    /**
     * Returns null when the framework supplies no connection. A connection that is already a
     * WrappedInputConnection is reused, so wrapping never nests; otherwise a new one is built
     * around the EditText held by the delegate wrapper.
     */
    public WrappedInputConnection createInputConnection(InputConnection connection, EditorInfo info) {
        QqConnectClient qqconnectclient = (QqConnectClient)this.extra;
        if (connection == null) {
            qqconnectclient.getClass();
            return null;
        } else {
            EditTextWrapper wrapper = (EditTextWrapper)qqconnectclient.delegate;
            wrapper.getClass();
            WrappedInputConnection inputconnectionwrapper;
            if (connection instanceof WrappedInputConnection) {
                inputconnectionwrapper = (WrappedInputConnection)connection;
            } else {
                inputconnectionwrapper = new WrappedInputConnection((EditText)wrapper.holder, connection, info);
            }

            return inputconnectionwrapper;
        }
    }

    /**
     * Recursively rebuilds a progress drawable tree. Wrapped drawables have their inner drawable
     * rewrapped in place, layer lists are rebuilt layer by layer, and bitmap drawables become
     * rounded shapes with tiled bitmaps. Any other drawable, and a wrapper whose inner drawable is
     * null, is returned unchanged.
     */
    public Drawable wrapDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable)drawable;
            Drawable inner = wrapper.wrapped;
            if (inner != null) {
                wrapper.setWrapped(this.wrapDrawable(inner, clip));
                return drawable;
            }
        } else {
            if (drawable instanceof LayerDrawable) {
                LayerDrawable layers = (LayerDrawable)drawable;
                int layerCount = layers.getNumberOfLayers();
                Drawable[] wrappedLayers = new Drawable[layerCount];

                for(int i = 0; i < layerCount; ++i) {
                    int id = layers.getId(i);
                    // Only the progress and secondary progress layers are clipped, so the
                    // background layer stays fully drawn while the other two follow the level.
                    wrappedLayers[i] = this.wrapDrawable(layers.getDrawable(i),
                            id == android.R.id.progress || id == android.R.id.secondaryProgress);
                }

                LayerDrawable result = new LayerDrawable(wrappedLayers);

                // A new LayerDrawable loses layer ids and per-layer attributes, so ids are copied
                // for every layer and the remaining attributes only on API 23 and above.
                for(int i = 0; i < layerCount; ++i) {
                    result.setId(i, layers.getId(i));
                    if (Build.VERSION.SDK_INT >= 23) {
                        SdkUtils.copyLayerAttributes(layers, result, i);
                    }
                }

                return result;
            }

            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable)drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Only the first bitmap is kept in extra; later bitmaps do not replace it.
                if ((Bitmap)this.extra == null) {
                    this.extra = bitmap;
                }

                // Eight values give x and y radii for the four corners, so each corner is rounded
                // by 5 pixels.
                float[] radii = new float[]{5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F, 5.0F};
                RoundRectShape shape = new RoundRectShape(radii, null, null);
                ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
                Shader.TileMode horizontalMode = Shader.TileMode.REPEAT;
                Shader.TileMode verticalMode = Shader.TileMode.CLAMP;
                // The bitmap repeats across the width and stretches its edge pixels down the
                // height, so a narrow track image can fill any length.
                BitmapShader shader = new BitmapShader(bitmap, horizontalMode, verticalMode);
                shapeDrawable.getPaint().setShader(shader);
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                // When clip is requested, the shape is wrapped in a ClipDrawable so that only part
                // of it is drawn, in proportion to the level.
                if (clip) {
                    return new ClipDrawable(shapeDrawable, 3, 1);
                }

                return shapeDrawable;
            }
        }

        return drawable;
    }

    /**
     * Uses the layout built by the Class constructor. FIXED_KIND invokes the two-Class method with
     * the stored class and Object.class and casts the result. Every other kind invokes the stored
     * method with the prepared argument array. Failures go to LogUtil.propagate; if that returns,
     * the result is null.
     */
    @Override
    public Object newInstance() {
        Object instance = null;
        switch(this.kind) {
            case FIXED_KIND:
                try {
                    Class type = (Class)this.holder;
                    instance = type.cast(((Method)this.extra).invoke(null, type, Object.class));
                } catch (Exception e) {
                    LogUtil.propagate(e);
                }
                return instance;
            default:
                try {
                    instance = ((Method)this.holder).invoke(null, (Object[])this.extra);
                } catch (Exception e) {
                    LogUtil.propagate(e);
                }
                return instance;
        }
    }

    /**
     * Keys the list by the three classes together. Access is synchronized on the map itself, so
     * other users of this map must lock it the same way.
     */
    public void putListCache(Class dataClass, Class resourceClass, Class transcodeClass, List list) {
        synchronized((CacheMap)this.extra) {
            ((CacheMap) this.extra).put(new ClassTripleKey(dataClass, resourceClass, transcodeClass), list);
        }
    }

    /**
     * The payload is stored before the latch is counted down, so a thread woken by await() finds
     * the delegate already set; swapping the two lines would let it read an old value.
     */
    public void setDelegate(ResponsePayload payload) {
        ((QqConnectClient)this.holder).delegate = payload;
        ((CountDownLatch)((HelperAdapter)this.extra).latch).countDown();
    }

    /**
     * Records failed results on the handler, then chains the new listener after any listener
     * already present. It retries only when the result was successful and not yet handled; every
     * other case finishes the request.
     */
    public void onRequestDone(boolean handled, CallResult callResult, ChainedListener chainedListener, JSONObject callback) {
        ConfigHandler cc = (ConfigHandler)this.extra;
        if (!callResult.isSuccessful()) {
            ConfigHandler.recordFailure(cc, callResult, callback);
        }

        if (chainedListener != null) {
            ChainedListener config = cc.listener;
            if (config == null) {
                cc.listener = chainedListener;
            } else {
                config.append(chainedListener);
            }
        }

        EditTextWrapper sessionWrapper = (EditTextWrapper)this.holder;
        ConstantHolder requestHandler = (ConstantHolder)sessionWrapper.holder;
        if (!handled && callResult.isSuccessful()) {
            ((ConfigHandler)sessionWrapper.extra).retry(requestHandler);
        } else {
            requestHandler.finish();
        }
    }

    /**
     * Each kind keeps a different handler type in holder, and the cast picks the matching dispatch
     * overload. The default branch covers every kind except 23, 24 and 25.
     */
    @Override
    public void dispatchResult(CallResult result, ChainedListener listener, JSONObject json) {
        switch(this.kind) {
            case TARGET_KIND:
                ((UploadSession)this.extra).dispatch(result, listener, json, (MultiCallbackHandler)this.holder);
                return;
            case 24:
                ((UploadSession)this.extra).dispatch(result, listener, json, (ConstantHolder)this.holder);
                return;
            case AUTH_KIND:
                ((UploadSession)this.extra).dispatch(result, listener, json, (ActionHandler)this.holder);
                return;
            default:
                ((UploadSession)this.extra).dispatch(result, listener, json, (ResultHandler)this.holder);
                return;
        }
    }

    /**
     * One-shot delivery: the flag is tested and set inside one synchronized block, so of several
     * concurrent calls only the first passes. Delivery happens outside the lock, so the target's
     * code never runs while this monitor is held.
     */
    @Override
    public void onFinished(CallResult result, ResponsePayload payload, JSONObject json) {
        synchronized(this) {
            boolean[] finished = (boolean[])this.holder;
            if (finished[0]) {
                return;
            }

            finished[0] = true;
        }

        Objects.toString(result);
        ((VK)this.extra).deliver(payload);
    }

    /**
     * Ignores errors from a request that is no longer the runner's current load, so a stale fetch
     * cannot fail the active job.
     */
    @Override
    public void onError(Exception e) {
        DataSourceRunner runner = (DataSourceRunner)this.extra;
        LoadRequest request = (LoadRequest)this.holder;
        LoadRequest current = runner.currentLoad;
        if (current != null && current == request) {
            DataSourceRunner activeRunner = (DataSourceRunner)this.extra;
            LoadRequest activeRequest = (LoadRequest)this.holder;
            LoadJob job = activeRunner.job;
            DataCacheKey key = activeRunner.sourceKey;
            Fetcher fetcher = activeRequest.fetcher;
            job.onFetchFailed(key, e, fetcher, fetcher.getSource());
        }

    }

    /**
     * Applies the same stale-request check as onError. Non-null data from a source the cache
     * strategy accepts is parked in pendingData and the job is resubmitted to switch to the source
     * service; anything else, including null data, goes straight to onFetchReady.
     */
    @Override
    public void onResult(Object data) {
        DataSourceRunner runner = (DataSourceRunner)this.extra;
        LoadRequest request = (LoadRequest)this.holder;
        LoadRequest current = runner.currentLoad;
        if (current != null && current == request) {
            DataSourceRunner activeRunner = (DataSourceRunner)this.extra;
            LoadRequest activeRequest = (LoadRequest)this.holder;
            CacheStrategy strategy = activeRunner.config.cacheStrategy;
            if (data != null && strategy.isCacheable(activeRequest.fetcher.getSource())) {
                activeRunner.pendingData = data;
                LoadJob job = activeRunner.job;
                job.runReason = RunReason.SWITCH_TO_SOURCE_SERVICE;
                JobContext context = job.jobContext;
                // useAlternate decides which of the two executors runs the resubmitted job.
                Executor executor = context.useAlternate ? context.alternateExecutor : context.sourceExecutor;
                executor.execute(job);
            } else {
                LoadJob job = activeRunner.job;
                CacheKey key = activeRequest.key;
                Fetcher fetcher = activeRequest.fetcher;
                job.onFetchReady(key, data, fetcher, fetcher.getSource(), activeRunner.sourceKey);
            }
        }

    }

    /**
     * If decoding captured an IOException, the bitmap goes back to the recycler before rethrowing,
     * so it is not lost when the caller abandons the result. With no captured exception, this does
     * nothing.
     */
    @Override
    public void onDecoded(BitmapRecycler recycler, Bitmap bitmap) {
        IOException exception = ((ErrorCapture)this.extra).exception;
        if (exception != null) {
            if (bitmap != null) {
                recycler.put(bitmap);
            }

            throw sneakyThrow(exception);
        }
    }

    /**
     * Once bounds are known, the mark limit is raised to the whole buffer so later reads can still
     * reset to the mark; the buffer's lock guards the change against concurrent readers.
     */
    @Override
    public void onBoundsObtained() {
        MarkableBuffer buffer = (MarkableBuffer)this.holder;
        synchronized(buffer) {
            buffer.markLimit = buffer.bytes.length;
        }
    }

    /**
     * Moves the response onto the listener's callback executor instead of calling the callback on
     * the network thread; the final argument tells CallbackRunnable which case it carries.
     */
    @Override
    public void onResponse(Call2 call, Response2 response) {
        Executor executor = ((Listener2)this.extra).callbackExecutor;
        Callback2 callback = (Callback2)this.holder;
        executor.execute(new CallbackRunnable(this, callback, response, 2));
    }

    /**
     * Failure path of the same hand-off, with its own case code.
     */
    @Override
    public void onFailure(Call2 call, Throwable error) {
        Executor executor = ((Listener2)this.extra).callbackExecutor;
        Callback2 callback = (Callback2)this.holder;
        executor.execute(new CallbackRunnable(this, callback, error, 3));
    }

    /**
     * Stores the new position before asking the uploader to update, so the update reads the
     * current value.
     */
    @Override
    public void onProgress(long current, long total) {
        ((UpdateState)this.holder).position = current;
        ((ChunkedUploader)this.extra).update(Boolean.FALSE);
    }

    /**
     * Reads exactly one value with the adapter and requires the stream to end after it; trailing
     * content raises JsonIOException. The body is closed in finally on success, on a parse error
     * and on the trailing-content error.
     */
    @Override
    public Object parseBody(Object value) throws IOException {
        ResponseBody body = (ResponseBody)value;
        Gson gson = (Gson)this.holder;
        JsonReader reader = gson.newJsonReader(body.charStream());

        Object result;
        try {
            result = ((TypeAdapter)this.extra).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            body.close();
        }

        return result;
    }

    /**
     * Result code 0 posts the typeface to the handler's thread as a success; any other code posts
     * a failure task carrying that code.
     */
    public void postResult(TypefaceResult result) {
        Handler handler = (Handler)this.extra;
        HelperAdapter callback = (HelperAdapter)this.holder;
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            handler.post(new FlushTask(6, callback, typeface, false));
        } else {
            handler.post(new TypefaceFailureTask(callback, resultCode));
        }

    }

    /**
     * Writes into the directory saved as holder by the directory constructor, replacing any file
     * of the same name. Synchronizing on this keeps two writes from the same instance from
     * overlapping. IO errors are only printed, and an opened stream is closed even when write
     * throws, because stream stays non-null.
     */
    public void writeFile(String name, byte[] data) {
        synchronized(this) {
            File file = new File((String)this.holder, name);
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream stream = null;

            try {
                stream = new FileOutputStream(file);
                stream.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure turns this cast into a no-op at runtime, so the original exception
        // is thrown unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
