/*
 * Sets the home toolbar's opacity from how far the list's first item has scrolled up. It reaches
 * full opacity after three toolbar heights and stays there once the first item is gone.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;

/**
 * The home toolbar fades in while the header scrolls out of sight.
 */
public final class ScrollHandler extends RecyclerView.OnScrollListener {
    public final int type;
    public final HomeMainFragment fragment;

    public ScrollHandler(int type, HomeMainFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        View toolbar = fragment.rootView.findViewById(R.id.toolbar);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager.findFirstVisibleItemPosition() > 0) {
            toolbar.setAlpha(1.0F);
            return;
        }
        View header = manager.findViewByPosition(0);
        int distance = toolbar.getHeight() * 3;
        // An unmeasured toolbar has height 0, and then the update is skipped instead of dividing
        // by zero.
        if (header != null && distance > 0) {
            // For a 56 px toolbar the distance is 168, so a header top of -84 gives alpha 0.5.
            toolbar.setAlpha(Math.min(1.0F, -header.getTop() / (float) distance));
        }
    }
}
