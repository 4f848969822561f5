/*
 * An animator listener that switches on an integer code fixed at construction. Each code casts the
 * stored target to one owner type and resets or updates that owner when the animation is
 * cancelled, ends or starts. On cancel and start, codes without their own case fall back to the
 * adapter's empty behaviour. On end, any code without its own case is treated as an
 * AnimationStateListener, which includes 12.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.like.LikeButton;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class AnimatorCallback extends AnimatorListenerAdapter {
    /**
     * Picks the case in every callback. The target's runtime class must match that case, or the
     * cast throws ClassCastException.
     */
    public final int type;
    public final Object target;

    /**
     * The view argument is not stored. Code 12 routes cancel, end and start to the listener.
     */
    public AnimatorCallback(AnimationStateListener listener, View view) {
        super();
        this.type = 12;
        this.target = listener;
    }

    public AnimatorCallback(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Code 0 clears the same two fields on cancel as on end, so the layout lands in the
            // same state however the animation stops.
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            // On cancel, code 8 returns the like button's circle radii and progress to zero and
            // its icon scale to 1. Its end case leaves the button untouched.
            case 8:
                LikeButton likeButton = (LikeButton) obj;
                likeButton.c.setInnerCircleRadiusProgress(0.0f);
                likeButton.c.setOuterCircleRadiusProgress(0.0f);
                likeButton.b.setCurrentProgress(0.0f);
                likeButton.a.setScaleX(1.0f);
                likeButton.a.setScaleY(1.0f);
                return;
            case 12:
                ((AnimationStateListener) obj).onCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.w = null;
                actionBarOverlayLayout.j = false;
                return;
            case 1:
                TintAnimatedDrawable drawable = (TintAnimatedDrawable) this.target;
                // Tint sources are copied into a new list before the loop, so changes to
                // drawable.tintSources made during setTintList cannot disturb the iteration. When
                // several sources have a tint list, the last non-null one wins.
                ArrayList arrayList = new ArrayList(drawable.tintSources);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ColorStateList colorStateList = ((TintSource) arrayList.get(i)).tintOwner.tintList;
                    if (colorStateList != null) {
                        drawable.setTintList(colorStateList);
                    }
                }
                return;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                // The layout request happens only while the reference still holds a view. A
                // cleared or null reference skips it.
                bottomSheetBehavior.J(5);
                Reference reference = bottomSheetBehavior.W;
                if (reference != null && reference.get() != null) {
                    ((View) bottomSheetBehavior.W.get()).requestLayout();
                    return;
                }
                return;
            case 3:
                ((ExpandableTransformationBehavior) this.target).b = null;
                return;
            case 4:
                ((AnimatorTracker) this.target).runningAnimators.remove(animator);
                return;
            case 6:
                ((HideBottomViewOnScrollBehavior) this.target).k = null;
                return;
            case 7:
                ((HideViewOnScrollBehavior) this.target).k = null;
                return;
            case 8:
                DecelerateInterpolator decelerateInterpolator = LikeButton.n;
                return;
            case 9:
                SlideAnimationHelper slideHelper = (SlideAnimationHelper) this.target;
                slideHelper.targetView.setTranslationY(0.0f);
                slideHelper.updateProgress(0.0f);
                return;
            case 10:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                sideSheetBehavior.x(5);
                Reference reference2 = sideSheetBehavior.p;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.p.get()).requestLayout();
                    return;
                }
                return;
            case 11:
                ((TransitionRunner) this.target).onAnimatorEnded();
                // Code 11 detaches this listener after notifying the runner, so later runs of the
                // same animator no longer call it.
                animator.removeListener(this);
                return;
            default:
                ((AnimationStateListener) this.target).onEnd();
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 1:
                // On start, each source's list is resolved to one colour for its owner's
                // drawableState, falling back to the default colour. The end case then restores
                // the full state list.
                TintAnimatedDrawable drawable = (TintAnimatedDrawable) this.target;
                ArrayList arrayList = new ArrayList(drawable.tintSources);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    TintOwner owner = ((TintSource) arrayList.get(i)).tintOwner;
                    ColorStateList colorStateList = owner.tintList;
                    if (colorStateList != null) {
                        drawable.setTint(colorStateList.getColorForState(owner.drawableState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 12:
                ((AnimationStateListener) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
