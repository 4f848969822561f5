/*
 * Fills a tune choice from a VTune: a drawable resource id for the icon, a name, a description,
 * and a check mark that is shown only for the selected tune. Binding id 2 or calling invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings snapshots and clears the bits under the
 * lock, reads the four values, and writes them to the views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.VTune;

/**
 * Tune choice: icon, name, description and a check on the selected one.
 */
public final class ItemOperaVtBinding extends ViewDataBinding {
    public final ImageView tuneImage;
    public final TextView nameText;
    public final TextView descText;
    public final ImageView checkIcon;
    public VTune tune;
    /**
     * Bit 1 records a new tune and bit 2 a full rebind; mask 3 accepts either one.
     */
    public long mDirtyFlags;

    public ItemOperaVtBinding(View root) {
        // The five slots are the root at index 0, then the tune image, name, description and check
        // icon views.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private ItemOperaVtBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.tuneImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.descText = (TextView) bindings[3];
        this.checkIcon = (ImageView) bindings[4];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.tuneImage.setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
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
        // Changing selection inside an already bound VTune is not observed; the item must be bound
        // again, or invalidateAll called, for the check mark to follow.
        if (2 == variableId) {
            this.tune = (VTune) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field of VTune is watched for changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VTune tune = this.tune;
        // Defaults apply when tune is null: resource 0, null texts, and not selected.
        int tuneImageRes = 0;
        String tuneName = null;
        String tuneDesc = null;
        boolean tuneSelected = false;
        if ((dirtyFlags & 3L) != 0L && tune != null) {
            tuneImageRes = tune.getImageRes();
            tuneName = tune.getName();
            tuneDesc = tune.getDesc();
            // isSelected decides only the check icon; the other three views do not depend on it.
            tuneSelected = tune.isSelected();
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.tuneImage.setImageResource(tuneImageRes);
            TextViewBindingAdapter.setText(this.nameText, tuneName);
            TextViewBindingAdapter.setText(this.descText, tuneDesc);
            // GONE rather than INVISIBLE frees the icon's space, so rows that are not selected lay
            // out without it.
            this.checkIcon.setVisibility(tuneSelected ? View.VISIBLE : View.GONE);
        }
    }
}
