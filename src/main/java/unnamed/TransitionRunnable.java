/*
 * Runs once the destination ImageView has a size: it places the view over the source rectangle
 * held by the PendingHeroTransition, then animates it back to its own size and place over 300 ms.
 */
package unnamed;

import android.widget.ImageView;

import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * Grows the destination view from the source's screen bounds to its own place.
 */
public final class TransitionRunnable implements Runnable {
    public final KBaseActivity activity;
    public final ImageView view;
    public final PendingHeroTransition transition;
    public final int kind;

    public TransitionRunnable(KBaseActivity activity, ImageView view, PendingHeroTransition transition, int kind) {
        this.activity = activity;
        this.view = view;
        this.transition = transition;
        this.kind = kind;
    }

    @Override
    public void run() {
        // With a zero width or height the scale factors below would divide by zero, and a
        // finishing activity needs no animation, so the view is only made visible.
        if (activity.isFinishing() || view.getWidth() == 0 || view.getHeight() == 0) {
            view.setAlpha(1f);
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // A top-left pivot makes the translation move that corner onto the source's top-left; e.g.
        // a 100 px wide source over a 400 px wide view gives scaleX 0.25.
        view.setPivotX(0f);
        view.setPivotY(0f);
        view.setScaleX(transition.sourceRect.width() / (float) view.getWidth());
        view.setScaleY(transition.sourceRect.height() / (float) view.getHeight());
        // Both sides are screen coordinates, so the difference is the offset from the view's real
        // spot to the source.
        view.setTranslationX(transition.sourceRect.left - location[0]);
        view.setTranslationY(transition.sourceRect.top - location[1]);
        view.setAlpha(1f);
        view.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(300L).start();
    }
}
