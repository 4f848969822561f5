/*
 * Runs a 300 ms circular reveal on OperaActivity's revealView that grows from radius 0 at the
 * view's centre, and makes the view visible. Nothing happens if the view is detached when this
 * runs.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.telnovan.huangmei.ui.OperaActivity;

/**
 * Reveals OperaActivity's revealView in a circle from its centre.
 */
public final class OperaRevealTask implements Runnable {
    public final OperaActivity activity;

    public OperaRevealTask(OperaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
                OperaActivity operaActivity = this.activity;
                // The centre is in parent coordinates: left 100 and right 300 give x 200, and top
                // and bottom give y the same way.
                int left2 = (operaActivity.revealView.getLeft() + operaActivity.revealView.getRight()) / 2;
                int top2 = (operaActivity.revealView.getTop() + operaActivity.revealView.getBottom()) / 2;
                // The end radius is the longer side, e.g. 400 for a 400×300 view. That covers the
                // whole view from its centre, since half the diagonal (250) is smaller.
                int max2 = Math.max(operaActivity.revealView.getWidth(), operaActivity.revealView.getHeight());
                View view4 = operaActivity.revealView;
                // createCircularReveal throws on a detached view, so attachment is checked before
                // creating the animator and again before starting it.
                if (view4.isAttachedToWindow()) {
                    Animator createCircularReveal2 = ViewAnimationUtils.createCircularReveal(operaActivity.revealView, left2, top2, 0.0f, max2);
                    createCircularReveal2.setDuration(300L);
                    // Visibility is set before start() so the animation has something to draw; if
                    // the second attachment check fails, the view is left visible without
                    // animating.
                    operaActivity.revealView.setVisibility(View.VISIBLE);
                    if (operaActivity.revealView.isAttachedToWindow()) {
                        createCircularReveal2.start();
                        return;
                    }
                    return;
                }
                return;
    }
}
