/*
 * Fixes the ScrollHelper hooks to constants: both clamps give 0 for any view and preference, and
 * findTargetPoint gives null for every position, with only the context passed on to the base.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

/**
 * Scroller that requests no scroll offset and supplies no target point.
 */
public final class ViewScroller extends ScrollHelper {

    public ViewScroller(Context context) {
        super(context);
    }

    @Override
    public final int clampHorizontal(View view, int preference) {
        return 0;
    }

    @Override
    public final int clampVertical(View view, int preference) {
        return 0;
    }

    @Override
    public final PointF findTargetPoint(int position) {
        return null;
    }
}
