/*
 * Receives menu item selections and menu mode changes, each tagged with a callback token.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(CallbackToken callbackToken, MenuItem menuItem);

    void onMenuModeChange(CallbackToken callbackToken);
}
