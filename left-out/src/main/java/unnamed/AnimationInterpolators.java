/*
 * Shared interpolator instances and helpers that map a fraction onto a value range; lerpClamped
 * restricts interpolation to a window of the fraction and hands the remapped fraction to lerp.
 */
package unnamed;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public abstract class AnimationInterpolators {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final ReportSink accelerateInterpolator = new ReportSink(1);
    public static final ReportSink easeOutInterpolator = new ReportSink(0);
    public static final ReportSink standardInterpolator = new ReportSink(ReportSink.STANDARD_CURVE);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float start, float end, float fraction) {
        return AppUtils.subMulAdd(end, start, fraction, start);
    }

    /**
     * Outside the window the ends are held; inside, startFraction 0.2, endFraction 0.6 and
     * fraction 0.4 give (0.4 - 0.2) / 0.4 = 0.5. Equal bounds never divide by zero, because every
     * fraction then hits one of the first two checks.
     */
    public static float lerpClamped(float start, float end, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return start;
        } else {
            return fraction >= endFraction ? end : lerp(start, end, (fraction - startFraction) / (endFraction - startFraction));
        }
    }

    /**
     * Note the argument order (start, fraction, end): start 10, end 20 and fraction 0.25 give 10 +
     * round(2.5) = 13.
     */
    public static int lerpInt(int start, float fraction, int end) {
        return start + Math.round(fraction * (float) (end - start));
    }
}
