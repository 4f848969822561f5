/*
 * Builds WindowInsets for the compat layer. It holds a platform WindowInsets and replaces its
 * system window insets; stable insets and per-type insets are kept apart and attached to the
 * wrapped result in build. The no-argument constructor starts from an empty instance obtained by
 * reflection: first a copy of the static CONSUMED insets, otherwise a new instance from an empty
 * Rect. Each reflective lookup runs once per process and is cached in static fields, and a failed
 * lookup leaves its field null.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class WindowInsetsCompatApi20 extends InsetsBuilderBase {
    public InsetValues stableInsets;
    public WindowInsets platformInsets;
    public static boolean consumedFieldLoaded = false;
    public static Field consumedField = null;
    public static boolean constructorLoaded = false;
    public static Constructor<WindowInsets> constructor = null;

    public WindowInsetsCompatApi20() {
        platformInsets = createPlatformInsets();
    }

    // Copies the hidden CONSUMED insets, else falls back to the Rect constructor.
    private static WindowInsets createPlatformInsets() {
        if (!consumedFieldLoaded) {
            try {
                consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            } catch (final ReflectiveOperationException e) {
            }
            // Set even when the lookup fails, so it is not tried again.
            consumedFieldLoaded = true;
        }

        final Field consumedField = WindowInsetsCompatApi20.consumedField;
        if (consumedField != null) {
            try {
                final WindowInsets consumed = (WindowInsets) consumedField.get(null);
                if (consumed != null) {
                    return new WindowInsets(consumed);
                }
            } catch (final ReflectiveOperationException e) {
            }
        }

        if (!constructorLoaded) {
            try {
                constructor = WindowInsets.class.getConstructor(Rect.class);
            } catch (final ReflectiveOperationException e) {
            }
            constructorLoaded = true;
        }

        final Constructor<WindowInsets> constructor = WindowInsetsCompatApi20.constructor;
        if (constructor != null) {
            try {
                return constructor.newInstance(new Rect());
            } catch (final ReflectiveOperationException e) {
            }
        }

        // Both reflective routes failed; platformInsets stays null and setSystemWindowInsets then
        // does nothing.
        return null;
    }

    /**
     * Starts from the given compat insets turned into a platform WindowInsets.
     */
    public WindowInsetsCompatApi20(InsetsCompat compat) {
        super(compat);
        platformInsets = compat.toWindowInsets();
    }

    @Override
    public void setSystemWindowInsets(InsetValues systemWindowInsets) {
        // replaceSystemWindowInsets returns a new instance, so the field has to be assigned again.
        if (platformInsets != null) {
            platformInsets = platformInsets.replaceSystemWindowInsets(
                    systemWindowInsets.left, systemWindowInsets.top,
                    systemWindowInsets.right, systemWindowInsets.bottom);
        }
    }

    @Override
    public void setStableInsets(InsetValues stableInsets) {
        this.stableInsets = stableInsets;
    }

    @Override
    public InsetsCompat build() {
        applyInsetTypes();
        final InsetsCompat result = InsetsCompat.wrap(platformInsets, null);
        result.impl.setInsetsByType(insetsByType);
        result.impl.setStableInsets(stableInsets);
        return result;
    }
}
