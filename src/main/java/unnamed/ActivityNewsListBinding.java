/*
 * Binds a news-list layout through three id slots into a toolbar, a swipe layout and a list, with
 * no variables. The dirty flag only marks a rebind that has nothing to write.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;

/**
 * News list screen: a toolbar over a pull-to-refresh list.
 */
public final class ActivityNewsListBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public final XSwipeRefreshLayout swipeLayout;
    public final RecyclerView recyclerView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.rv_news, 3);
    }

    public ActivityNewsListBinding(View root) {
        // 4 slots: slot 0 and the ids mapped to 1 to 3.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ActivityNewsListBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.swipeLayout = (XSwipeRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        // Starts fully dirty; invalidateAll then sets it to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag has been set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout has none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed field exists whose change would need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flag in one locked step; no view is written afterwards.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
