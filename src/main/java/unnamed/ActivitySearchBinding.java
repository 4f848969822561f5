/*
 * Exposes the search layout's five id-mapped views, including a TagFlowLayout and a RecyclerView,
 * as final fields. With no variables or observed fields, its binding cycle only sets and clears a
 * single dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

/**
 * Search screen: the keyword box in the toolbar, the recent keywords with their clear button, and the
 * hot keywords.
 */
public final class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Ids map to slots 1 to 5 of the array from mapBindings, and the constructor casts each slot
     * to its field's type.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public final EditText searchEdit;
    public final TextView tvClear;
    public final TagFlowLayout tflRecent;
    public final RecyclerView rvHotKeyword;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.tv_clear, 3);
        sViewsWithIds.put(R.id.tfl_recent, 4);
        sViewsWithIds.put(R.id.rv_hot_keyword, 5);
    }

    public ActivitySearchBinding(View root) {
        // Six slots: 0 for the view whose tag is cleared, and 1 to 5 for the mapped ids.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ActivitySearchBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.searchEdit = (EditText) bindings[2];
        this.tvClear = (TextView) bindings[3];
        // tfl_recent must be a TagFlowLayout in the layout, or this cast fails.
        this.tflRecent = (TagFlowLayout) bindings[4];
        this.rvHotKeyword = (RecyclerView) bindings[5];
        // -1 sets all bits; invalidateAll below replaces it with 1.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings take.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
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
