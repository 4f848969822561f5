/*
 * Copies each animation frame onto the view in target.i, with mode choosing the property: 0 sets
 * alpha and 1 sets uniform scale, both from a Float, while any other mode sets translationY from
 * an Integer.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class TargetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final tc target;

    public TargetAnimatorListener(tc target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = mode;
        tc bar = target;
        // The animator's value type must match the mode, or the cast throws ClassCastException.
        // Mode 2 and the default branch behave the same.
        switch (i) {
            case 0:
                bar.i.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            case 1:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = bar.i;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
            case 2:
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                bar.i.setTranslationY(intValue);
                return;
            default:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                bar.i.setTranslationY(intValue2);
                return;
        }
    }
}
