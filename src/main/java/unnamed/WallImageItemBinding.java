/*
 * Binds a card that holds one wall image view. The constructor maps the two views, finding the
 * image through the R.id.iv_wall_image entry in sViewsWithIds, and marks a full rebind.
 * setVariable accepts only variable id 2 and stores the WallImage there. executeBindings only
 * resets _dirtyFlags to zero, so no view is changed from the stored image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.WallImage;

public final class WallImageItemBinding extends ViewDataBinding {

    
    public WallImage wallImage;
    
    /**
     * The value 2 stands for a full rebind, set by the constructor and invalidateAll;
     * hasPendingBindings reports true until executeBindings clears it.
     */
    public long _dirtyFlags = -1;
    
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_wall_image, 1);
    }

    public WallImageItemBinding(View root) {
        super(null, root, 0);

        final Object[] bindings = mapBindings(null, root, 2, null, sViewsWithIds);
        final CardView cardView = (CardView) bindings[0];
        final ImageView wallImageView = (ImageView) bindings[1];
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            _dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this._dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return _dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.wallImage = (WallImage) variable;
        }
        else {
            // Any other id returns false, telling the caller this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            _dirtyFlags = 0;
        }
    }
}
