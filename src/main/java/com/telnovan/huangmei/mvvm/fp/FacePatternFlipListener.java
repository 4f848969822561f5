/*
 * Listens to the Y-rotation animator of FacePatternActivity. Ending resets the image view's
 * rotationY and then releases the animator; cancelling only releases it. aniRotatey is cleared
 * only while it still holds this animator, so a newer animator stored there is kept.
 */
package com.telnovan.huangmei.mvvm.fp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * End of the face pattern's flip: the image turns back to 0 and the animator field is cleared.
 */
public final class FacePatternFlipListener extends AnimatorListenerAdapter {
    public final FacePatternActivity target;

    public FacePatternFlipListener(FacePatternActivity target) {
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Calling getClass makes a null animator fail at once with a NullPointerException.
        animator.getClass();
        FacePatternActivity activity = this.target;
        if (activity.aniRotatey == animator) {
            activity.aniRotatey = null;
            return;
        }
        return;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        animator.getClass();
        FacePatternActivity activity = this.target;
        View view = activity.imageView;
        // An unset imageView throws UninitializedPropertyAccessException naming iv_fp_img.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iv_fp_img");
            throw null;
        }
        view.setRotationY(0.0f);
        if (activity.aniRotatey == animator) {
            activity.aniRotatey = null;
            return;
        }
        return;
    }
}
