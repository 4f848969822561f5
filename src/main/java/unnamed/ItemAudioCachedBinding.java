/*
 * Shows an AudioCacheItem's name and sizeText in two TextViews. The binding keeps pending work in
 * mDirtyFlags: 1 after setVariable, 2 after invalidateAll, 0 once executeBindings has run.
 * executeBindings reads the fields only for a non-null item and sets both texts whenever either
 * bit was set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;

/**
 * Downloaded audio file: name and size.
 */
public final class ItemAudioCachedBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView sizeText;
    public AudioCacheItem item;
    public long mDirtyFlags;

    public ItemAudioCachedBinding(View root) {
        // Three mapped slots: root-level view, name text, size text.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemAudioCachedBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.nameText = (TextView) bindings[1];
        this.sizeText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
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
        if (2 == variableId) {
            this.item = (AudioCacheItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            // requestRebind schedules a pass rather than binding at once, so the views change
            // later, not within this call.
            requestRebind();
            return true;
        }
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
        AudioCacheItem item = this.item;
        String itemName = null;
        String itemSize = null;
        if ((dirtyFlags & 3L) != 0L && item != null) {
            itemName = item.name;
            // sizeText is taken as a ready String; no formatting happens here.
            itemSize = item.sizeText;
        }
        // A null item clears both texts because both values stay null.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, itemName);
            TextViewBindingAdapter.setText(this.sizeText, itemSize);
        }
    }
}
