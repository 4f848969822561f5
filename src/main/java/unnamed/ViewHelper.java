package unnamed;

import android.view.View;

/**
 * Moves a view's content below the status bar when the page runs under it.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void applyStyle(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }
}
