/*
 * Static helpers that an Android app shares across features: drawable conversion and
 * layout-direction access with reflection fallbacks below API 23, coroutine resumption on a
 * dispatcher or the thread-local event loop, range and progression builders with clamping,
 * duration formatting, saving playback progress, walking a Context to its Activity, AES-GCM
 * encryption and reflective statistics reporting. The static Method and Class fields act as lazily
 * filled caches. The reporting helpers read openConfigEnabled together with the reflective fields,
 * which must all be set before reporting is switched on.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.VectorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Window;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.search.SearchResActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class Kotlin_Utils {

    /**
     * Each flag records that its reflective lookup has been tried, so a failed lookup is not
     * repeated on every call.
     */
    public static boolean setLayoutDirectionChecked;
    public static boolean getLayoutDirectionChecked;
    public static Method setLayoutDirectionMethod;
    public static Method getLayoutDirectionMethod;
    public static int cachedCount;
    public static Method cachedMethod;

    /**
     * Reflective targets used by report2QQ, trackCustomEvent and checkStatStatus; this class never
     * assigns them.
     */
    public static Class openConfigClass;
    public static Class openApiClass;
    public static Method report2QQMethod;
    public static Method trackCustomEventMethod;
    public static Method checkStatMethod;
    /**
     * Gates all reflective reporting; while false, trackCustomEvent and the reflective half of
     * report2QQ do nothing.
     */
    public static boolean openConfigEnabled;

    public static final NamedSymbol UNDEFINED = new NamedSymbol("UNDEFINED", 1);
    public static final NamedSymbol REUSABLE_CLAIMED = new NamedSymbol("REUSABLE_CLAIMED", 1);
    public static final NamedSymbol NULL = new NamedSymbol("NULL", 1);
    /**
     * Upper-case hexadecimal digits, indexed by nibble value 0 to 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Any IllegalArgumentException from RandomRanges.nextInt is rethrown as NoSuchElementException
     * carrying the same message.
     */
    public static int findIndex(IntRange r, RandomSource random) {
        try {
            return RandomRanges.nextInt(random, r);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
    }

    /**
     * Returns a BitmapDrawable of exactly i by i2 pixels. An existing bitmap is rescaled to that
     * size, while CustomDrawable and VectorDrawable are first rendered onto a fresh ARGB_8888
     * canvas of that size. Any other type logs a warning and returns null.
     */
    public static BitmapDrawable toBitmapDrawable(Context context, Drawable drawable, int i, int i2) {
        Bitmap bitmap;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof CustomDrawable) {
            CustomDrawable customDrawable = (CustomDrawable) drawable;
            Bitmap c = Bitmap.createBitmap(i, i2, config);
            Canvas canvas = new Canvas(c);
            customDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            customDrawable.draw(canvas);
            bitmap = c;
        } else if (drawable instanceof VectorDrawable) {
            VectorDrawable vectorDrawable = (VectorDrawable) drawable;
            Bitmap c = Bitmap.createBitmap(i, i2, config);
            Canvas canvas = new Canvas(c);
            vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            vectorDrawable.draw(canvas);
            bitmap = c;
        } else {
            BindingErrors.logWarning("Unsupported drawable type");
            return null;
        }
        return new BitmapDrawable(context.getResources(), Bitmap.createScaledBitmap(bitmap, i, i2, true));
    }


    /**
     * Resumes delegate with result. A DispatchedContinuation whose dispatcher needs dispatch gets
     * the state stored with resume mode 1 and is handed to the dispatcher. Otherwise the
     * continuation runs on the current thread's event loop, or is queued there when useCount is at
     * least 2^32. A failed Result is stored as CompletedExceptionally.
     */
    public static final void resumeDispatched(Object result, Continuation delegate) {
        if (delegate instanceof DispatchedContinuation) {
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
            CoroutineDispatcher dispatcher = dispatchedContinuation.dispatcher;
            Continuation continuation = dispatchedContinuation.continuation;
            Throwable exception = Result.exceptionOrNull_impl(result);
            Object state;
            if (exception == null) {
                state = result;
            } else {
                state = new CompletedExceptionally(exception, false);
            }
            continuation.getContext();
            if (dispatcher.isDispatchNeeded()) {
                dispatchedContinuation.result = state;
                dispatchedContinuation.resumeMode = 1;
                dispatcher.dispatch(continuation.getContext(), dispatchedContinuation);
            } else {
                EventLoop eventLoop = ThreadLocalEventLoop.eventLoop();
                // At or above this count the continuation is not run inline; it is appended to the
                // loop's unconfined queue, which is created on first use.
                if (eventLoop.useCount >= 4294967296L) {
                    dispatchedContinuation.result = state;
                    dispatchedContinuation.resumeMode = 1;
                    ArrayQueue arrayQueue = eventLoop.unconfinedQueue;
                    if (arrayQueue == null) {
                        arrayQueue = new ArrayQueue();
                        eventLoop.unconfinedQueue = arrayQueue;
                    }
                    arrayQueue.addLast(dispatchedContinuation);
                } else {
                    // The matching decrementUseCount runs on both the normal path and the fatal
                    // rethrow path below, so the count stays balanced.
                    eventLoop.incrementUseCount(true);
                    try {
                        Job job = (Job) continuation.getContext().get(JobKey.INSTANCE);
                        // A job that is no longer active takes the cancellation branch: the
                        // continuation is resumed with a Failure holding the job's cancellation
                        // exception instead of result.
                        if (job == null || job.isActive()) {
                            Object obj = dispatchedContinuation.countOrElement;
                            CoroutineContext context = continuation.getContext();
                            Object updateThreadContext = ThreadContextKt.updateThreadContext(context, obj);
                            // A completion wrapper is created only when the thread context
                            // actually changed, and the finally block restores that context unless
                            // the wrapper reports it has not updated it.
                            UndispatchedCoroutine undispatchedCompletion = updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS ? MathUtils.createUndispatchedCoroutine(continuation, context, updateThreadContext) : null;
                            try {
                                continuation.resumeWith(result);
                            } finally {
                                if (undispatchedCompletion == null || undispatchedCompletion.hasUpdatedThreadContext()) {
                                    ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                                }
                            }
                        } else {
                            CancellationException cancellationException = ((JobSupport) job).getCancellationException();
                            dispatchedContinuation.cancelCompletion(state, cancellationException);
                            dispatchedContinuation.resumeWith(Result.constructor_impl(new Failure(cancellationException)));
                        }
                        while (eventLoop.processUnconfinedEvent()) ;
                    } catch (Throwable th) {
                        try {
                            dispatchedContinuation.resumeWithException(th, null);
                        } catch (Throwable fatal) {
                            eventLoop.decrementUseCount();
                            throw fatal;
                        }
                    }
                    eventLoop.decrementUseCount();
                }
            }
        } else {
            delegate.resumeWith(result);
        }
    }

    public static void resumeQuietly(Object obj, Continuation delegate) {
        // Delegate to resumeDispatched
        resumeDispatched(obj, delegate);
    }

    /**
     * Removes every frame up to and including the last one whose class name equals calleeName.
     * When no frame matches, n stays -1 and the whole trace is kept.
     */
    public static void trimStackTrace(RuntimeException runtimeException, String calleeName) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int n = -1;
        for (int i = 0; i < length; i++) {
            if (calleeName.equals(stackTrace[i].getClassName())) {
                n = i;
            }
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, n + 1, length));
    }

    /**
     * Stores progress in milliseconds under "newVersion:" plus obj's string. Values under 5000 are
     * saved as 0, so 4999 becomes 0 and 5000 stays 5000. apply() writes asynchronously.
     */
    public static void saveProgress(Context context, Object obj, long j) {
        if (!VideoPlayerBase.saveProgressEnabled) return;
        long newProgress = j;
        if (j < 5000) newProgress = 0;
        context.getSharedPreferences("JZVD_PROGRESS", Context.MODE_PRIVATE).edit()
                .putLong("newVersion:" + obj.toString(), newProgress).apply();
    }


    /**
     * Follows ContextWrapper base contexts recursively until an Activity is found. It returns null
     * for a null context or for a non-wrapper that is not an Activity.
     */
    public static Activity unwrapActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof ContextWrapper)
            return unwrapActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }


    /**
     * Returns true only when the direction was applied. Below API 23 the hidden method is looked
     * up once; if invoking it fails, it is cleared so later calls return false without retrying.
     */
    public static boolean setLayoutDirection(Drawable drawable, int i) {
        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableApi23.setLayoutDirectionApi(drawable, i);
        }
        if (!setLayoutDirectionChecked) {
            try {
                setLayoutDirectionMethod = Drawable.class.getDeclaredMethod("setLayoutDirection", int.class);
                setLayoutDirectionMethod.setAccessible(true);
            } catch (NoSuchMethodException ignored) {

            }
            setLayoutDirectionChecked = true;
        }
        if (setLayoutDirectionMethod != null) {
            try {
                setLayoutDirectionMethod.invoke(drawable, i);
                return true;
            } catch (Exception ignored) {
                setLayoutDirectionMethod = null;
            }
        }
        return false;
    }


    public static void setOrientation(Context context, int orientation) {
        if (unwrapActivity(context) != null) {
            unwrapActivity(context).setRequestedOrientation(orientation);
        } else {
            Activity activity = unwrapActivity(context);
            if (activity != null) activity.setRequestedOrientation(orientation);
        }
    }

    /**
     * Throws IllegalArgumentException with the step in the message when valid is false.
     */
    public static final void requireStep(boolean valid, Number step) {
        if (!valid) {
            String message = "Step must be positive, was: " + step + ".";
            CharSequence s = message;
            throw new IllegalArgumentException(s.toString());
        }
    }


    /**
     * The step keeps the direction of the range: a range from 10 down to 1 with step -1 and a step
     * of 3 gives IntProgression(10, 1, -3). A zero or negative step throws.
     */
    public static IntProgression withStep(IntRange range, int step) {
        requireStep(step > 0, Integer.valueOf(step));
        int start = range.first;
        int end = range.last;
        if (range.step <= 0) {
            step = -step;
        }
        return new IntProgression(start, end, step);
    }

    public static LongProgression withStepLong(long currentMax, LongRange range) {
        requireStep(currentMax > 0, currentMax);

        long start = range.first;
        long end = range.last;
        // Same sign rule as withStep, but only a positive range step keeps currentMax positive.
        long step = range.step > 0 ? currentMax : -currentMax;

        return new LongProgression(start, end, step);
    }

    /**
     * From API 23 only the top drawable is cleared. Below that, the clear also descends into
     * inset, projected and container children, skipping null children.
     */
    public static void clearColorFilterRecursive(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23) {
            drawable.clearColorFilter();
        } else {
            drawable.clearColorFilter();
            if (drawable instanceof InsetDrawable) {
                clearColorFilterRecursive(((InsetDrawable) drawable).getDrawable());
            } else if (drawable instanceof ProjectedDrawable) {
                clearColorFilterRecursive(((ProjectedDrawable) drawable).wrapped);
            } else if (drawable instanceof DrawableContainer) {
                DrawableContainer.DrawableContainerState containerState = (DrawableContainer.DrawableContainerState) ((DrawableContainer) drawable).getConstantState();
                if (containerState != null) {
                    int count = containerState.getChildCount();
                    for (int i = 0; i < count; i++) {
                        Drawable child = containerState.getChild(i);
                        if (child != null) {
                            clearColorFilterRecursive(child);
                        }
                    }
                }
            }
        }
    }

    /**
     * Durations are formatted with the default locale. For example, 3,725,000 ms is 3725 s and
     * gives "1:02:05", while 65,000 ms gives "01:05". Zero, negative, and values of a full day or
     * more return "00:00".
     */
    public static String formatDuration(long millis) {
        if (millis > 0L && millis < 86400000L) {
            long totalSeconds = millis / 1000L;
            int seconds = (int) (totalSeconds % 60);
            int minutes = (int) (totalSeconds / 60) % 60;
            int hours = (int) (totalSeconds / 3600L);

            StringBuilder builder = new StringBuilder();
            Formatter formatter = new Formatter(builder, Locale.getDefault());

            return hours > 0
                    ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                    : formatter.format("%02d:%02d", minutes, seconds).toString();
        }
        return "00:00";
    }

    /**
     * Trimming drops the frames up to this class, so the thrown trace starts at the caller.
     */
    public static void throwUninitialized(String name) {
        String message = "lateinit property " + name + " has not been initialized";
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        trimStackTrace(exception, Kotlin_Utils.class.getName());
        throw exception;
    }

    /**
     * An endExclusive of Integer.MIN_VALUE returns the empty range, because subtracting 1 would
     * overflow. intRangeOf(2, 5) gives 2..4.
     */
    public static IntRange intRangeOf(int start, int endExclusive) {
        return endExclusive <= Integer.MIN_VALUE ? IntRange.EMPTY : new IntRange(start, endExclusive - 1, 1);
    }

    /**
     * Starts at 0; Long.MIN_VALUE returns the empty range to avoid overflow when subtracting 1.
     */
    public static LongRange longRangeOf(long endExclusive) {
        return endExclusive <= Long.MIN_VALUE ? LongRange.EMPTY : new LongRange(0, endExclusive - 1L);
    }

    /**
     * Clamps to the symmetric bounds ±4611686018427387903; values inside pass through unchanged.
     */
    public static long clampToSafeRange(long value) {
        if (value < -4611686018427387903L) {
            return -4611686018427387903L;
        } else {
            return value > 4611686018427387903L ? 4611686018427387903L : value;
        }
    }

    /**
     * An empty range throws. Otherwise, with range 10..20, the value 5 gives 10, 25 gives 20 and
     * 15 stays 15.
     */
    public static long coerceInRange(long value, LongRange range) {
        long min = range.first;
        long max = range.last;

        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        } else if (value < min) {
            return min;
        } else {
            return value > max ? max : value;
        }
    }

    public static int compareInts(int x, int y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    public static int compareLongs(long x, long y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    /**
     * From API 23, or when the drawable is already a DrawableWrapper, it is returned unchanged.
     * Otherwise it is wrapped in a ProjectedDrawable with fresh state.
     */
    public static Drawable wrapWithProjection(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= 23 || drawable instanceof DrawableWrapper ) {
            return drawable;
        } else {
            ProjectedDrawable projectedDrawable = new ProjectedDrawable();
            projectedDrawable.state = projectedDrawable.newState();
            projectedDrawable.setWrappedDrawable(drawable);

            // The static isProjected lookup is shared by all instances; it is retried on each wrap
            // while it stays null.
            if (ProjectedDrawable.isProjectedMethod == null) {
                try {
                    ProjectedDrawable.isProjectedMethod = Drawable.class.getDeclaredMethod("isProjected");
                } catch (Exception ignored) {
                }
            }

            return projectedDrawable;
        }
    }

    /**
     * The key is the token's bytes in the default charset, so it must be 16, 24 or 32 bytes for
     * AES. The ciphertext and GCM tag are Base64-encoded with DEFAULT flags, which insert line
     * breaks. Any failure is logged and returns null.
     */
    public static String encryptAes(String data, String token, byte[] iv) {
        try {
            IvParameterSpec spec = new IvParameterSpec(iv);
            SecretKeySpec key = new SecretKeySpec(token.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, spec);
            return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            OpenSdkLogger.logErrorWithThrowable("DESUtils", "encryptAES", e);
            return null;
        }
    }


    public static void trackCustomEvent(Context context, SessionInfo sessionInfo, String... parts) {
        if (!openConfigEnabled) {
            return;
        }
        // Refreshes the statistics switch before each event. A null cached method throws inside
        // the try and is only logged.
        checkStatStatus(context, sessionInfo);
        try {
            trackCustomEventMethod.invoke(openApiClass, context, "requireApi", parts);
        } catch (Exception e) {
            OpenSdkLogger.logError("OpenConfig", "trackCustomEvent exception: " + e.toString());
        }
    }

    /**
     * Two nulls are equal; a null against a non-null is not.
     */
    public static boolean equalsSafe(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Passes the "Common_ta_enable" boolean from the ApiClient configuration to checkStatMethod.
     * Exceptions, including a missing method, are logged and swallowed.
     */
    public static void checkStatStatus(Context context, SessionInfo sessionInfo) {
        try {
            if (ApiClient.create(context, "QQ_APP_ID_PLACEHOLDER").getBoolean("Common_ta_enable")) {
                checkStatMethod.invoke(openConfigClass, true);
            } else {
                checkStatMethod.invoke(openConfigClass, false);
            }
        } catch (Exception e) {
            OpenSdkLogger.logError("OpenConfig", "checkStatStatus exception: " + e.toString());
        }
    }

    /**
     * Returns three items in the order heart, star, thumb, each with its on and off drawable.
     */
    public static ArrayList createIconItems() {
        ArrayList items = new ArrayList();
        items.add(new IconItem(com.like.view.R.drawable.heart_on, com.like.view.R.drawable.heart_off, IconType.Heart));
        items.add(new IconItem(com.like.view.R.drawable.star_on, com.like.view.R.drawable.star_off, IconType.Star));
        items.add(new IconItem(com.like.view.R.drawable.thumb_on, com.like.view.R.drawable.thumb_off, IconType.Thumb));
        return items;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Type 1 is the platform's TYPE_WIFI. Having no active network returns false.
        return networkInfo != null && networkInfo.getType() == 1;
    }

    /**
     * Mirrors setLayoutDirection: the lookup is done once below API 23, cleared on failure, and 0
     * is returned whenever the direction cannot be read.
     */
    public static int getLayoutDirection(Drawable drawable) {

        if (Build.VERSION.SDK_INT >= 23) {
            return DrawableApi23.getLayoutDirectionApi(drawable);
        } else {
            if (!getLayoutDirectionChecked) {
                try {
                    getLayoutDirectionMethod = Drawable.class.getDeclaredMethod("getLayoutDirection");
                    getLayoutDirectionMethod.setAccessible(true);
                } catch (NoSuchMethodException ignored) {

                }
                getLayoutDirectionChecked = true;
            }
            if (getLayoutDirectionMethod != null) {
                try {
                    return (Integer) getLayoutDirectionMethod.invoke(drawable);
                } catch (Exception e) {
                    getLayoutDirectionMethod = null;
                }
            }
            return 0;
        }

    }

    /**
     * Returns null when the context does not lead to an Activity.
     */
    public static Window getWindowOf(Context context) {

        if (unwrapActivity(context) != null) {
            return unwrapActivity(context).getWindow();
        }
        return null;

    }

    /**
     * The share report is sent only for a non-empty session id. The reflective report also
     * requires openConfigEnabled and a non-null id, and refreshes the statistics switch first.
     */
    public static void report2QQ(Context context, SessionInfo sessionInfo) {
        if (!TextUtils.isEmpty(sessionInfo.sessionId)) {
            ShareReporter.getInstance();
            ShareReporter.report(sessionInfo.sessionId, "11", "0");
        }
        if (openConfigEnabled) {
            checkStatStatus(context, sessionInfo);
            String sessionId = sessionInfo.sessionId;
            if (sessionId != null) {
                try {
                    report2QQMethod.invoke(openApiClass, context, sessionId);
                } catch (Exception e) {
                    OpenSdkLogger.logError("OpenConfig", "reportQQ exception: " + e.toString());
                }
            }
        }
    }

    /**
     * The returned list is immutable and has exactly one element, which may be null.
     */
    public static List singletonList(Object element) {
        List list = Collections.singletonList(element);
        return list;
    }

    /**
     * Maps value linearly from one interval to another. For example, 5 taken from 0..10 into
     * 100..200 gives 150. Equal fromMin and fromMax divide by zero, giving infinity or NaN.
     */
    public static double linearInterpolate(double value, double fromMin, double fromMax, double toMin, double toMax) {
        return toMin + (toMax - toMin) * ((value - fromMin) / (fromMax - fromMin));
    }

    /**
     * Phase 0 moves start from -35 to -90 and sweep from 280 to 270. Phase 1 moves start from -90
     * to -135 and sweep from 270 to 360. Any other phase fixes start at -135 and sweep at 360.
     */
    public static void updateArcAngles(ArcState state, FloatEvaluator evaluator, float fraction, int phase) {
        if (0 == phase) {
            float start = evaluator.evaluate(fraction, Float.valueOf(-35.0F), Float.valueOf(-90.0F)).floatValue();
            float sweep = evaluator.evaluate(fraction, Float.valueOf(280.0F), Float.valueOf(270.0F)).floatValue();
            if (state.mode == 0) {
                state.startAngle = start;
                state.sweepAngle = sweep;
            } else {
                // A non-zero mode mirrors the arc about the vertical axis. At phase 0 with
                // fraction 0, start -35 and sweep 280 give -(245 - 180) = -65.
                state.startAngle = -(start + sweep - 180.0F);
                state.sweepAngle = sweep;
            }
        } else if (1 == phase) {
            float start = evaluator.evaluate(fraction, Float.valueOf(-90.0F), Float.valueOf(-135.0F)).floatValue();
            float sweep = evaluator.evaluate(fraction, Float.valueOf(270.0F), Float.valueOf(360.0F)).floatValue();
            if (state.mode == 0) {
                state.startAngle = start;
                state.sweepAngle = sweep;
            } else {
                state.startAngle = -(start + sweep - 180.0F);
                state.sweepAngle = sweep;
            }
        } else {
            state.startAngle = -135.0F;
            state.sweepAngle = 360.0F;
        }
    }
}
