/*
 * Builds a StaticLayout with optional single-line ellipsizing and RTL support, across platform
 * versions. Callers set the public fields and then call build. On API 23 and later it uses
 * StaticLayout.Builder. Below that it reflectively calls a hidden StaticLayout constructor, which
 * is looked up once and cached in static fields shared by all instances. Any lookup or
 * construction failure is wrapped in LayoutBuildException.
 */
package unnamed;

import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import java.lang.reflect.Constructor;

public final class StaticLayoutCompat {
    public final TextPaint paint;
    public final int width;
    public CharSequence text;
    /**
     * Exclusive end index of the text to lay out. It starts at the full length and build clamps it
     * to the text actually used.
     */
    public int end;
    public Layout.Alignment alignment;
    public TextUtils.TruncateAt ellipsize;
    public int maxLines;
    public float spacingAdd;
    public float spacingMult;
    public int hyphenationFrequency;
    public boolean includePad;
    public boolean rtl;
    /**
     * Set once at class load: 1 on API 23 and later, 0 below.
     */
    public static final int defaultHyphenation;
    public static Constructor layoutConstructor;
    public static TextDirectionHeuristic textDirection;
    /**
     * Static, so the constructor lookup and the text direction chosen alongside it are shared by
     * every instance once the first lookup succeeds.
     */
    public static boolean reflectionReady;

    public StaticLayoutCompat(CharSequence text, TextPaint paint, int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        // The text must be non-null here, even though build later replaces a null text with an
        // empty string.
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0F;
        this.spacingMult = 1.0F;
        this.hyphenationFrequency = defaultHyphenation;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() throws LayoutBuildException {
        if (this.text == null) {
            this.text = "";
        }

        // Negative widths are clamped, so a width of -5 is laid out at 0.
        int availableWidth = Math.max(0, this.width);
        Object text = this.text;
        // Only single-line layouts are ellipsized up front, to the available width.
        if (this.maxLines == 1) {
            text = TextUtils.ellipsize((CharSequence)text, this.paint, (float)availableWidth, this.ellipsize);
        }

        // Ellipsizing can shorten the text. For example, "Hello world" ellipsized to 6 characters
        // with end 11 becomes end 6, so the end index never runs past the text.
        this.end = Math.min(((CharSequence)text).length(), this.end);
        StaticLayout result;
        if (Build.VERSION.SDK_INT >= 23) {
            // Single-line RTL text is aligned opposite, and this overwrites the caller's alignment
            // field for later builds.
            if (this.rtl && this.maxLines == 1) {
                this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }

            StaticLayout.Builder builder = StaticLayout.Builder.obtain((CharSequence)text, 0, this.end, this.paint, availableWidth);
            builder.setAlignment(this.alignment);
            builder.setIncludePad(this.includePad);
            builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
            if (this.ellipsize != null) {
                builder.setEllipsize(this.ellipsize);
            }

            builder.setMaxLines(this.maxLines);
            // Line spacing is set only when it differs from the defaults of add 0 and multiplier
            // 1.
            if (this.spacingAdd != 0.0F || this.spacingMult != 1.0F) {
                builder.setLineSpacing(this.spacingAdd, this.spacingMult);
            }

            // Hyphenation is applied only to multi-line layouts.
            if (this.maxLines > 1) {
                builder.setHyphenationFrequency(this.hyphenationFrequency);
            }

            result = builder.build();
        } else {
            // Older platforms: use the hidden StaticLayout constructor through reflection
            if (!reflectionReady) {
                try {
                    boolean atLeastM;
                    if(Build.VERSION.SDK_INT >= 23) {
                        atLeastM = true;
                    } else {
                        atLeastM = false;
                    }
                    if (this.rtl && atLeastM) {
                        textDirection = TextDirectionHeuristics.RTL;
                    } else {
                        textDirection = TextDirectionHeuristics.LTR;
                    }
                    layoutConstructor = StaticLayout.class.getDeclaredConstructor(CharSequence.class,
                            Integer.TYPE,
                            Integer.TYPE,
                            TextPaint.class,
                            Integer.TYPE,
                            Layout.Alignment.class,
                            TextDirectionHeuristic.class,
                            Float.TYPE,
                            Float.TYPE,
                            Boolean.TYPE,
                            TextUtils.TruncateAt.class,
                            Integer.TYPE,
                            Integer.TYPE);
                    layoutConstructor.setAccessible(true);
                    reflectionReady = true;
                } catch (Exception e) {
                    // Lookup failures leave reflectionReady false, so the next build tries the
                    // lookup again.
                    throw new LayoutBuildException(e);
                }
            }

            try {
                Constructor constructor = layoutConstructor;
                // The arguments must match the parameter types looked up above, in order. This
                // path uses fixed spacing of 1 and 0, no ellipsize, and the available width as the
                // ellipsized width.
                result = (StaticLayout)constructor.newInstance(text,
                        0,
                        this.end,
                        this.paint,
                        availableWidth,
                        this.alignment,
                        textDirection,
                        1.0F,
                        0.0F,
                        this.includePad,
                        null,
                        availableWidth,
                        this.maxLines);
            } catch (Exception e) {
                throw new LayoutBuildException(e);
            }
        }

        return result;
    }

    static {
        boolean atLeastM = Build.VERSION.SDK_INT >= 23;
        defaultHyphenation = atLeastM ? 1 : 0;
    }
}
