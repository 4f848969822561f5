/*
 * Binds a layout with a toolbar, a player container and a picture list, found through three id
 * slots. With no variables, rebinding only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;

/**
 * Live screen: the player area over the list of the live's pictures.
 */
public final class ActivityLivePlayBinding extends ViewDataBinding {
    /**
     * Static and shared by all instances; it is filled once in the static block before any
     * constructor runs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public final FrameLayout playerContainer;
    public final RecyclerView recyclerView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.fl_live_player, 2);
        sViewsWithIds.put(R.id.rv_live_pics, 3);
    }

    public ActivityLivePlayBinding(View root) {
        // 4 covers slot 0 and ids 1 to 3; slot 0 is the view whose tag the constructor clears.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ActivityLivePlayBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.playerContainer = (FrameLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with the read-and-reset in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings runs.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
