/*
 * One click listener with two modes fixed by the constructor: kind 0 forwards a list item to its
 * host's listener, and kind 1 reports a toolbar title as a menu item to the window callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object source;
    public final Object payload;

    /**
     * The ActionItem is built once here, so it carries the toolbar title as it was at
     * construction, not later changes.
     */
    public ClickDispatcher(ToolbarWrapper source) {
        this.kind = 1;
        this.source = source;
        Context context = source.toolbar.getContext();
        CharSequence title = source.title;
        ActionItem item = new ActionItem();
        item.numericModifiers = 4096;
        item.alphabeticModifiers = 4096;
        item.iconTintList = null;
        item.iconTintMode = null;
        item.hasIconTint = false;
        item.hasIconTintMode = false;
        item.flags = 16;
        item.context = context;
        item.title = title;
        this.payload = item;
    }

    public ClickDispatcher(ClickHost source, int position, ListItem payload) {
        this.kind = 0;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // If the host has no listener set, the click is dropped.
                ItemListener listener = (ItemListener) ((ClickHost) this.source).listener;
                if (listener != null) {
                    listener.onItemClick((ListItem) this.payload);
                }
                return;
            }
            default: {
                ToolbarWrapper wrapper = (ToolbarWrapper) this.source;
                Window.Callback callback = wrapper.windowCallback;
                // The callback is called only after the wrapper's menu has been prepared; the 0 is
                // the featureId argument of onMenuItemSelected.
                if (callback != null && wrapper.menuPrepared) {
                    callback.onMenuItemSelected(0, (ActionItem) this.payload);
                }
                return;
            }
        }

    }

}
