package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Margin layout params with a gravity and a spacing value.
 */
public final  class FlowLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * Gravity for the view associated with these LayoutParams.
     */
    public int gravity = 0;
    /**
     * Defaults to 0 unless assigned. None of the constructors set it.
     */
    public int spacing;

    @SuppressWarnings("UnusedDeclaration")
    public FlowLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public FlowLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Copies gravity but not spacing, which starts again at 0.
     */
    public FlowLayoutParams(FlowLayoutParams source) {
        super(source);
        this.gravity = source.gravity;
    }

    /**
     * gravity and spacing both start at 0.
     */
    public FlowLayoutParams(int width, int height) {
        super(width, height);
    }
}
