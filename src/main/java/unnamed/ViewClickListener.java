/*
 * A click listener for the face pattern screen: kind 0 opens ImagePublishActivity, and any other
 * value, not only 1, flips the pattern image.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.telnovan.huangmei.mvvm.fp.FacePatternActivity;
import com.telnovan.huangmei.mvvm.fp.FacePatternFlipListener;
import com.telnovan.huangmei.mvvm.image.ImagePublishActivity;

/**
 * Taps of the face pattern screen: 0 = upload a picture, 1 = flip the pattern image once around
 * its vertical axis.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final FacePatternActivity activity;
    public final int kind;

    public ViewClickListener(FacePatternActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                ImagePublishActivity.start(activity.getCtx());
                return;
            default:
                // aniRotatey acts as a busy flag: while it is non-null, taps are ignored, so flips
                // never overlap, and a new flip starts only once something sets it back to null.
                if (activity.aniRotatey != null) {
                    return;
                }
                // One full turn, from 0 to 360 degrees, ends at the starting angle, so the image
                // looks unchanged after the 1.2 s spin.
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.imageView, "rotationY", 0f, 360f);
                animator.setDuration(1200L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(new FacePatternFlipListener(activity));
                // It is stored before start() so that a tap during the animation already sees it.
                activity.aniRotatey = animator;
                animator.start();
                return;
        }
    }
}
