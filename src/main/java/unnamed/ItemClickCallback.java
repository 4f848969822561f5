package unnamed;

import android.view.View;

/**
 * A list's item tap: the tapped view and its position.
 */
public interface ItemClickCallback {
    void onItemClick(View view, int position);
}
