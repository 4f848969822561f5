// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper): animation.ScaleInAnimation.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Always starts at half scale, while BRVAH's class can also take the start scale as an argument.
 */
public class ScaleInAnimation implements BaseAnimation {

    private static final float DEFAULT_SCALE_FROM = 0.5f;

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, "scaleX", DEFAULT_SCALE_FROM, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", DEFAULT_SCALE_FROM, 1f)};
    }
}
