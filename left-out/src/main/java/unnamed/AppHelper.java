/*
 * Bundles many small, unrelated callback behaviours into one class, with the final kind field
 * picking the branch that convert, getDecoder, isValid and toString take. The shared static
 * instances fix kinds 0 to 5, and the two-argument constructor gives kind 18. Other members work
 * the same for every kind: ParcelFileDescriptor opening and closing, SHA-256 digest creation,
 * profile-install result logging, colour interpolation and tab indicator geometry. For the
 * indicator, updateIndicator asks getIndicatorBounds for the rects of two tabs and moves the
 * drawable's horizontal edges between them. The only instance state is kind, which never changes
 * after construction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHelper
        implements
        ObjectPool,
        TypeEvaluator,
        TimeSource,
        DecoderProvider,
        Transformation2,
        ResponseConverter,
        CacheValidator,
        Resettable,
        FileOpener,
        Callback2,
        Listener,
        Listener2,
        Lifecycle,
        Closeable2,
        EventListener2 {
    /**
     * In convert, kind 0 turns the object into a string, kind 1 buffers a response body, and kinds
     * 2 and 3 close the body and return null; kind 4 only changes toString.
     */
    public static final AppHelper TO_STRING_CONVERTER = new AppHelper(0);
    public static final AppHelper BUFFERING_CONVERTER = new AppHelper(1);
    public static final AppHelper CLOSING_CONVERTER = new AppHelper(2);
    public static final AppHelper DISCARDING_CONVERTER = new AppHelper(3);
    public static final AppHelper MONOTONIC_TIME_SOURCE = new AppHelper(4);
    public static final AppHelper NO_OP = new AppHelper(5);
    // Selects which of the behaviours combined in this class an instance provides.
    public final int kind;

    /**
     * Pooled objects are not kept, so the call has no effect.
     */
    @Override
    public void recycle(Object obj) {
    }

    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * A null view gives an all-zero rect; a full-width indicator or a view that cannot report its
     * content size gives the view's own bounds.
     */
    public static RectF getIndicatorBounds(TabLayout tabLayout, View view) {
        int width;
        int minWidth;
        if (view == null) {
            return new RectF();
        }
        if (tabLayout.tabIndicatorFullWidth || !(view instanceof ContentMeasurable)) {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }

        ContentMeasurable contentMeasuringTabView = (ContentMeasurable) view;
        int contentWidth = contentMeasuringTabView.getContentWidth();
        int contentHeight = contentMeasuringTabView.getContentHeight();
        // The indicator is never narrower than 24dp, converted to pixels for the view's display.
        minWidth = (int) DpUtils.dpToPx(contentMeasuringTabView.getContext(), 24);
        if (contentWidth >= minWidth) {
            width = contentWidth;
        } else {
            width = minWidth;
        }
        int left = contentMeasuringTabView.getLeft();
        // Integer division drops half pixels from the centre.
        int centerX = (contentMeasuringTabView.getRight() + left) / 2;
        int top = contentMeasuringTabView.getTop();
        int centerY = (contentMeasuringTabView.getBottom() + top) / 2;
        int halfWidth = width / 2;
        // Example: a view spanning 100 to 300 across and 0 to 48 down, with content 80 by 20 and a
        // 72px minimum, gives centre (200, 24), width 80, so the rect is 160, 14, 240, 34.
        return new RectF(centerX - halfWidth, centerY - contentHeight / 2, centerX + halfWidth, contentHeight / 2 + centerY);
    }

    @Override
    public Class getResourceClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Objects passed here come from openFile, as ParcelFileDescriptor matches getResourceClass.
     */
    @Override
    public void close2(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    /**
     * Returns null after reporting when SHA-256 is unavailable, so callers must accept a null
     * digest.
     */
    @Override
    public Object create() {
        try {
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            ErrorReporter2.report(e);
            return null;
        }
    }

    /**
     * Maps a result code to its name; codes 9 and unknown values give the empty string.
     */
    @Override
    public void onInstallResult(int i, Object obj) {
        String str;
        String str2 = "";
        switch (i) {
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
                str = str2;
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only the three failure codes are logged, and for them obj must be a Throwable or null,
        // or the cast throws.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
    }

    @Override
    public Timestamp getTimestamp() {
        int i = Clock.clockType;
        // Uses the monotonic System.nanoTime, so the elapsed value does not jump when the wall
        // clock is changed.
        return new Timestamp(System.nanoTime() - Clock.startNanos);
    }

    // Interpolates each ARGB channel separately.
    @Override
    public Object evaluate(float fraction, Object obj, Object obj2) {
        int startInt = ((Integer) obj).intValue();
        // An unsigned shift keeps alpha values above 127 positive; the other channels are masked
        // to 0 to 255.
        int startA = startInt >>> 24;
        int startR = (startInt >> 16) & 255;
        int startG = (startInt >> 8) & 255;
        int startB = startInt & 255;
        int endInt = ((Integer) obj2).intValue();
        // The int cast truncates each step: fraction 0.5 from 0xFF000000 to 0xFFFFFFFF gives 127
        // per colour channel, 0xFF7F7F7F.
        return ((startA + (int) (((endInt >>> 24) - startA) * fraction)) << 24)
                | ((startR + (int) ((((endInt >> 16) & 255) - startR) * fraction)) << 16)
                | ((startG + (int) ((((endInt >> 8) & 255) - startG) * fraction)) << 8)
                | (startB + (int) (fraction * ((endInt & 255) - startB)));
    }

    @Override
    public Decoder getDecoder(ConfigSink configSink) {
        // None of the static instances has kind 8, so they build a loader from Uri to
        // ParcelFileDescriptor.
        switch (kind) {
            case 8:
                return new StreamDecoder(0, new ShareReporter(7));
            default:
                return new ResourceLoader(configSink.build(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        ByteBuffer buffer = ((ImageData) ((Reference2) resource.get()).holder.image).decoder.rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtils.BUFFER_REF;
        ArraySlice slice;
        // Reusing the backing array needs a writable, array-backed buffer that covers the whole
        // array from offset 0.
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            byte[] array = buffer.array();
            int arrayOffset = buffer.arrayOffset();
            int limit = buffer.limit();
            slice = new ArraySlice(array, arrayOffset, limit);
        } else {
            slice = null;
        }
        byte[] bytes;
        // The backing array can be used directly only if the buffer covers all of it.
        if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.data).length) {
            bytes = buffer.array();
        } else {
            // Copies from position 0 up to the limit into a new array, so the result does not
            // share storage with the image data.
            ByteBuffer readOnly = buffer.asReadOnlyBuffer();
            bytes = new byte[readOnly.limit()];
            ByteBuffer rewound = (ByteBuffer) ((Buffer) readOnly).position(0);
            readOnly.get(bytes);
        }
        return new ByteResource(bytes);
    }

    @Override
    public Object convert(Object obj) throws IOException {
        switch (kind) {
            case 0:
                return obj.toString();
            case 1:
                ResponseBody responseBody = (ResponseBody) obj;
                try {
                    okio.Buffer buffer = new okio.Buffer();
                    // The whole body is read into memory before the original is closed, so the
                    // returned body stays readable; the finally closes the original even if
                    // reading fails.
                    responseBody.source().readAll(buffer);
                    return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
                } finally {
                    responseBody.close();
                }
            default:
                ((ResponseBody) obj).close();
                return null;
        }
    }

    @Override
    public boolean isValid(CallResult callResult, JSONObject jSONObject) {
        String string;
        String string2;
        int i = this.kind;
        boolean z = true;
        switch (i) {
            // Returns false only when the JSON is present, the call succeeded and both etag and
            // md5 exist; md5 is read only after etag is found, and missing keys count as null.
            case 23:
                if (jSONObject != null) {
                    try {
                        string = jSONObject.getString("etag");
                    } catch (JSONException ignored) {
                        string = null;
                    }
                    try {
                        string2 = string != null ? jSONObject.getString("md5") : null;
                    } catch (JSONException ignored) {
                        string2 = null;
                    }
                    if (callResult.isSuccessful()) {
                        if (string != null && string2 != null) {
                            z = false;
                        }
                        return z;
                    }
                }
                break;
            default:
                // Every other kind returns true exactly when the call did not succeed.
                return !callResult.isSuccessful();
        }
        return true;
    }

    @Override
    public boolean reset(Object obj) {
        // Drops the downloaded file and URL so the next pass starts again from a fresh check;
        // returns false.
        UpdateState updateState = (UpdateState) obj;
        updateState.apkFile = null;
        updateState.downloadUrl = null;
        updateState.status = UpdateStatus.NeedToCheck;
        return false;
    }

    public List getCallbackList(Executor executor) {
        // Results are delivered through the given executor, wrapped as the only element of the
        // list.
        return Collections.singletonList(new ExecutorDelivery(executor));
    }

    public List getEmptyList() {
        return Collections.EMPTY_LIST;
    }

    public String parameterName(Method method, int i) {
        // Labels are 1-based: index 0 gives "parameter #1".
        return "parameter #" + (i + 1);
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is GET_SIGNATURES; a package that is not installed throws NameNotFoundException.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    @Override
    public void onFailure(Call2 call2, Throwable throwable) {
        throwable.getLocalizedMessage();
    }

    @Override
    public void onResponse(Call2 call2, Response2 response2) {
        new Tracker();
        // Error state is cleared only for a response that has a body.
        if (response2.body == null) {
            return;
        }
        ErrorReporter.clear();
    }

    public void updateIndicator(TabLayout tabLayout, View view, View view2, float f2, Drawable drawable) {
        RectF indicatorBounds = getIndicatorBounds(tabLayout, view);
        RectF indicatorBounds2 = getIndicatorBounds(tabLayout, view2);
        // The top and bottom stay as the drawable already has them; only left and right are
        // combined with f2 through lerpInt.
        drawable.setBounds(AnimationInterpolators.lerpInt((int) indicatorBounds.left, f2, (int) indicatorBounds2.left), drawable.getBounds().top, AnimationInterpolators.lerpInt((int) indicatorBounds.right, f2, (int) indicatorBounds2.right), drawable.getBounds().bottom);
    }

    public boolean isDefaultMethod(Method method) {
        // No method is ever treated as a default method.
        return false;
    }

    public Object invokeUnsupported(Method method, Class cls, Object obj, Object[] objArr) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Reaching this call always throws, since isDefaultMethod never returns true.
        throw new AssertionError();
    }

    @Override
    public Object openFile(File file) throws FileNotFoundException {
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY; a missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                int i = Clock.clockType;
                return "TimeSource(System.nanoTime())";
            default:
                return super.toString();
        }
    }

    public AppHelper(HelperConfig config, HelperContext context) {
        // Both arguments are ignored; kind 18 falls into the default branch of every switch here.
        this.kind = 18;
    }
}
