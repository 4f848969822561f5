package unnamed;

import android.view.animation.Animation;

/**
 * Listener of the about screen's rotation; the rotation needs no callback.
 */
public final class RotateAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
