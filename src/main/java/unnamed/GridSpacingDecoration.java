/*
 * Splits space among the columns so that each cell gives up the same total width and every gap
 * between cells equals space.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int space;

    public GridSpacingDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with 3 columns and space 30: columns 0, 1 and 2 get left offsets 0, 10, 20 and
        // right offsets 20, 10, 0. Each cell gives up 20, and each gap is 20+10 or 10+20, which is
        // 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only rows after the first get a top gap.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
