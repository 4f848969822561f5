/*
 * Mostly independent static helpers: device and OS strings, IP address formatting and IPv6
 * validation, bitmap downscaling, size checks and JPEG saving, binary search over sorted arrays,
 * TextView updates, app bar elevation animation, reflective Glide module creation, and coroutine
 * start and resume steps. getDeviceInfo calls filterManufacturerName with the manufacturer first
 * and then with the brand, and formatIpAddress hands off to formatIpv6 or formatIpv4 depending on
 * the separator it finds. decodeScaledBitmap and isBitmapNeedCompress share an 840-pixel limit on
 * the long side. The static fields config and supported are mutable and open to any caller, and
 * nothing in this class assigns them.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bumptech.glide.module.GlideModule;
import com.couplower.kun.R;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public abstract class MiscUtilsKt {
    /**
     * Shared zero-length array; callers can return it instead of allocating, since an empty array
     * has no contents to change.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    /**
     * Public and mutable: it starts as null and any caller may replace it, so readers should not
     * assume it equals DEFAULT_CONFIG.
     */
    public static ClipUploadTask config;
    public static final ClipUploadTask DEFAULT_CONFIG = new ClipUploadTask(null, null, null, 19, false);
    /**
     * Boxed Boolean, so it holds null until something assigns true or false.
     */
    public static Boolean supported;
    /**
     * One-element attribute array that holds only android.R.attr.stateListAnimator.
     */
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{android.R.attr.stateListAnimator};

    /**
     * Returns null when the lower-cased manufacturer starts with one of the listed generic
     * prefixes, or when the model contains the manufacturer; otherwise returns manufacturer as
     * given. Example: "Foo" with model "Foo X1" gives null, because the model already names the
     * vendor. An empty manufacturer also gives null, because every string contains "". Neither
     * argument may be null.
     */
    public static String filterManufacturerName(String manufacturer, String model) {
        if (manufacturer.toLowerCase(Locale.getDefault()).startsWith("unknown") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("alps") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("android") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("sprd") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("spreadtrum") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("rockchip") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("wondermedia") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("mtk") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("mt65") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("nvidia") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("brcm") ||
                manufacturer.toLowerCase(Locale.getDefault()).startsWith("marvell") ||
                model.toLowerCase(Locale.getDefault()).contains(manufacturer.toLowerCase(Locale.getDefault()))) {
            return null;
        }
        return manufacturer;
    }

    /**
     * Falls back to "-" when Build.VERSION.RELEASE is null or when any Throwable is thrown while
     * it is read.
     */
    public static String getOsVersion() {
        String osVersion = "-";
        try {
            if (Build.VERSION.RELEASE == null) {
                return osVersion;
            }
            String release = Build.VERSION.RELEASE.trim();
            StringBuilder builder = new StringBuilder();
            int length = release.length();
            // Drops control characters (below 32) and everything from DEL (127) up, non-ASCII
            // included; a release made only of such characters comes back as an empty string, not
            // "-".
            for (int index = 0; index < length; index++) {
                char ch = release.charAt(index);
                // keep printable ASCII only
                if (ch > 31 && ch < '\u007f') {
                    builder.append(ch);
                }
            }
            osVersion = builder.toString();
        } catch (Throwable th) {
        }
        return osVersion;
    }

    /**
     * Builds "vendor/model/sdk"; any Throwable, for example a null Build.MANUFACTURER or
     * Build.BRAND hitting trim(), gives "-".
     */
    public static String getDeviceInfo() {
        try {
            String model = Build.MODEL != null ? Build.MODEL.trim() : "";
            String manufacturer = Build.MANUFACTURER.trim();
            String vendor = filterManufacturerName(manufacturer, model);
            // When the manufacturer is filtered out, the brand is tried against the same model. If
            // the brand is filtered too, vendor stays null and the result starts with the text
            // "null".
            if (TextUtils.isEmpty(vendor)) {
                vendor = filterManufacturerName(Build.BRAND.trim(), model);
            }
            return vendor + "/" + model + "/" + (Build.VERSION.SDK != null ? Build.VERSION.SDK : "");
        } catch (Throwable th) {
            return "-";
        }
    }

    /**
     * A null or empty address returns prefix unchanged, which may itself be null. An address with
     * neither ':' nor '.' also returns just the prefix.
     */
    public static String formatIpAddress(String address, String prefix) {
        if (address == null || address.length() == 0) {
            return prefix;
        }
        if (address.contains(":")) {
            return formatIpv6(address, prefix);
        }
        if (address.contains(".")) {
            return formatIpv4(address, prefix);
        }
        return prefix;
    }

    public static String formatIpv4(String address, String prefix) {
        String safePrefix = prefix == null ? "" : prefix;
        String[] parts = address.split("\\.");
        return StringHelper.concat(safePrefix, "-",
                parts.length == 4 ? Integer.parseInt(parts[0]) + "-" + Integer.parseInt(parts[1]) : null);
    }

    /**
     * Expands the address into eight four-digit groups, left-padded with zeros, and passes the
     * first four to ao.w with "-". Example: "2001:db8::1" splits into ["2001","db8","","1"], so
     * the groups become 2001, 0db8, 0000, 0000, ... , 0001 and only 2001, 0db8, 0000, 0000 are
     * used.
     */
    public static String formatIpv6(String address, String prefix) {
        if (prefix == null) {
            prefix = "";
        }
        String[] parts = address.split(":");
        String[] groups = new String[8];
        groups[0] = "0000";
        groups[1] = "0000";
        groups[2] = "0000";
        groups[3] = "0000";
        groups[4] = "0000";
        groups[5] = "0000";
        groups[6] = "0000";
        int groupIndex = 7;
        groups[7] = "0000";
        // Indexed by part length, so a part of length n gets 4 - n zeros. A part longer than four
        // characters indexes past the end and throws ArrayIndexOutOfBoundsException. More than
        // eight non-empty leading parts would also overrun groups.
        String[] padding = {"0000", "000", "00", "0", ""};
        int head;
        // fill groups from the front until the "::" gap
        for (head = 0; head < parts.length; head++) {
            String part = parts[head];
            if (part.length() <= 0) {
                break;
            }
            groups[head] = StringHelper.append(new StringBuilder(), padding[part.length()], part);
        }
        // fill groups from the back until the "::" gap
        int tail = parts.length - 1;
        // Stops at the empty part left by "::" or where it meets the head index. Any groups
        // between the two scans keep their "0000" default, which is how "::" expands. String.split
        // drops trailing empty strings, so "fe80::" gives only ["fe80"] and the tail loop does not
        // run.
        while (head < tail) {
            String part = parts[tail];
            if (part.length() <= 0) {
                break;
            }
            groups[groupIndex] = StringHelper.append(new StringBuilder(), padding[part.length()], part);
            tail--;
            groupIndex--;
        }
        return StringHelper.concat(prefix, "-ipv6-", ao.w(Arrays.copyOfRange(groups, 0, 4), "-"));
    }

    /**
     * Returns null when ContextProvider.get() returns null. Otherwise returns the app cache
     * directory path with "/qiniu" appended; the directory is not created here.
     */
    public static String getQiniuCachePath() {
        Context context = ContextProvider.get();
        if (context == null) {
            return null;
        }
        return context.getCacheDir().getAbsolutePath() + "/qiniu";
    }

    /**
     * Loads the class by name and calls its public or non-public no-arg constructor by reflection.
     * An unknown class name becomes an IllegalArgumentException, and a constructed object that is
     * not a GlideModule becomes a RuntimeException.
     */
    public static GlideModule instantiateGlideModule(String className) {
        Class moduleClass;
        Object module;
        try {
            moduleClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            module = moduleClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            throwModuleInstantiationError(moduleClass, e);
            // throwModuleInstantiationError always throws, so this line never runs. It tells Java
            // the branch ends here, which keeps module definitely assigned for the code below.
            throw null;
        } catch (IllegalAccessException e) {
            throwModuleInstantiationError(moduleClass, e);
            throw null;
        } catch (NoSuchMethodException e) {
            throwModuleInstantiationError(moduleClass, e);
            throw null;
        } catch (InvocationTargetException e) {
            throwModuleInstantiationError(moduleClass, e);
            throw null;
        }
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException(StringHelper.withPrefix(module, "Expected instanceof GlideModule, but found: "));
        }
        return (GlideModule) module;
    }

    public static void throwModuleInstantiationError(Class moduleClass, ReflectiveOperationException exc) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + moduleClass, exc);
    }

    /**
     * Builds the message for a half-open range. Example: from 5 and until 5 give "Random range is
     * empty: [5, 5).".
     */
    public static final String randomRangeEmptyMessage(Number from, Number until) {
        return "Random range is empty: [" + from + ", " + until + ").";
    }

    /**
     * Treats range.a and range.b as inclusive bounds and turns them into the exclusive upper bound
     * that random.nextInt(from, until) takes. Example: 3..7 calls nextInt(3, 8).
     */
    public static final int nextIntInRange(by0 random, lb0 range) {
        if (!range.isEmpty()) {
            int last = range.b;
            int first = range.a;
            if (last < Integer.MAX_VALUE) {
                last++;
                return random.nextInt(first, last);
            }
            // last is Integer.MAX_VALUE, so last + 1 would overflow. The window is moved down by
            // one instead and the result moved back up. Example: 10..MAX_VALUE calls nextInt(9,
            // MAX_VALUE) and adds 1, which yields 10 through MAX_VALUE.
            if (first > Integer.MIN_VALUE) {
                first--;
                return random.nextInt(first, last) + 1;
            }
            // The range covers every int, so the unbounded nextInt() already gives the whole
            // range.
            return random.nextInt();
        }
        // An empty range is reported through ErrorReporter; the method then returns 0 only if
        // report returns normally.
        ErrorReporter.report(range, "Cannot get random in empty range: ");
        return 0;
    }

    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Integer division truncates toward zero, so 1999 ms gives 1 second.
     */
    public static long currentTimeSeconds() {
        return currentTimeMillis() / 1000;
    }

    /**
     * Returns date2 minus date in milliseconds, so the result is negative when date2 is earlier;
     * either argument null gives 0.
     */
    public static long dateDifference(Date date, Date date2) {
        return (date == null || date2 == null) ? 0L : date2.getTime() - date.getTime();
    }

    /**
     * StateListAnimator picks the first state set that matches. Enabled together with liftable and
     * the third attribute animates elevation to 0. Otherwise enabled animates to the given
     * elevation, and any other state (the empty set matches everything) drops to 0 with no
     * animation. Both animated transitions use the app_bar_elevation_anim_duration integer
     * resource as their length in milliseconds.
     */
    public static void setAppBarElevation(AppBarLayout appBarLayout, float elevation) {
        int integer = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, R.attr.state_liftable, -2130969851}, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration(integer));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation).setDuration(integer));
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration(0L));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }

    /**
     * Skips setText when the new text matches what is shown, so listeners and layout are not
     * triggered for no change. The check is reference equality, or null against empty text, or
     * equals() for Spanned values, or a char-by-char compare for other CharSequences.
     */
    public static void setTextIfChanged(TextView textView, CharSequence charSequence) {
        CharSequence text = textView.getText();
        if (charSequence == text || (charSequence == null && text.length() == 0)) {
            return;
        }
        // Spanned values are compared with equals() rather than char by char, so differing spans
        // over the same characters still trigger setText.
        if (charSequence instanceof Spanned) {
            if (charSequence.equals(text)) {
                return;
            }
        } else if ((charSequence == null) == (text == null)) {
            if (charSequence == null) {
                return;
            }
            int length = charSequence.length();
            if (length == text.length()) {
                int index = 0;
                while (index < length && charSequence.charAt(index) == text.charAt(index)) {
                    index++;
                }
                if (index == length) {
                    return;
                }
            }
        }
        textView.setText(charSequence);
    }

    /**
     * Keeps at most one adapter per view by storing it under the R.id.textWatcher tag. The
     * previous adapter is removed before the new one is added, so repeated calls never stack
     * watchers. A null callback only removes the old watcher and clears the tag.
     */
    public static void setTextWatcher(TextView textView, TextChangeCallback textChangeCallback) {
        TextWatcherAdapter textWatcherAdapter = null;
        if (textChangeCallback != null) {
            textWatcherAdapter = new TextWatcherAdapter(1, textChangeCallback);
        }
        // value is not used
        int textWatcherTag = ViewTags.textWatcher;
        Object tag = textView.getTag(R.id.textWatcher);
        // The tag is replaced before the old watcher is read back, so the view never holds a tag
        // that points to a watcher that was already removed.
        textView.setTag(R.id.textWatcher, textWatcherAdapter);
        TextWatcher textWatcher = (TextWatcher) tag;
        if (textWatcher != null) {
            textView.removeTextChangedListener(textWatcher);
        }
        if (textWatcherAdapter != null) {
            textView.addTextChangedListener(textWatcherAdapter);
        }
    }

    /**
     * toIndex equal to size is allowed, since it is an exclusive end. Only a larger value reaches
     * LogUtil.throwRangeError.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        LogUtil.throwRangeError("toIndex (", toIndex, size, ") is greater than size (");
    }

    /**
     * Does nothing for a null closeable. Without a pending cause, an exception from close()
     * propagates to the caller. With a cause, a close failure is caught and passed to o50.a
     * together with cause instead of being thrown from here.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeException) {
                o50.a(cause, closeException);
            }
        }
    }

    /**
     * Returns continuationImpl.intercepted() when continuation is an rl and that call gives
     * non-null; otherwise returns the argument unchanged.
     */
    public static ql intercepted(ql continuation) {
        ql interceptedContinuation;
        rl continuationImpl = continuation instanceof rl ? (rl) continuation : null;
        return (continuationImpl == null || (interceptedContinuation = continuationImpl.intercepted()) == null) ? continuation : interceptedContinuation;
    }

    /**
     * Turns task's state into a result: when task.c(state) returns a Throwable, it is wrapped in
     * o21; otherwise task.d(state) supplies the value. The result goes through
     * p21.constructor_impl and is then given to the continuation.
     */
    public static final void dispatchResumeWith(eg task, ql continuation, boolean undispatched) {
        Object state = task.m();
        Throwable exception = task.c(state);
        Object result = p21.constructor_impl(exception != null ? new o21(exception) : task.d(state));
        // In the undispatched path continuation must be an xq; its inner continuation is resumed
        // right here on the current thread instead of being sent to a dispatcher.
        if (undispatched) {
            xq dispatchedContinuation = (xq) continuation;
            ql innerContinuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            dm context = innerContinuation.getContext();
            // wc1.b is called with the context and countOrElement before resuming. When its result
            // differs from wc1.a, ao.F is also called, and that result decides below whether the
            // old value is restored here.
            Object oldValue = wc1.b(context, countOrElement);
            gg1 undispatchedCompletion;
            if (oldValue != wc1.a) {
                undispatchedCompletion = ao.F(innerContinuation, context, oldValue);
            } else {
                undispatchedCompletion = null;
            }
            try {
                innerContinuation.resumeWith(result);
            } catch (Throwable th) {
                // On failure the old value is put back unless undispatchedCompletion exists and
                // K() is false. The exception is then thrown again unchanged.
                if (undispatchedCompletion == null || undispatchedCompletion.K()) {
                    wc1.a(context, oldValue);
                }
                throw th;
            }
            // Same restore rule on success: wc1.a(context, oldValue) runs unless
            // undispatchedCompletion is non-null and K() returns false.
            if (undispatchedCompletion != null && !undispatchedCompletion.K()) {
                return;
            }
            wc1.a(context, oldValue);
            return;
        }
        continuation.resumeWith(result);
    }

    /**
     * Decodes in two passes. The first reads only the dimensions, the second decodes with a
     * power-of-two or multiple-of-eight sample size, and a final matrix scale brings the long side
     * down to 840. Returns null for an empty path, unreadable bounds or a failed decode.
     */
    public static final Bitmap decodeScaledBitmap(String path) {
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError e) {
                c31.v("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap exception1:", e);
            }
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            // outWidth and outHeight stay at -1 when the bounds pass cannot read the file, and
            // mCancel reports a cancelled decode; any of these means null is returned.
            if (!options.mCancel && outWidth != -1 && outHeight != -1) {
                int longSide = outWidth > outHeight ? outWidth : outHeight;
                // RGB_565 uses two bytes per pixel instead of four and keeps no alpha channel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                if (longSide > 840) {
                    // 705600 is 840 squared, so ratio is the rounded-up linear factor that brings
                    // the pixel count to about 840 by 840. Example: 4000x3000 gives sqrt(12000000
                    // / 705600) = 4.12, which rounds up to 5.
                    int ratio = (int) Math.ceil(Math.sqrt((double) outWidth * outHeight / 705600.0));
                    if (ratio <= 8) {
                        // smallest power of two not below the ratio
                        for (; sampleSize < ratio; sampleSize <<= 1) {
                        }
                    } else {
                        // Past 8, ratio rounds up to a multiple of 8. Example: 10000x10000 gives
                        // ratio 12, then 19, then 16.
                        ratio += 7;
                        sampleSize = ratio / 8 * 8;
                    }
                    options.inSampleSize = sampleSize;
                }
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeFile(path, options);
                } catch (Exception e) {
                    c31.v("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap exception2:", e);
                    bitmap = null;
                } catch (OutOfMemoryError e) {
                    c31.v("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap OutOfMemoryError:", e);
                    bitmap = null;
                }
                if (bitmap == null) {
                    c31.u("openSDK_LOG.AsynScaleCompressImage", "scaleBitmap return null");
                    return null;
                }
                // After a real decode, options.outWidth and outHeight hold the sampled size, so
                // this checks the bitmap as decoded and not the file.
                int decodedWidth = options.outWidth;
                int decodedHeight = options.outHeight;
                if ((decodedWidth <= decodedHeight ? decodedHeight : decodedWidth) > 840) {
                    Matrix matrix = new Matrix();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // Example: 2000x1000 gets sample size 2 and decodes at 1000x500; scale is 840
                    // / 1000 = 0.84, which gives 840x420 with filtering on.
                    float scale = 840.0f / (width <= height ? height : width);
                    matrix.postScale(scale, scale);
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                return bitmap;
            }
        }
        return null;
    }

    /**
     * Searches only the first size entries, which must be sorted ascending. Returns a matching
     * index, or ~insertionPoint when absent. Example: {1, 3, 5} with key 4 ends with low = 2 and
     * returns -3. With duplicates, any matching index may be returned.
     */
    public static final int binarySearch(long key, int size, long[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if low + high goes past
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Same search as the long version with the argument order changed: returns an index of key in
     * the sorted first size ints, or ~insertionPoint. size 0 returns ~0 = -1.
     */
    public static final int binarySearch(int[] array, int size, int key) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < key) {
                low = mid + 1;
            } else if (midValue <= key) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Joins directory and fileName with no separator, so directory must end with one; "/a/b" and
     * "c.jpg" give "/a/bc.jpg". Any existing file is deleted first. Writes JPEG at quality 80 and
     * returns the path, or null on an I/O failure.
     */
    public static final String saveBitmapAsJpeg(Bitmap bitmap, String directory, String fileName) {
        File file = new File(directory);
        if (!file.exists()) {
            file.mkdirs();
        }
        String filePath = directory.concat(fileName);
        File outputFile = new File(filePath);
        if (outputFile.exists()) {
            outputFile.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // The bitmap is recycled only after a successful write and must not be used
            // afterwards; on the failure paths it is left usable.
            bitmap.recycle();
            return filePath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the bounds could be read and one side is over 840 pixels. Since longSide is
     * never below shortSide, the long side decides, which matches the limit decodeScaledBitmap
     * enforces.
     */
    public static boolean isBitmapNeedCompress(String path) {
        boolean needCompress = false;
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            c31.v("openSDK_LOG.AsynScaleCompressImage", "isBitMapNeedToCompress exception:", e);
        }
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        if (!options.mCancel && outWidth != -1 && outHeight != -1) {
            int longSide = outWidth > outHeight ? outWidth : outHeight;
            int shortSide = outWidth >= outHeight ? outHeight : outWidth;
            c31.t("openSDK_LOG.AsynScaleCompressImage", "longSide=" + longSide + "shortSide=" + shortSide);
            // Setting inPreferredConfig here does not affect the result, because options is not
            // used for a pixel decode after this point.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            if (longSide > 840 || shortSide > 840) {
                needCompress = true;
            }
        }
        return needCompress;
    }

    /**
     * Parses the text as an IPv6 literal (optionally with a "%scope" suffix or an
     * embedded dotted IPv4 tail) and tells whether it is well formed.
     */
    public static boolean isIpv6Address(String text) {
        // Returns false at once when ao.v(text) is true.
        if (ao.v(text)) {
            return false;
        }
        byte[] result;
        parsed: {
            invalid: {
                if (text.length() >= 2) {
                    char[] chars = text.toCharArray();
                    byte[] address = new byte[16];
                    int end = chars.length;
                    int percentIndex = text.indexOf("%");
                    // A '%' as the last character is invalid. Otherwise everything from the first
                    // '%' on is left out of parsing by moving end.
                    if (percentIndex != end - 1) {
                        if (percentIndex != -1) {
                            end = percentIndex;
                        }
                        int pos;
                        // A leading ':' must be part of "::". Parsing starts at the second ':',
                        // which then records the gap at byte offset 0.
                        if (chars[0] == ':') {
                            if (chars[1] != ':') {
                                break invalid;
                            }
                            pos = 1;
                        } else {
                            pos = 0;
                        }
                        // groupStart marks where the current group began, for the dotted tail.
                        // gapIndex is the byte offset of "::", or -1 if none. group collects hex
                        // digits and hasDigits tells if it has any. filled counts bytes written to
                        // address.
                        int groupStart = pos;
                        int gapIndex = -1;
                        int group = 0;
                        int hasDigits = 0;
                        int filled = 0;
                        while (true) {
                            if (pos < end) {
                                int next = pos + 1;
                                char ch = chars[pos];
                                int digit = Character.digit(ch, 16);
                                if (digit != -1) {
                                    group = group << 4 | digit;
                                    // A group over four hex digits, or above 0xffff, makes the
                                    // text invalid.
                                    if (group > 65535) {
                                        break;
                                    }
                                    pos = next;
                                    hasDigits = 1;
                                    continue;
                                }
                                if (ch == ':') {
                                    // A ':' right after another ':' marks "::". A second "::" is
                                    // invalid, since the gap's size could not be known.
                                    if (hasDigits == 0) {
                                        if (gapIndex != -1) {
                                            break;
                                        }
                                        pos = next;
                                        groupStart = pos;
                                        gapIndex = filled;
                                        continue;
                                    }
                                    // A single ':' as the last character before end is invalid,
                                    // because no group follows it.
                                    if (next == end) {
                                        break;
                                    }
                                    int nextFilled = filled + 2;
                                    // More than eight groups do not fit in 16 bytes.
                                    if (nextFilled > 16) {
                                        break;
                                    }
                                    address[filled] = (byte) (group >> 8 & 0xff);
                                    address[filled + 1] = (byte) (group & 0xff);
                                    pos = next;
                                    groupStart = pos;
                                    filled = nextFilled;
                                    group = 0;
                                    hasDigits = 0;
                                    continue;
                                }
                                // A '.' needs room for four more bytes and starts a dotted IPv4
                                // tail; the whole group seen so far is parsed again as decimal.
                                if (ch != '.' || filled + 4 > 16) {
                                    break;
                                }
                                // dotted IPv4 tail
                                String tail = text.substring(groupStart, end);
                                int dotIndex = 0;
                                int dotCount = 0;
                                while (true) {
                                    dotIndex = tail.indexOf('.', dotIndex);
                                    if (dotIndex == -1) {
                                        break;
                                    }
                                    dotCount++;
                                    dotIndex++;
                                }
                                // The tail must contain exactly three dots, so "1.2.3" or
                                // "1.2.3.4.5" is rejected.
                                if (dotCount != 3) {
                                    break;
                                }
                                byte[] ipv4 = new byte[4];
                                int tailLength = tail.length();
                                ipv4Parsed: {
                                    ipv4Invalid: {
                                        if (tailLength != 0 && tailLength <= 15) {
                                            long value = 0L;
                                            int part = 0;
                                            for (int index = 0; index < tailLength; index++) {
                                                char tailChar = tail.charAt(index);
                                                if (tailChar == '.') {
                                                    if (value < 0L || value > 255L || part == 3) {
                                                        break ipv4Invalid;
                                                    }
                                                    ipv4[part] = (byte) (int) (value & 0xffL);
                                                    value = 0L;
                                                    part++;
                                                } else {
                                                    int decimal = Character.digit(tailChar, 10);
                                                    if (decimal < 0) {
                                                        break ipv4Invalid;
                                                    }
                                                    value = value * 10L + decimal;
                                                }
                                            }
                                            // With three dots part is 3 here, so the bound is 1 <<
                                            // 8 and the last part must be below 256; only the
                                            // ipv4[3] assignment applies in that case.
                                            if (value >= 0L && value < 1L << (4 - part) * 8) {
                                                if (part != 0) {
                                                    if (part != 1) {
                                                        if (part != 2) {
                                                            if (part != 3) {
                                                                break ipv4Parsed;
                                                            }
                                                        } else {
                                                            ipv4[2] = (byte) (int) (value >> 8 & 0xffL);
                                                        }
                                                    } else {
                                                        ipv4[1] = (byte) (int) (value >> 16 & 0xffL);
                                                        ipv4[2] = (byte) (int) (value >> 8 & 0xffL);
                                                    }
                                                } else {
                                                    ipv4[0] = (byte) (int) (value >> 24 & 0xffL);
                                                    ipv4[1] = (byte) (int) (value >> 16 & 0xffL);
                                                    ipv4[2] = (byte) (int) (value >> 8 & 0xffL);
                                                }
                                                ipv4[3] = (byte) (int) (value & 0xffL);
                                                break ipv4Parsed;
                                            }
                                        }
                                    }
                                    ipv4 = null;
                                }
                                if (ipv4 == null) {
                                    break;
                                }
                                // The four tail bytes follow the groups already filled. hasDigits
                                // is cleared so the hex group that was parsed again is not stored
                                // a second time.
                                int copied = 0;
                                while (copied < 4) {
                                    address[filled] = ipv4[copied];
                                    copied++;
                                    filled++;
                                }
                                hasDigits = 0;
                            }
                            // Stores the last hex group, which no ':' ended.
                            if (hasDigits != 0) {
                                int nextFilled = filled + 2;
                                if (nextFilled > 16) {
                                    break;
                                }
                                address[filled] = (byte) (group >> 8 & 0xff);
                                address[filled + 1] = (byte) (group & 0xff);
                                filled = nextFilled;
                            }
                            // Moves the shift bytes after the gap to the end of the array and
                            // zeroes their old places. Example: "1::2" has filled 4 and gapIndex
                            // 2, so shift is 2; bytes 3 and 2 move to 15 and 14, giving 0001
                            // followed by zeros and then 0002.
                            if (gapIndex != -1) {
                                // expand "::" by moving the groups after it to the end
                                int shift = filled - gapIndex;
                                // A "::" in an address that already has 16 bytes stands for no
                                // group and is rejected.
                                if (filled == 16) {
                                    break;
                                }
                                for (int step = 1; step <= shift; step++) {
                                    int from = gapIndex + shift - step;
                                    address[16 - step] = address[from];
                                    address[from] = 0;
                                }
                                filled = 16;
                            }
                            if (filled != 16) {
                                break;
                            }
                            // IPv4-mapped address (::ffff:a.b.c.d)
                            if (address[0] == 0 && address[1] == 0 && address[2] == 0 && address[3] == 0 && address[4] == 0 && address[5] == 0
                                    && address[6] == 0 && address[7] == 0 && address[8] == 0 && address[9] == 0 && address[10] == -1
                                    && address[11] == -1) {
                                // For the ::ffff:0:0/96 mapped prefix the result is the four
                                // embedded IPv4 bytes. Either branch leaves result non-null, so
                                // both count as valid.
                                result = new byte[4];
                                System.arraycopy(address, 12, result, 0, 4);
                            } else {
                                result = null;
                            }
                            if (result != null) {
                                break parsed;
                            }
                            result = address;
                            break parsed;
                        }
                    }
                }
            }
            result = null;
        }
        return result != null;
    }

    /**
     * Wraps continuation in sb0 when its context is yu.INSTANCE, otherwise in tb0 with that
     * context. It then checks the function's arity and invokes it directly on the calling thread
     * with receiver and the wrapper, returning whatever invoke returns.
     */
    public static Object startCoroutineUndispatched(w30 function, Object receiver, ql continuation) {
        dm context = continuation.getContext();
        bc wrapped = context == yu.INSTANCE ? new sb0(continuation) : new tb0(continuation, context);
        AppContextHolder.checkFunctionArity(function);
        return function.invoke(receiver, wrapped);
    }

    /**
     * A function that is already a bc creates its own continuation. Otherwise the function and
     * receiver are wrapped in qb0 or rb0, chosen the same way as in startCoroutineUndispatched,
     * and nothing is run yet.
     */
    public static ql createCoroutineUnintercepted(w30 function, Object receiver, ql continuation) {
        if (function instanceof bc) {
            return ((bc) function).create(receiver, continuation);
        }
        dm context = continuation.getContext();
        return context == yu.INSTANCE ? new qb0(continuation, function, receiver) : new rb0(continuation, context, function, receiver);
    }

    /**
     * Returns amount per second when duration is in milliseconds. Example: 5000 over 2000 gives
     * 5000 * 1000 / 2000 = 2500. A negative amount or a zero duration gives null, and a negative
     * duration gives a negative rate. Null arguments throw NullPointerException on unboxing.
     */
    public static Long computeRate(Long amount, Long duration) {
        if (amount.longValue() < 0 || duration.longValue() == 0) {
            return null;
        }
        return Long.valueOf((amount.longValue() * 1000) / duration.longValue());
    }
}
