/*
 * Routes an AlertDialog's clicks, key presses and dismissal to a submenu model, and keeps closing
 * the dialog and closing the menu in step. Clicks perform the tapped item found through
 * adapterHolder's list adapter. Menu and back are tracked from press to release before closing.
 * Dismissal reports a full close to adapterHolder.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

public final class MenuDialogPresenter implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, MenuPresenterCallback
{
    public SubMenuModel menu;
    public AlertDialog dialog;
    public ListMenuController adapterHolder;

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Dismisses only on a global close or a close of this dialog's own menu, so closing an
        // unrelated menu leaves the dialog open.
        if (allMenusAreClosing || menu == this.menu) {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        return false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MenuModel menu = this.menu;
        ListMenuController adapterHolder = this.adapterHolder;
        // Built on the first click and cached on adapterHolder, so later clicks reuse the same
        // adapter.
        if (adapterHolder.adapter == null) {
            adapterHolder.adapter = new MenuListAdapter(adapterHolder);
        }
        // which is the clicked row position, used directly as the adapter index.
        menu.performItemAction(adapterHolder.adapter.getItem(which), null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Passes true whichever way the dialog was dismissed, so it is always reported as a full
        // close.
        this.adapterHolder.onCloseMenu(this.menu, true);
    }


    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        MenuModel menu = this.menu;
        // Menu (82) and back (4) keys close the menu once a tracked press is released
        if ((keyCode == 82 || keyCode == 4)) {
            Window window;
            View decor;
            KeyEvent.DispatcherState ds;
            // Only the first down event starts tracking; repeated down events fall through to
            // shortcut handling.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0
            ) {
                window = this.dialog.getWindow();
                if (window != null) {
                    decor = window.getDecorView();
                    if (decor != null) {
                        ds = decor.getKeyDispatcherState();
                        if (ds != null) {
                            ds.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
            ) {
                window = this.dialog.getWindow();
                if (window != null) {
                    decor = window.getDecorView();
                    if (decor != null) {
                        ds = decor.getKeyDispatcherState();
                        // A release counts only if its press was tracked, so a release whose press
                        // went elsewhere does not close the menu.
                        if (ds != null && ds.isTracking(event)) {
                            menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Also reached when the window, decor view or dispatcher state is missing.
        return menu.performShortcut(keyCode, event, 0);
    }

}
