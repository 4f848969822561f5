/*
 * Removes the view from layout (GONE, not INVISIBLE) when the animation ends; the start and repeat
 * events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once its fade-out animation ends.
 */
public final class FadeListener implements Animation.AnimationListener {
    private final View view;

    public FadeListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
