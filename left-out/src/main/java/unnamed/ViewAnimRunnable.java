/*
 * Runs one of three jobs on a BottomBarController, chosen by kind. Kind 0 measures the gap between
 * the owner's view and the screen's bottom edge and, when it is below minBottomGap, grows the
 * view's bottom margin by the shortfall. Kind 1 calls owner.handleCallback. Any other kind shows
 * the owner's view and starts its entry animation: a fade with a scale from 0.8 when the animation
 * mode is 1, or else a slide up from below the bottom margin.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class ViewAnimRunnable implements Runnable{
    public final int kind;
    public final BottomBarController owner;

    public ViewAnimRunnable(BottomBarController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final BottomBarController b = owner;
                final View anchorView = b.view;
                if (anchorView != null) {
                    WindowManager windowManager = (WindowManager)b.context.getSystemService(Context.WINDOW_SERVICE);
                    Rect rect;
                    // From API 30 the bounds come from WindowBoundsCompat; on older devices the
                    // real display size is used with its origin at 0,0.
                    if (Build.VERSION.SDK_INT >= 30) {
                        rect = WindowBoundsCompat.currentBounds(windowManager);
                    } else {
                        Display defaultDisplay = windowManager.getDefaultDisplay();
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        rect = new Rect();
                        rect.right = point.x;
                        rect.bottom = point.y;
                    }
                    int screenHeight =rect.height();
                    int[] anchorViewLocation = new int[2];
                    anchorView.getLocationInWindow(anchorViewLocation);
                    int anchorViewLocationY = anchorViewLocation[1];
                    int anchorViewBottom = anchorViewLocationY + anchorView.getHeight();
                    // The window location includes translationY, so adding it back measures from
                    // the laid-out position; e.g. screen 2000, top 1800, height 150, translation 0
                    // gives 2000 - 1950 = 50.
                    int distanceToScreenBottom = screenHeight - anchorViewBottom + (int) anchorView.getTranslationY();

                    if (distanceToScreenBottom >= b.minBottomGap) {
                        // Back to the default margin since the view keeps enough distance to the bottom edge.
                        b.bottomGap = b.minBottomGap;
                    } else {
                        ViewGroup.LayoutParams anchorViewLayoutParams = anchorView.getLayoutParams();
                        if (anchorViewLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                            b.bottomGap = b.minBottomGap;
                            ViewGroup.MarginLayoutParams marginParams =
                                    (ViewGroup.MarginLayoutParams) anchorViewLayoutParams;
                            marginParams.bottomMargin =
                                    marginParams.bottomMargin + b.bottomGap - distanceToScreenBottom;
                            anchorView.requestLayout();
                        } else {
                            // A view whose params carry no margins cannot be lifted, so it is left
                            // where it is.
                            LogTag tag = BottomBarController.tag;
                        }
                    }
                }
                break;
            case 1:
                owner.handleCallback();
                break;
            default:
                final AnimatedView b1 = owner.view;
                if (b1 != null) {
                    // The view is made visible only while it has a parent.
                    if (b1.getParent() != null) {
                        b1.setVisibility(View.VISIBLE);
                    }
                    if (b1.getAnimationMode() == 1) {
                        // Alpha 0 to 1 and scale 0.8 to 1 run together over fadeDuration; the
                        // update listeners of kind 0 and 1 receive their frames.
                        ValueAnimator zoomAnimator = ValueAnimator.ofFloat(0f, 1f);
                        zoomAnimator.setInterpolator(owner.alphaInterpolator);
                        zoomAnimator.addUpdateListener(new TargetAnimatorListener(owner, 0));
                        ValueAnimator zoomAnimator2 = ValueAnimator.ofFloat(0.8f, 1f);
                        zoomAnimator2.setInterpolator(owner.scaleInterpolator);
                        zoomAnimator2.addUpdateListener(new TargetAnimatorListener(owner, 1));
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.playTogether(zoomAnimator, zoomAnimator2);
                        animatorSet.setDuration(owner.fadeDuration);
                        animatorSet.addListener(new SnackbarAnimListener(owner, 3));
                        animatorSet.start();
                    } else {
                        // The start offset is the view's height plus its bottom margin; e.g.
                        // height 120 and margin 16 start the view 136 px lower.
                        int h = b1.getHeight();

                        int translationYBottom = h;
                        ViewGroup.LayoutParams layoutParams = b1.getLayoutParams();
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            translationYBottom +=
                                    ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                        }

                        b1.setTranslationY(translationYBottom);

                        // Animate UP, so translationY: [ snackbarHeight, 0 ]
                        ValueAnimator valueAnimator = new ValueAnimator();
                        valueAnimator.setIntValues(translationYBottom, 0);
                        valueAnimator.setInterpolator(owner.slideInterpolator);
                        valueAnimator.setDuration(owner.slideDuration);
                        // The slide path registers SnackbarAnimListener kind 1, while the fade
                        // path uses kind 3.
                        valueAnimator.addListener(new SnackbarAnimListener(owner, 1));
                        valueAnimator.addUpdateListener(new TargetAnimatorListener(owner, 2));
                        valueAnimator.start();
                    }
                }
                break;
        }
    }
}
