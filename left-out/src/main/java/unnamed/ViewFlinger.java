/*
 * A Runnable that drives RecyclerView flings and smooth scrolls with one OverScroller, one step
 * per animation frame. Each step takes the scroller's movement since the last frame and offers it
 * to the nested-scroll calls t and u around the view's own scroll. It also steps any running
 * target scroller, then either reposts itself or resets the scroll state. fling and smoothScrollBy
 * start the scroller at (0,0) and zero the last positions, so frame deltas are relative to that
 * origin. run and scheduleAnimation share two flags, so a repost asked for during run is deferred
 * and done once when run ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    /**
     * These hold the scroller's position at the previous frame, measured from the (0,0) start used
     * by fling and smoothScrollBy.
     */
    public int lastFlingX;
    public int lastFlingY;
    public Interpolator mInterpolator;
    /**
     * This is true only inside run. While it is set, scheduleAnimation records the request in
     * mReSchedulePostAnimationCallback instead of posting.
     */
    public boolean mEatRunOnAnimationRequest;
    /**
     * A new OverScroller is built whenever the interpolator changes, because the interpolator is
     * handed over only through the constructor.
     */
    public OverScroller mOverScroller;
    public final RecyclerView mRv;
    public boolean mReSchedulePostAnimationCallback;

    public ViewFlinger(RecyclerView rv) {
        mInterpolator = RecyclerView.J0;
        mEatRunOnAnimationRequest = false;
        mReSchedulePostAnimationCallback = false;
        mOverScroller = new OverScroller(rv.getContext(), RecyclerView.J0);
        mRv = rv;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = mRv;
        int[] reusablePair = recyclerView.t0;
        // When recyclerView.n is null, the pending callback is removed and the scroller aborted,
        // so no further frame runs.
        if (recyclerView.n == null) {
            recyclerView.removeCallbacks(this);
            OverScroller overScroller = mOverScroller;
            overScroller.abortAnimation();
            return;
        }
        mReSchedulePostAnimationCallback = false;
        mEatRunOnAnimationRequest = true;
        recyclerView.n();
        OverScroller scroller = mOverScroller;
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            int currY = scroller.getCurrY();
            // Example: currX 150 with lastFlingX 100 gives a delta of 50 for this frame.
            int deltaX = currX - this.lastFlingX;
            int deltaY = currY - this.lastFlingY;
            this.lastFlingX = currX;
            this.lastFlingY = currY;
            int unconsumedX = RecyclerView.m(deltaX, recyclerView.I, recyclerView.K, recyclerView.getWidth());
            int unconsumedY = RecyclerView.m(deltaY, recyclerView.J, recyclerView.L, recyclerView.getHeight());
            int[] preScrollConsumed = recyclerView.t0;
            preScrollConsumed[0] = 0;
            preScrollConsumed[1] = 0;
            // preScrollConsumed and reusablePair are both recyclerView.t0, so subtracting
            // reusablePair removes what t wrote into that array when it returned true.
            if (recyclerView.t(unconsumedX, unconsumedY, 1, preScrollConsumed, null)) {
                unconsumedX -= reusablePair[0];
                unconsumedY -= reusablePair[1];
            }
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.l(unconsumedX, unconsumedY);
            }
            int consumedX;
            int consumedY;
            // The view scrolls itself only when recyclerView.m is non-null. g0 writes the consumed
            // amounts into the shared pair, and the rest stays unconsumed.
            if (recyclerView.m != null) {
                reusablePair[0] = 0;
                reusablePair[1] = 0;
                recyclerView.g0(reusablePair, unconsumedX, unconsumedY);
                consumedX = reusablePair[0];
                consumedY = reusablePair[1];
                unconsumedX -= consumedX;
                unconsumedY -= consumedY;
                TargetScroller targetScroller = recyclerView.n.targetScroller;
                // A target scroller is stepped only after its initial run and while it is running.
                // An empty adapter stops it, and a target past the end is clamped, so target 12
                // with 10 items becomes 9.
                if (targetScroller != null && !targetScroller.pendingInitialRun && targetScroller.running) {
                    int itemCount = recyclerView.h0.getItemCount();
                    if (itemCount == 0) {
                        targetScroller.stop();
                    } else if (targetScroller.targetPosition >= itemCount) {
                        targetScroller.targetPosition = itemCount - 1;
                        targetScroller.onAnimation(consumedX, consumedY);
                    } else {
                        targetScroller.onAnimation(consumedX, consumedY);
                    }
                }
            } else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.p.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] nestedScrollConsumed = recyclerView.t0;
            nestedScrollConsumed[0] = 0;
            nestedScrollConsumed[1] = 0;
            recyclerView.u(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, nestedScrollConsumed);
            // The remaining amount is what neither this view nor u took, read back from the same
            // shared t0 array.
            int remainingX = unconsumedX - reusablePair[0];
            int remainingY = unconsumedY - reusablePair[1];
            if (consumedX != 0 || consumedY != 0) {
                recyclerView.v(consumedX, consumedY);
            }
            if (!RecyclerView.c(recyclerView)) {
                recyclerView.invalidate();
            }
            boolean finishedX = scroller.getCurrX() == scroller.getFinalX();
            boolean finishedY = scroller.getCurrY() == scroller.getFinalY();
            // Frames continue while the scroller is unfinished and some axis has not reached its
            // final position with nothing left over. Example: remainingX 0 with X unfinished keeps
            // going, while leftover on every unfinished axis stops the fling.
            boolean keepScrolling = !scroller.isFinished() && ((!finishedX && remainingX == 0) || (!finishedY && remainingY == 0));
            TargetScroller activeScroller = recyclerView.n.targetScroller;
            if ((activeScroller != null && activeScroller.pendingInitialRun) || keepScrolling) {
                scheduleAnimation();
                androidx.recyclerview.widget.a gapWorker = recyclerView.f0;
                if (gapWorker != null) {
                    gapWorker.a(recyclerView, consumedX, consumedY);
                }
            } else {
                if (recyclerView.getOverScrollMode() != 2) {
                    int currVelocity = (int) scroller.getCurrVelocity();
                    int velocityX;
                    if (remainingX < 0) {
                        velocityX = -currVelocity;
                    } else {
                        velocityX = remainingX > 0 ? currVelocity : 0;
                    }
                    if (remainingY < 0) {
                        currVelocity = -currVelocity;
                    } else if (remainingY <= 0) {
                        currVelocity = 0;
                    }
                    if (velocityX < 0) {
                        recyclerView.x();
                        if (recyclerView.I.isFinished()) {
                            recyclerView.I.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.y();
                        if (recyclerView.K.isFinished()) {
                            recyclerView.K.onAbsorb(velocityX);
                        }
                    }
                    if (currVelocity < 0) {
                        recyclerView.z();
                        if (recyclerView.J.isFinished()) {
                            recyclerView.J.onAbsorb(-currVelocity);
                        }
                    } else if (currVelocity > 0) {
                        recyclerView.w();
                        if (recyclerView.L.isFinished()) {
                            recyclerView.L.onAbsorb(currVelocity);
                        }
                    }
                    if (velocityX != 0 || currVelocity != 0) {
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // When H0 is set and the fling stops, the prefetch registry is emptied: every slot
                // is set to -1 and the count to zero.
                if (RecyclerView.H0) {
                    PrefetchRegistry prefetchRegistry = recyclerView.g0;
                    int[] prefetchArray = prefetchRegistry.prefetchArray;
                    if (prefetchArray != null) {
                        Arrays.fill(prefetchArray, -1);
                    }
                    prefetchRegistry.count = 0;
                }
            }
            if (Build.VERSION.SDK_INT >= 35) {
                ViewVelocityUtils.setContentVelocity(recyclerView, Math.abs(scroller.getCurrVelocity()));
            }
        }
        // A target scroller still waiting for its initial run gets a zero-distance step, even when
        // the scroller had no offset left to compute.
        TargetScroller pendingScroller = recyclerView.n.targetScroller;
        if (pendingScroller != null && pendingScroller.pendingInitialRun) {
            pendingScroller.onAnimation(0, 0);
        }
        mEatRunOnAnimationRequest = false;
        // A reschedule requested during this run is carried out here by reposting. Otherwise the
        // scroll state goes back to 0 and o0(1) is called.
        if (!mReSchedulePostAnimationCallback) {
            recyclerView.setScrollState(0);
            recyclerView.o0(1);
        } else {
            recyclerView.removeCallbacks(this);
            WeakHashMap weakHashMap = ViewSupport.weakMap;
            recyclerView.postOnAnimation(this);
        }
    }

    public final void scheduleAnimation() {
        if (mEatRunOnAnimationRequest) {
            mReSchedulePostAnimationCallback = true;
            return;
        }
        RecyclerView recyclerView = mRv;
        // Removing the callback before posting keeps at most one pending copy of this runnable.
        recyclerView.removeCallbacks(this);
        WeakHashMap weakHashMap = ViewSupport.weakMap;
        recyclerView.postOnAnimation(this);
    }

    public final void fling(int velocityX, int velocityY) {
        RecyclerView recyclerView = mRv;
        recyclerView.setScrollState(2);
        this.lastFlingY = 0;
        this.lastFlingX = 0;
        Interpolator interpolator = this.mInterpolator;
        ScrollInterpolator defaultInterpolator = RecyclerView.J0;
        if (interpolator != defaultInterpolator) {
            this.mInterpolator = defaultInterpolator;
            this.mOverScroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
        }
        // The bounds span the full int range, so the scroller never clamps the fling itself.
        this.mOverScroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        scheduleAnimation();
    }

    public final void smoothScrollBy(int dx, int dy, int duration, Interpolator interpolator) {
        RecyclerView recyclerView = mRv;
        // Integer.MIN_VALUE asks for a computed duration along the longer axis. Example: dy 600 on
        // a 1200-pixel-high view gives (0.5 + 1) × 300 = 450 ms. A zero view size with nonzero
        // distance divides to infinity, and the cap turns that into 2000.
        if (duration == Integer.MIN_VALUE) {
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            boolean horizontal = absDx > absDy;
            // Duration grows with the distance relative to the view size, capped at 2000 ms.
            duration = Math.min((int) (((float) (horizontal ? absDx : absDy) / (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) + 1.0f) * 300.0f), 2000);
        }
        if (interpolator == null) {
            interpolator = RecyclerView.J0;
        }
        if (this.mInterpolator != interpolator) {
            this.mInterpolator = interpolator;
            this.mOverScroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        this.lastFlingY = 0;
        this.lastFlingX = 0;
        recyclerView.setScrollState(2);
        this.mOverScroller.startScroll(0, 0, dx, dy, duration);
        // Below API 23, one offset computation runs right after startScroll, before the first
        // frame is posted.
        if (Build.VERSION.SDK_INT < 23) {
            this.mOverScroller.computeScrollOffset();
        }
        scheduleAnimation();
    }
}
