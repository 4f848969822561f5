/*
 * Shared helpers for the Robolectric tests, with no state between calls. waitFor pumps the paused
 * main looper while it polls a condition, so results that other threads post back to the main
 * thread get delivered. savePng lays out a view that has no size yet and writes its pixels as a
 * PNG. find and visibleTexts walk a view tree depth-first, visiting a parent before its children
 * in child order.
 */
package com.telnovan.huangmei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Test helpers: wait for the app's background work, draw a view into a PNG, list the texts a person would see. */
public final class Screens {
    private Screens() {}

    /** Runs the paused main looper until the condition holds (the app's HTTP calls finish on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is fixed once, fifteen seconds after the first poll; with the 50 ms sleep
        // that allows roughly 300 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idling runs every callback already posted to the main thread, so work delivered back
            // to it is done before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked only after a failed check, so a condition that turns true on
            // the last round still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Needs @GraphicsMode(NATIVE) for real pixels. */
    public static File savePng(Activity activity, String name) throws IOException {
        return savePng(activity.getWindow().getDecorView(), name);
    }

    /**
     * A view that was never laid out has zero size, and Bitmap.createBitmap rejects that. Such a
     * view is measured at exactly the screen width and at most the screen height, then laid out at
     * the origin. Files go to the directory named by the screenshots.dir system property, or
     * target/screenshots, and a repeated name overwrites the earlier file.
     */
    public static File savePng(View root, String name) throws IOException {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels;
            int h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        // The result is ignored; the only need is that the directory exists.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The first view under view, itself included, that matches. */
    public static View find(View view, Predicate<View> match) {
        // The check is pre-order: a matching parent wins over any matching child, and null means
        // nothing in the subtree matched.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /**
     * Only views whose own visibility is VISIBLE count. Returning here prunes the whole subtree of
     * an INVISIBLE or GONE view, which is how hidden ancestors hide their children. Null or empty
     * texts are skipped, so the list holds only non-empty strings in tree order.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) texts.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }
}
