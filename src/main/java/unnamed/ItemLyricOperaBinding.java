/*
 * Binds one Opera onto three text views: title, artist and excerpt. The constructor maps the views
 * and marks all bindings dirty, and setVariable swaps the opera and sets bit 1. executeBindings,
 * run by the data binding runtime after requestRebind, reads and zeroes the flags under the lock.
 * It writes the three fields when bit 1 or 2 was set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Opera;

/**
 * Opera found by its lyrics: title, artist and the excerpt.
 */
public final class ItemLyricOperaBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView artistText;
    public final TextView excerptText;
    public Opera opera;
    public long mDirtyFlags;

    public ItemLyricOperaBinding(View root) {
        // Four slots: root, title, artist and excerpt views.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ItemLyricOperaBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.titleText = (TextView) bindings[1];
        this.artistText = (TextView) bindings[2];
        this.excerptText = (TextView) bindings[3];
        // The -1 written here is overwritten to 2 by invalidateAll at the end of the constructor,
        // so the first rebind sees bit 2.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
        this.excerptText.setTag(null);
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
        // True from construction until the first executeBindings, and again after each setVariable
        // or invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.opera = (Opera) variable;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Opera opera = this.opera;
        String operaTitle = null;
        String operaArtist = null;
        String operaExcerpt = null;
        // All three values are plain fields on Opera. A null opera leaves them null, and the texts
        // are then set to null.
        if ((dirtyFlags & 3L) != 0L && opera != null) {
            operaTitle = opera.title;
            operaArtist = opera.artist;
            operaExcerpt = opera.excerpt;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, operaTitle);
            TextViewBindingAdapter.setText(this.artistText, operaArtist);
            TextViewBindingAdapter.setText(this.excerptText, operaExcerpt);
        }
    }
}
