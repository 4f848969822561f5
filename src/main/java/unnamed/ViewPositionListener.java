/*
 * Callback giving the position associated with a view.
 */
package unnamed;

import android.view.View;

public interface ViewPositionListener {
    void onPositionChanged(View view, int position);
}
