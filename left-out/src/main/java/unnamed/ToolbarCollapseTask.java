/*
 * Runnable that acts on a Toolbar according to mode. Mode 0 collapses the action view of the menu
 * presenter's currently expanded item. Any other mode delegates to toolbar.m().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseTask implements Runnable {

    public final int mode;
    public final Toolbar toolbar;

    public ToolbarCollapseTask(Toolbar toolbarn, int modeType) {
        mode = modeType;
        toolbar = toolbarn;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ExpandedMenuPresenter menu = toolbar.M;
                ToolbarMenuItem currentExpandedItem = null;
                // When there is no presenter or no expanded item, nothing happens.
                if (menu == null) {
                    currentExpandedItem = null;
                } else {
                    currentExpandedItem = menu.currentExpandedItem;
                }
                if (currentExpandedItem != null) {
                    currentExpandedItem.collapseActionView();
                }
                break;
            default:
                toolbar.m();
        }
    }
}
