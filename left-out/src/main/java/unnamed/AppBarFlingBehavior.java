/*
 * Drives dragging and flinging of an AppBarLayout inside a CoordinatorLayout. k watches incoming
 * touches. On a down it decides whether a drag may start, records the pointer and y, creates the
 * VelocityTracker and stops any running fling; on a move past the touch slop it claims the
 * gesture. v then turns moves into offset changes through the subclass's scrollBy, clamped to the
 * bar's range. On release it converts the tracked velocity into an OverScroller fling stepped by a
 * posted FlingTask. Both methods share the drag fields, and k casts this to
 * AppBarLayout.BaseBehavior, so subclasses must be one.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.Reference;

public abstract class AppBarFlingBehavior extends OffsetBehavior {
    public FlingTask flingRunnable;
    public OverScroller scroller;
    public boolean isBeingDragged;
    /**
     * -1 means no pointer is tracked.
     */
    public int activePointerId;
    public int lastMotionY;
    /**
     * Stays negative until the first call to k reads the scaled slop from ViewConfiguration.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public AppBarFlingBehavior() {
    }

    public AppBarFlingBehavior(int i) {
        super(i);
    }

    public abstract int getTopBottomOffset();

    /**
     * Implementations receive the new offset and the bounds it must stay within; v passes the
     * bar's scroll range, while scrollUnbounded passes the whole int range.
     */
    public abstract int scrollBy(CoordinatorLayout layout, View view, int newOffset, int minOffset, int maxOffset);

    public final void scrollUnbounded(CoordinatorLayout layout, View view, int newOffset) {
        scrollBy(layout, view, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public final boolean k(CoordinatorLayout layout, View view, MotionEvent event) {

        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        }

        // Action 2 is ACTION_MOVE. Once dragging, a move further than the slop from lastMotionY
        // claims the gesture, and lastMotionY only advances when that happens.
        if (event.getActionMasked() == 2 && this.isBeingDragged) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }

            int pointerIndex = event.findPointerIndex(pointerId);
            if (pointerIndex == -1) {
                return false;
            }

            int y = (int) event.getY(pointerIndex);
            if (Math.abs(y - this.lastMotionY) > this.touchSlop) {
                this.lastMotionY = y;
                return true;
            }
        }

        // Action 0 is ACTION_DOWN; the pointer id is cleared first, so a refused drag leaves no
        // stale id behind.
        if (event.getActionMasked() == 0) {
            this.activePointerId = -1;
            int x = (int) event.getX();
            int y = (int) event.getY();
            AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) this;
            Reference scrollingChildRef = behavior.n;
            boolean canDrag;
            check:
            {
                // A nested scrolling child that can still scroll up blocks dragging the bar
                if (scrollingChildRef != null) {
                    View scrollingChild = (View) scrollingChildRef.get();
                    if (scrollingChild == null || !scrollingChild.isShown() || scrollingChild.canScrollVertically(-1)) {
                        canDrag = false;
                        break check;
                    }
                }
                canDrag = layout.p(view, x, y);
            }

            this.isBeingDragged = canDrag;
            if (canDrag) {
                this.lastMotionY = y;
                this.activePointerId = event.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }

                // A down during a running fling stops it and claims the gesture at once, so the
                // touch catches the bar where it is; this early return skips recording the down in
                // the tracker.
                OverScroller currentScroller = this.scroller;
                if (currentScroller != null && !currentScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Every other path feeds the event to the tracker so that v can compute the release
        // velocity.
        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(event);
        }

        return false;
    }

    @Override
    public final boolean v(CoordinatorLayout layout, View view, MotionEvent event) {
        int actionMasked = event.getActionMasked();
        boolean flung;
        release:
        {
            // Action 1 (ACTION_UP) goes to the else branch; 2 is a move, 3 a cancel and 6 a
            // secondary pointer going up.
            if (actionMasked != 1) {
                if (actionMasked == 2) {
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex == -1) {
                        return false;
                    }

                    int y = (int) event.getY(pointerIndex);
                    // dy is positive when the finger moves up: lastMotionY 300 and y 280 give dy
                    // 20, so the offset drops by 20, kept between minOffset and 0.
                    int dy = this.lastMotionY - y;
                    this.lastMotionY = y;
                    AppBarLayout appBar = (AppBarLayout) view;
                    int scrollRange = -appBar.getDownNestedScrollRange();
                    // The lower bound adds the top inset to the negated down range, so a range of
                    // 200 and an inset of 24 give -176.
                    int minOffset = appBar.getTopInset() + scrollRange;
                    scrollBy(layout, view, this.getTopBottomOffset() - dy, minOffset, 0);
                    flung = false;
                    break release;
                }
                if (actionMasked != 3) {
                    // On ACTION_POINTER_UP, tracking moves to another pointer: lifting index 0
                    // switches to index 1, and any other index switches to 0; the new y is rounded
                    // to the nearest pixel.
                    if (actionMasked == 6) {
                        int newIndex;
                        if (event.getActionIndex() == 0) {
                            newIndex = 1;
                        } else {
                            newIndex = 0;
                        }

                        this.activePointerId = event.getPointerId(newIndex);
                        this.lastMotionY = (int) (event.getY(newIndex) + 0.5F);
                    }
                    // Pointer-ups and any action not handled above leave the drag state alone;
                    // only cancel and up reach the reset below.
                    flung = false;
                    break release;
                }
                flung = false;
            } else {
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.addMovement(event);
                    // Velocity is computed in pixels per second (units of 1000 ms) and read for
                    // the active pointer.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    AppBarLayout appBar = (AppBarLayout) view;
                    int minOffset = -appBar.getTotalScrollRange();
                    // A previous fling task is removed before a new one starts, so two tasks never
                    // step the same view.
                    FlingTask pending = this.flingRunnable;
                    if (pending != null) {
                        view.removeCallbacks(pending);
                        this.flingRunnable = null;
                    }

                    if (this.scroller == null) {
                        this.scroller = new OverScroller(view.getContext());
                    }

                    // The fling runs from the current offset with the velocity rounded to int,
                    // bounded between minus the total scroll range and 0.
                    this.scroller.fling(0, this.getCurrentOffset(), 0, Math.round(yVelocity), 0, 0, minOffset, 0);
                    // If the scroller still has distance to cover, a FlingTask is posted for the
                    // next animation frame; otherwise the settle calls run at once.
                    if (this.scroller.computeScrollOffset()) {
                        view.postOnAnimation(this.flingRunnable = new FlingTask(this, layout, view, 2));
                    } else {
                        ((AppBarLayout.BaseBehavior) this).G(layout, appBar);
                        if (appBar.l) {
                            appBar.f(appBar.g(AppBarLayout.BaseBehavior.D(layout)));
                        }
                    }

                    flung = true;
                } else {
                    flung = false;
                }
            }

            // This reset is shared by up and cancel. The tracker is recycled and nulled, so the
            // addMovement below does not see these events.
            this.isBeingDragged = false;
            this.activePointerId = -1;
            VelocityTracker tracker = this.velocityTracker;
            if (tracker != null) {
                tracker.recycle();
                this.velocityTracker = null;
            }
        }

        VelocityTracker tracker = this.velocityTracker;
        if (tracker != null) {
            tracker.addMovement(event);
        }

        // Returns true while dragging, or when a release started a fling, telling the caller the
        // event was used.
        return this.isBeingDragged || flung;
    }
}
