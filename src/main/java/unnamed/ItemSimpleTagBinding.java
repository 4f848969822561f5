/*
 * Draws an ArtistTab as a tag: getText supplies the label, and isChecked picks between two pairs
 * of opaque ARGB colours for the text and the background. Setting the tab under id 2 or calling
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings clears the bits
 * under the lock, then writes the text and both colours together.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;

/**
 * Filter tag of the accompaniment list; the checked one is drawn selected.
 */
public final class ItemSimpleTagBinding extends ViewDataBinding {
    public final TextView tagText;
    public ArtistTab tab;
    /**
     * Bit 1 means a new tab and bit 2 means a full rebind.
     */
    public long mDirtyFlags;

    public ItemSimpleTagBinding(View root) {
        // Two slots: the root at index 0 and the tag text at index 1.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private ItemSimpleTagBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.tagText = (TextView) bindings[1];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.tagText.setTag(null);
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
            this.tab = (ArtistTab) variable;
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
        // Checking or unchecking the same ArtistTab object is not observed; it must be bound again
        // for the colours to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArtistTab tab = this.tab;
        String tabText = null;
        boolean tabChecked = false;
        // With a null tab, tabChecked stays false, so the unchecked colours are used and the text
        // becomes null.
        if ((dirtyFlags & 3L) != 0L && tab != null) {
            tabText = tab.getText();
            tabChecked = tab.isChecked();
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tagText, tabText);
            // The text colour and the background colour are switched by the same flag, so the two
            // always match the same state.
            this.tagText.setTextColor(tabChecked ? 0xFFFFFFFF : 0xFF666666);
            this.tagText.setBackgroundColor(tabChecked ? 0xFFB71C1C : 0xFFF0F0F0);
        }
    }
}
