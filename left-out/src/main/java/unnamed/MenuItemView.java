/*
 * Contract for a view that is set up from its menu item data and returns it.
 */
package unnamed;

public interface MenuItemView {
    void initialize(MenuItemData itemData);

    MenuItemData getItemData();
}
