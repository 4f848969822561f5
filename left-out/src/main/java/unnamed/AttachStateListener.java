/*
 * Dispatches view attach and detach events to one of several cleanup jobs, chosen by kind and
 * applied to target. With kind 1, the first attach unregisters this listener and runs
 * ViewCompatUtil.applyOnAttach on the target view; no other kind does anything on attach. On
 * detach, kind 0 and any kind above 3 remove a menu popup's global layout listener and then
 * unregister themselves. Kinds 2 and 3 instead take a scroll behavior's touch exploration listener
 * off its accessibility manager.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks; target is cast to the type that branch expects, so a
     * kind paired with the wrong target throws ClassCastException when the event fires.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(int kind, Object a) {
        this.kind = kind;
        target = a;
    }

    // Unused no-op handlers.
    private final void attachedNoOp(View view) {}

    private final void detachedNoOp(View view) {}

    private final void layoutNoOp(View view) {}

    private final void behaviorNoOp(View view) {}

    private final void popupNoOp(View view) {}

    @Override
    public final void onViewAttachedToWindow(View v) {
        switch(kind) {
            case 0:
                break;
            case 1:
                View view = (View) target;
                // Unregistering first makes this a one-shot hook: the attach work runs only on the
                // first attach after registration.
                view.removeOnAttachStateChangeListener(this);
                WeakHashMap viewMap = ViewRegistry.viewMap;
                ViewCompatUtil.applyOnAttach(view);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        switch(kind) {
            case 0: {
                NestedMenuPopup popup = (NestedMenuPopup) target;
                ViewTreeObserver observer = popup.treeObserver;
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws on use, so the stored
                    // observer is swapped for the view's current one before the layout listener is
                    // removed.
                    if (!observer.isAlive()) {
                        popup.treeObserver = v.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                // Removing itself means this cleanup runs on a single detach.
                v.removeOnAttachStateChangeListener(this);
                return;
            }
            case 1:
                break;
            case 2:
                HideBottomViewOnScrollBehavior b = (HideBottomViewOnScrollBehavior) target;
                TouchStateListener t = b.h;
                if (t != null) {
                    AccessibilityManager a = b.g;
                    if (a != null) {
                        a.removeTouchExplorationStateChangeListener(t);
                        // The field is cleared only after a successful removal, so a later detach
                        // finds nothing left to remove.
                        b.h = null;
                    }
                }
                break;
            case 3:
                HideViewOnScrollBehavior b1 = (HideViewOnScrollBehavior) target;
                TouchStateListener t1 = b1.c;
                if (t1 != null) {
                    AccessibilityManager a1 = b1.b;
                    if (a1 != null) {
                        a1.removeTouchExplorationStateChangeListener(t1);
                        b1.c = null;
                    }
                }
                return;
            default: {
                SimpleMenuPopup popup = (SimpleMenuPopup) target;
                ViewTreeObserver observer = popup.treeObserver;
                if (observer != null) {
                    if (!observer.isAlive()) {
                        popup.treeObserver = v.getViewTreeObserver();
                    }
                    popup.treeObserver.removeGlobalOnLayoutListener(popup.globalLayoutListener);
                }
                v.removeOnAttachStateChangeListener(this);
                return;
            }
        }
    }
}
