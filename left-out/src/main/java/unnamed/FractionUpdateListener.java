/*
 * Drives a tab indicator from a ValueAnimator. On each animation frame it passes the current
 * animated fraction to the host layout, which places the indicator between the two tab views.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FractionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabIndicatorLayout host;
    public final View fromView;
    public final View toView;

    public FractionUpdateListener(TabIndicatorLayout host, View fromView, View toView) {
        this.host = host;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The fraction is read on every frame. For example, 0.5 midway through a linear animation
        // puts the indicator halfway from fromView to toView.
        float fraction = it.getAnimatedFraction();
        this.host.setIndicatorPosition(this.fromView, this.toView, fraction);
    }
}
