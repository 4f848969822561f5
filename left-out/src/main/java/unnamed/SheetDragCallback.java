/*
 * Groups a CallResult, a JSONObject and a ChainedListener as public, mutable fields.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Set;

public final class SheetDragCallback extends AppContextHolder {

    /**
     * Mode 0 casts sheet to BottomSheetBehavior in every callback, and any other value casts it to
     * SideSheetBehavior. The exception is getViewHorizontalDragRange, which uses the side sheet
     * only for mode 1 and otherwise defers to the superclass.
     */
    public final int mode;
    public final SheetBehaviorBase sheet;

    public SheetDragCallback(SheetBehaviorBase sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    /**
     * Only newState 1 is handled. When the sheet's flag is set (K for the bottom sheet, g for the
     * side sheet), 1 is passed back through J or x, and every other state is ignored.
     */
    @Override
    public final void onStateChanged (int newState) {
        switch(mode) {
            case 0:
                if (newState == 1 && ((BottomSheetBehavior)sheet).K) {
                    ((BottomSheetBehavior)sheet).J(1);
                }
                return;
            default:
                if (newState == 1 && ((SideSheetBehavior)sheet).g) {
                    ((SideSheetBehavior)sheet).x(1);
                }
        }
    }

    /**
     * The bottom sheet receives only the new top, through z. The side sheet moves its container
     * view instead, by rewriting one margin from the dragged view's edges so that the container
     * follows the drag.
     */
    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        switch(mode) {
            case 0:
                ((BottomSheetBehavior) sheet).z(top);
                return;
            default:
                SideSheetBehavior sideSheet = (SideSheetBehavior)sheet;
                // q may be null or its referent gone; in either case the margin update is skipped
                // and the callbacks below still run.
                Reference refContainer = ((SideSheetBehavior)sheet).q;
                View container;
                if (refContainer != null) {
                    container = (View)refContainer.get();
                }
                else {
                    container = null;
                }

                if (container != null) {
                    ViewGroup.MarginLayoutParams marginLP = (ViewGroup.MarginLayoutParams)container.getLayoutParams();
                    if (marginLP != null) {
                        PackageVersions versions = sideSheet.a;
                        int changedLeft = changedView.getLeft();
                        int changedRight = changedView.getRight();
                        // Type 0 sets the left margin to the dragged view's right edge. Other
                        // types set the right margin to behavior.m minus the left edge, so m 1080
                        // and left 900 give a right margin of 180. Neither margin changes once the
                        // left edge is past m.
                        switch(versions.type) {
                            case 0:
                                if (changedLeft <= versions.behavior.m) {
                                    marginLP.leftMargin = changedRight;
                                }
                                break;
                            default:
                                int maximumViewWidth = versions.behavior.m;
                                if (changedLeft <= maximumViewWidth) {
                                    marginLP.rightMargin = maximumViewWidth - changedLeft;
                                }
                        }

                        // Reassigning the layout params makes the container pick up the changed
                        // margin.
                        container.setLayoutParams(marginLP);
                    }
                }
                Set callbacks = sideSheet.v;
                if (!callbacks.isEmpty()) {
                    PackageVersions delegate = sideSheet.a;
                    // The computed offsets are not used.
                    switch(delegate.type) {
                        case 0:
                            delegate.hiddenOffset();
                            delegate.expandedOffset();
                            break;
                        default:
                            int maximumWidth = delegate.behavior.m;
                            delegate.expandedOffset();
                    }

                    for (OnSheetChangeListener callback : (Set<OnSheetChangeListener>) callbacks) {
                        callback.getClass();
                    }
                }
        }
    }

    /**
     * The target starts at 3 and is overridden from the release velocity and the current top or
     * left. The result goes to L or z together with true.
     */
    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        int targetState = 3;
        switch(mode) {
            case 0:
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) sheet;

                if (!(yVelocity < 0.0F)) {
                    if (bottomSheet.I && bottomSheet.K(releasedChild, yVelocity)) {
                        if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > bottomSheet.d) {
                            targetState = 5;
                        } else {
                            int currentTop = releasedChild.getTop();
                            if (currentTop <= (bottomSheet.D() + bottomSheet.V) / 2) {
                                if (!bottomSheet.b && Math.abs(releasedChild.getTop() - bottomSheet.D())
                                        >= Math.abs(releasedChild.getTop() - bottomSheet.E)) {
                                    targetState = 6;
                                }
                            } else {
                                targetState = 5;
                            }
                        }
                    } else if (yVelocity != 0.0F && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        int currentTop;
                        if (!bottomSheet.b && Math.abs((currentTop = releasedChild.getTop()) - bottomSheet.E) < Math.abs(currentTop - bottomSheet.G)) {
                            targetState = 6;
                        } else {
                            targetState = 4;
                        }
                    } else {
                        // With no vertical speed, or a mostly horizontal one, the choice rests on
                        // position alone.
                        int currentTop = releasedChild.getTop();
                        if (bottomSheet.b) {
                            // With b set, the field D (not D()) competes with G, and a tie goes to
                            // 4.
                            if (Math.abs(currentTop - bottomSheet.D) >= Math.abs(currentTop - bottomSheet.G)) {
                                targetState = 4;
                            }
                        } else {
                            int threshold = bottomSheet.E;
                            // Above E, the top itself is compared with its distance to G, not with
                            // its distance to E.
                            if (currentTop < threshold) {
                                if (currentTop >= Math.abs(currentTop - bottomSheet.G)) {
                                    targetState = 6;
                                }
                            } else if (Math.abs(currentTop - threshold) < Math.abs(currentTop - bottomSheet.G)) {
                                targetState = 6;
                            } else {
                                targetState = 4;
                            }
                        }
                    }
                } else if (!bottomSheet.b) {
                    // An upward fling with b false keeps 3 unless the top is still below E, in
                    // which case the result is 6.
                    int currentTop = releasedChild.getTop();
                    SystemClock.uptimeMillis();
                    if (currentTop > bottomSheet.E) {
                        targetState = 6;
                    }
                }

                ((BottomSheetBehavior) sheet).L(releasedChild, targetState, true);
                return;
            default:
                SideSheetBehavior sideSheet = (SideSheetBehavior)sheet;
                // Type 0 counts positive x velocity as the direction that keeps state 3, and other
                // types count negative; a release moving that way skips every check below.
                int side = sideSheet.a.type;
                boolean pastMiddle = false;
                boolean towardsExpanded;
                switch(side) {
                    case 0:
                        towardsExpanded = xVelocity > 0.0F;
                        break;
                    default:
                        towardsExpanded = xVelocity < 0.0F;
                }

                if (!towardsExpanded) {
                    PackageVersions versions = sideSheet.a;
                    boolean beyondThreshold;
                    switch(versions.type) {
                        case 0:
                            // The projected edge is behavior.k times the x velocity plus the left
                            // edge (type 0) or the right edge. Only a magnitude above 0.5 leads to
                            // the fling checks.
                            beyondThreshold = Math.abs(versions.behavior.k * xVelocity + (float) releasedChild.getLeft()) > 0.5F;
                            break;
                        default:
                            beyondThreshold = Math.abs(versions.behavior.k * xVelocity + (float) releasedChild.getRight()) > 0.5F;
                    }

                    if (beyondThreshold) {
                        boolean fastSwipe;
                        switch(sideSheet.a.type) {
                            case 0:
                                // A mostly horizontal swipe faster than 500 gives 5 outright.
                                fastSwipe = Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0F;
                                break;
                            default:
                                fastSwipe = Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0F;
                        }

                        if (!fastSwipe) {
                            // A slower swipe gives 5 only past a midpoint. For type 0 the right
                            // edge must be below half of expandedOffset minus hiddenOffset. For
                            // other types the left edge must be beyond the mean of expandedOffset
                            // and m: 780 and 1080 give 930, so left 1000 gives 5.
                            PackageVersions current = sideSheet.a;
                            switch(current.type) {
                                case 0:
                                    if (releasedChild.getRight() < (current.expandedOffset() - current.hiddenOffset()) / 2) {
                                        pastMiddle = true;
                                    }
                                    break;
                                default:
                                    int offset = releasedChild.getLeft();
                                    int maximumViewWidth = current.behavior.m;
                                    if (offset > (current.expandedOffset() + maximumViewWidth) / 2) {
                                        pastMiddle = true;
                                    }
                            }

                            if (pastMiddle) {
                                targetState = 5;
                            }
                        } else {
                            targetState = 5;
                        }
                    } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        // With no x velocity, or a mostly vertical release, the nearer of
                        // expandedOffset and hiddenOffset wins, and a tie goes to 5. A mostly
                        // horizontal release that stays under the 0.5 projection gives 5 directly.
                        int currentLeft = releasedChild.getLeft();
                        if (Math.abs(currentLeft - sideSheet.a.expandedOffset()) >= Math.abs(currentLeft - sideSheet.a.hiddenOffset())) {
                            targetState = 5;
                        }
                    } else {
                        targetState = 5;
                    }
                }

                ((SideSheetBehavior)sheet).z(releasedChild, targetState, true);
        }
    }

    /**
     * A drag is allowed only for the view the sheet holds (W for the bottom sheet, p for the side
     * sheet), and never while the state field (N or h) is 1. The bottom sheet also refuses while
     * d0 is set.
     */
    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        switch(mode) {
            case 0:
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior)sheet;
                if (bottomSheet.N != 1 && !bottomSheet.d0) {
                    // In state 3, the pointer matching b0 is refused while the child held in X can
                    // still scroll up, so that child gets the gesture first.
                    if (bottomSheet.N == 3 && bottomSheet.b0 == pointerId) {
                        Reference scrollingRef = bottomSheet.X;
                        View scrollingChild;
                        if (scrollingRef != null) {
                            scrollingChild = (View)scrollingRef.get();
                        }
                        else {
                            scrollingChild = null;
                        }

                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }

                    SystemClock.uptimeMillis();
                    Reference refContainer = bottomSheet.W;
                    if (refContainer != null && refContainer.get() == child) {
                        return true;
                    }

                    return false;
                }

                return false;
            default:
                SideSheetBehavior sideSheet = (SideSheetBehavior)sheet;
                if (sideSheet.h != 1) {
                    Reference viewRef = sideSheet.p;
                    if (viewRef != null && viewRef.get() == child) {
                        return true;
                    }

                    return false;
                }

                return false;
        }
    }

    /**
     * The bottom sheet never moves sideways, so its current left is returned. The side sheet
     * passes left to ao.g with a lower value and an upper value. The lower value is -behavior.l
     * for type 0, otherwise expandedOffset. The upper value is behavior.o for type 0, otherwise
     * behavior.m.
     */
    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int min;
        int max;
        switch(mode) {
            case 0:
                return child.getLeft();
            default:
                SideSheetBehavior side = (SideSheetBehavior)sheet;
                PackageVersions versions = side.a;
                switch(versions.type) {
                    case 0:
                        min = -versions.behavior.l;
                        break;
                    default:
                        min = versions.expandedOffset();
                }

                versions = side.a;
                switch(versions.type) {
                    case 0:
                        max = versions.behavior.o;
                        break;
                    default:
                        max = versions.behavior.m;
                }

                return ao.g(left, min, max);
        }
    }

    /**
     * The bottom sheet passes top to ao.g with D() and the vertical drag range. The side sheet
     * keeps its current top, so it never moves vertically.
     */
    @Override
    public final int clampViewPositionVertical(View child, int top) {
        switch(mode) {
            case 0:
                return ao.g(top, ((BottomSheetBehavior)sheet).D(), getViewVerticalDragRange());
            default:
                return child.getTop();
        }
    }

    /**
     * For mode 1 the range is the side sheet's l plus o. All other modes defer to the superclass,
     * including side-sheet modes other than 1.
     */
    @Override
    public int getViewHorizontalDragRange(View child) {
        switch(mode) {
            case 1:
                SideSheetBehavior sideSheet = (SideSheetBehavior)sheet;
                return sideSheet.l + sideSheet.o;
            default:
                return super.getViewHorizontalDragRange(child);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch(mode) {
            case 0:
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior)sheet;
                int range;
                if (bottomSheet.I) {
                    range = bottomSheet.V;
                }
                else {
                    range = bottomSheet.G;
                }

                return range;
            default:
                return super.getViewVerticalDragRange();
        }
    }
}
