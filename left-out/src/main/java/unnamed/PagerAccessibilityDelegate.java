/*
 * Accessibility delegate serving three targets, chosen by the kind number given with the target: 0
 * is a dismiss controller, 1 a bottom sheet dialog, and any other value a ViewPager. In each case
 * the node-info method advertises actions that performAccessibilityAction then carries out, so the
 * two must stay in step: dismiss for kinds 0 and 1, forward and backward scrolling for the pager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched pair fails with
     * ClassCastException on first use.
     */
    public final int kind;
    public final Object target;

    public PagerAccessibilityDelegate(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle bundle) {
        switch (this.kind) {
            case 0:
                // 1048576 = ACTION_DISMISS
                if (action != 1048576) {
                    return super.performAccessibilityAction(view, action, bundle);
                }
                ((DismissController) ((DismissTarget) target)).dismiss(3);
                // Dismiss is consumed here and never reaches super.
                return true;
            case 1:
                if (action == 1048576) {
                    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                    // A sheet that is not cancelable passes dismiss on to super, matching the node
                    // info, which marks it not dismissable.
                    if (bottomSheetDialog.cancelable) {
                        bottomSheetDialog.cancel();
                        return true;
                    }
                }
                return super.performAccessibilityAction(view, action, bundle);
            default:
                ViewPager viewPager = (ViewPager) target;
                // Super gets the first chance; only if it declines is a scroll action turned into
                // a one-page move from mCurItem, guarded by canScrollHorizontally, e.g. forward
                // from page 3 sets page 4.
                if (super.performAccessibilityAction(view, action, bundle)) {
                    return true;
                }
                // 4096 = scroll forward, 8192 = scroll backward
                if (action != 4096) {
                    if (action == 8192 && viewPager.canScrollHorizontally(-1)) {
                        viewPager.setCurrentItem(viewPager.mCurItem - 1);
                        return true;
                    }
                    return false;
                } else if (viewPager.canScrollHorizontally(1)) {
                    viewPager.setCurrentItem(viewPager.mCurItem + 1);
                    return true;
                } else {
                    return false;
                }
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.kind) {
            case 2:
                // Only kind 2 lands here; a pager given any kind other than 0, 1 or 2 gets the
                // default event while the other two methods treat it as a pager.
                ViewPager viewPager = (ViewPager) target;
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                accessibilityEvent.setClassName(ViewPager.class.getName());
                PagerAdapterBase adapter = viewPager.mAdapter;
                // Scrollable means at least two pages; no adapter counts as not scrollable.
                accessibilityEvent.setScrollable(adapter != null && adapter.getCount() > 1);
                // 4096 = TYPE_VIEW_SCROLLED
                if (accessibilityEvent.getEventType() == 4096) {
                    PagerAdapterBase scrolledAdapter = viewPager.mAdapter;
                    // Scroll events report the current page as both from and to index; without an
                    // adapter these stay unset.
                    if (scrolledAdapter != null) {
                        accessibilityEvent.setItemCount(scrolledAdapter.getCount());
                        accessibilityEvent.setFromIndex(viewPager.mCurItem);
                        accessibilityEvent.setToIndex(viewPager.mCurItem);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper info) {
        switch (this.kind) {
            case 0:
                // The wrapped delegate fills the node first, then dismiss is added on top.
                this.delegate.onInitializeAccessibilityNodeInfo(view, info.node);
                info.addAction(1048576);
                info.node.setDismissable(true);
                return;
            case 1:
                this.delegate.onInitializeAccessibilityNodeInfo(view, info.node);
                if (((BottomSheetDialog) target).cancelable) {
                    info.addAction(1048576);
                    info.node.setDismissable(true);
                    return;
                }
                info.node.setDismissable(false);
                return;
            default:
                this.delegate.onInitializeAccessibilityNodeInfo(view, info.node);
                AccessibilityNodeInfo accessibilityNodeInfo = info.node;
                accessibilityNodeInfo.setClassName("androidx.viewpager.widget.ViewPager");
                ViewPager viewPager = (ViewPager) target;
                PagerAdapterBase adapter = viewPager.mAdapter;
                info.setScrollable(adapter != null && adapter.getCount() > 1);
                // Each direction is offered only when the pager can move that way, the same checks
                // performAccessibilityAction applies.
                if (viewPager.canScrollHorizontally(1)) {
                    info.addAction(4096);
                }
                if (viewPager.canScrollHorizontally(-1)) {
                    info.addAction(8192);
                    return;
                }
                return;
        }
    }
}
