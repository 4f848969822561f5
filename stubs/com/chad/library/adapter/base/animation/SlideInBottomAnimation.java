// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper): animation.SlideInBottomAnimation.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

public class SlideInBottomAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        // BRVAH uses measured height; this rereads height each frame, parent's if zero.
        animator.addUpdateListener(a -> {
            int height = view.getHeight();
            if (height == 0 && view.getParent() instanceof View) {
                height = ((View) view.getParent()).getHeight();
            }
            view.setTranslationY(height * (float) a.getAnimatedValue());
        });
        return new Animator[]{animator};
    }
}
