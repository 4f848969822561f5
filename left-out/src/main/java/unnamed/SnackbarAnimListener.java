/*
 * Animator listener bound to one tc instance, with the mode choosing the work. When an animation
 * ends, modes 0 and 2 call c() on it and other modes call d(). When it starts, mode 1 fades the
 * content layout's a and b views in and mode 2 fades them out, while other modes do only the
 * default start handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class SnackbarAnimListener extends AnimatorListenerAdapter {

    public final int mode;
    public final tc bar;

    public SnackbarAnimListener(tc snackbar, int mode) {
        this.mode = mode;
        this.bar = snackbar;
    }

    // The second argument is not used.
    public SnackbarAnimListener(tc snackbar, int ignored, int mode) {
        this.mode = mode;
        this.bar = snackbar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(mode) {
            case 0:
            case 2:
                bar.c();
                return;
            default:
                bar.d();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        tc snackbar = bar;
        int duration;
        int delay;
        switch(mode) {
            case 1:
                // The fade-in lasts snackbar.a ms and starts after snackbar.c minus snackbar.a, so
                // it finishes when c ends; c 250 and a 180 give a 70 ms delay. View b fades only
                // when it is visible (0 is View.VISIBLE).
                SnackbarContentLayout layout = snackbar.j;
                duration = snackbar.c;
                delay = snackbar.a;
                layout.a.setAlpha(0.0F);
                ViewPropertyAnimator animator1 = (layout.a.animate().alpha(1.0F).setDuration(delay)).setInterpolator(layout.c);
                long startDelay = (duration - delay);
                animator1.setStartDelay(startDelay).start();

                if (layout.b.getVisibility() == 0) {
                    layout.b.setAlpha(0.0F);
                    layout.b.animate().alpha(1.0F).setDuration(delay).setInterpolator(layout.c).setStartDelay(startDelay).start();
                }
                return;
            case 2:
                // The views fade out over snackbar.b ms from full alpha with no delay, and b again
                // only when it is visible.
                SnackbarContentLayout layout1 = snackbar.j;
                duration = snackbar.b;
                layout1.a.setAlpha(1.0F);
                (layout1.a.animate().alpha(0.0F).setDuration(duration)).setInterpolator(layout1.c).setStartDelay(0L).start();
                if (layout1.b.getVisibility() == 0) {
                    layout1.b.setAlpha(1.0F);
                    layout1.b.animate().alpha(0.0F).setDuration(duration).setInterpolator(layout1.c).setStartDelay(0L).start();
                }
                return;
            default:
                super.onAnimationStart(animator);
        }
    }
}
