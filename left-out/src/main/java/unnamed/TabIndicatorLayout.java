/*
 * Lays out a TabLayout's tab views in a row and paints the tab layout's drawable o behind them.
 * Positioning and animation set only the drawable's left and right edges, while draw sets its top
 * and bottom from gravity C. Field a holds the position the indicator last targeted, with -1
 * meaning unset, and left and right both -1 mark the drawable as not placed. onLayout re-places or
 * re-targets the indicator after each layout, and onMeasure can give all tabs the widest tab's
 * width.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorLayout extends LinearLayout {
    public static final int DEFAULT_GRAVITY = 0;
    /**
     * Starts at -1 so the first direction reported on older platforms always differs and triggers
     * a relayout.
     */
    public int lastRtlDirection = -1;
    /**
     * Null until the first animated move; onLayout only reuses it while it is running.
     */
    public ValueAnimator indicatorAnimator;
    public final TabLayout tabLayout;

    public TabIndicatorLayout(TabLayout tabLayout, Context context) {
        super(context);
        this.tabLayout = tabLayout;
        setWillNotDraw(false);
    }

    /**
     * Places o over the child at position via AppHelper.getIndicatorBounds, keeping its top and
     * bottom, and records the position in a. It returns early when V is nonzero and the bounds are
     * not both -1.
     */
    public final void moveIndicatorTo(int position) {
        if (this.tabLayout.V != 0 && (this.tabLayout.getTabSelectedIndicator().getBounds().left != -1 || this.tabLayout.getTabSelectedIndicator().getBounds().right != -1)) {
            return;
        }
        View childAt = getChildAt(position);
        AppHelper helper = this.tabLayout.J;
        Drawable drawable = this.tabLayout.o;
        // Throws NullPointerException when J is null, even though the bounds method is called
        // statically.
        helper.getClass();
        RectF indicatorBounds = AppHelper.getIndicatorBounds(this.tabLayout, childAt);
        drawable.setBounds((int) indicatorBounds.left, drawable.getBounds().top, (int) indicatorBounds.right, drawable.getBounds().bottom);
        this.tabLayout.a = position;
    }

    /**
     * The bounds' height becomes the given height, which draw later reads to size the indicator.
     */
    public final void setIndicatorHeight(int height) {
        Rect bounds = this.tabLayout.o.getBounds();
        this.tabLayout.o.setBounds(bounds.left, 0, bounds.right, height);
        requestLayout();
    }

    /**
     * A start view with no width, or none at all, sets left and right to -1, so draw skips the
     * indicator and moveIndicatorTo will place it again. Otherwise J interpolates between the two
     * views by fraction.
     */
    public final void setIndicatorPosition(View startView, View endView, float fraction) {
        if (startView != null && startView.getWidth() > 0) {
            AppHelper appHelper = this.tabLayout.J;
            appHelper.updateIndicator(this.tabLayout, startView, endView, fraction, this.tabLayout.o);
        } else {
            Drawable drawable = this.tabLayout.o;
            drawable.setBounds(-1, drawable.getBounds().top, -1, this.tabLayout.o.getBounds().bottom);
        }
        postInvalidateOnAnimation();
    }

    /**
     * When the target child does not exist, the indicator snaps to the selected tab instead.
     * Without animate, the running animator is kept and only its listener is swapped to the new
     * views; it must already exist, which onLayout ensures.
     */
    public final void animateIndicatorTo(int position, int duration, boolean animate) {
        if (this.tabLayout.a == position) {
            return;
        }
        View currentView = getChildAt(this.tabLayout.getSelectedTabPosition());
        View targetView = getChildAt(position);
        if (targetView == null) {
            moveIndicatorTo(this.tabLayout.getSelectedTabPosition());
            return;
        }
        this.tabLayout.a = position;
        FractionUpdateListener fractionUpdateListener = new FractionUpdateListener(this, currentView, targetView);
        if (!animate) {
            this.indicatorAnimator.removeAllUpdateListeners();
            this.indicatorAnimator.addUpdateListener(fractionUpdateListener);
            return;
        }
        // A fresh animator runs the fraction from 0 to 1 with interpolator K, and its listener
        // moves the indicator between the current and target tabs.
        ValueAnimator valueAnimator = new ValueAnimator();
        this.indicatorAnimator = valueAnimator;
        valueAnimator.setInterpolator(this.tabLayout.K);
        valueAnimator.setDuration(duration);
        valueAnimator.setFloatValues(0.0f, 1.0f);
        valueAnimator.addUpdateListener(fractionUpdateListener);
        valueAnimator.start();
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        // A negative bounds height falls back to the drawable's intrinsic height.
        int bottom = tabLayout.o.getBounds().height();
        if (bottom < 0) {
            bottom = tabLayout.o.getIntrinsicHeight();
        }
        int gravity = tabLayout.C;
        int top;
        // Gravity 0 places the indicator at the bottom, 1 centers it, 2 at the top, 3 stretches it.
        if (gravity != 0) {
            if (gravity != 1) {
                top = 0;
                if (gravity != 2) {
                    if (gravity != 3) {
                        bottom = 0;
                    } else {
                        bottom = getHeight();
                    }
                }
            } else {
                top = (getHeight() - bottom) / 2;
                bottom = (getHeight() + bottom) / 2;
            }
        } else {
            top = getHeight() - bottom;
            bottom = getHeight();
        }
        // Zero-width bounds, including the -1/-1 unset state, are not drawn; the indicator is
        // painted before super.draw, so the tabs sit on top of it.
        if (tabLayout.o.getBounds().width() > 0) {
            Rect bounds = tabLayout.o.getBounds();
            tabLayout.o.setBounds(bounds.left, top, bounds.right, bottom);
            tabLayout.o.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ValueAnimator valueAnimator = this.indicatorAnimator;
        TabLayout tabLayout = this.tabLayout;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            animateIndicatorTo(tabLayout.getSelectedTabPosition(), -1, false);
            return;
        }
        if (tabLayout.a == -1) {
            tabLayout.a = tabLayout.getSelectedTabPosition();
        }
        moveIndicatorTo(tabLayout.a);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean remeasure;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; with any other width mode the tabs are not adjusted.
        if (View.MeasureSpec.getMode(widthMeasureSpec) != 1073741824) {
            return;
        }
        TabLayout tabLayout = this.tabLayout;
        int mode = tabLayout.A;
        // Only when A is 1 or D is 2 are the tabs resized.
        if (mode == 1 || tabLayout.D == 2) {
            int childCount = getChildCount();
            int largestWidth = 0;
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                if (childAt.getVisibility() == 0) {
                    largestWidth = Math.max(largestWidth, childAt.getMeasuredWidth());
                }
            }
            if (largestWidth <= 0) {
                return;
            }
            // Give every tab the same width if they all fit, otherwise fall back to another mode.
            if (largestWidth * childCount <= getMeasuredWidth() - (((int) DpUtils.dpToPx(getContext(), 16)) * 2)) {
                boolean changed = false;
                for (int index = 0; index < childCount; index++) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(index).getLayoutParams();
                    if (layoutParams.width != largestWidth || layoutParams.weight != 0.0f) {
                        layoutParams.width = largestWidth;
                        layoutParams.weight = 0.0f;
                        changed = true;
                    }
                }
                remeasure = changed;
            } else {
                // When the tabs don't fit, A is set to 0 and n(false) is called, and the row is
                // measured again.
                tabLayout.A = 0;
                tabLayout.n(false);
                remeasure = true;
            }
            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public final void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Below API 23, a new layout direction forces a relayout once; the stored direction keeps
        // a repeated value from requesting another.
        if (Build.VERSION.SDK_INT < 23 && this.lastRtlDirection != layoutDirection) {
            requestLayout();
            this.lastRtlDirection = layoutDirection;
        }
    }
}
