/*
 * Deferred menu action. If a parent menu is present, it closes that menu while the layout host's
 * closeImmediately flag is set and clears the flag afterwards. Then, only for an item that is
 * enabled and has a submenu, it performs the item's action through the callback with the value 4.
 */
package unnamed;

public final class SubMenuRunnable implements Runnable {
    public final MenuItemEntry item;
    public final QqConnectClient kind;
    public final CallbackToken kind2;
    public final MenuInfo pub;

    public SubMenuRunnable(QqConnectClient subMenuPopup, MenuInfo menuBuilder, MenuItemEntry item, CallbackToken cascadingMenuPopup) {
        this.kind = subMenuPopup;
        this.pub = menuBuilder;
        this.item = item;
        this.kind2 = cascadingMenuPopup;
    }

    @Override
    public final void run() {
        LayoutHost subMenuView = (LayoutHost) kind.kind;
        MenuInfo menuBuilder = pub;
        if (menuBuilder != null) {
            subMenuView.closeImmediately = true;
            menuBuilder.menu.close(false);
            subMenuView.closeImmediately = false;
        }
        MenuItemEntry item = this.item;
        if (item.isEnabled() && item.hasSubMenu()) {
            kind2.performItemAction(item, null, 4);
        }
    }
}
