/*
 * Binds a FocusNews row by its title and albumName fields into two TextViews. setVariable (bit 1)
 * and invalidateAll (bit 2) only mark mDirtyFlags and call requestRebind. The views change in
 * executeBindings, which reads and zeroes the flags under the lock and writes both texts if either
 * bit was present.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.FocusNews;

/**
 * Focus article row: title and the account it comes from.
 */
public final class ItemFocusSimpleBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView albumText;
    public FocusNews focusNews;
    public long mDirtyFlags;

    public ItemFocusSimpleBinding(View root) {
        // Three slots: root-level view, title text, album text.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemFocusSimpleBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.titleText = (TextView) bindings[1];
        this.albumText = (TextView) bindings[2];
        // -1 sets every bit, but invalidateAll right after replaces it with 2.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.albumText.setTag(null);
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
            // A new FocusNews only shows after the next pass; the views keep the old text until
            // then.
            this.focusNews = (FocusNews) variable;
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
        FocusNews focusNews = this.focusNews;
        String focusTitle = null;
        String focusAlbum = null;
        if ((dirtyFlags & 3L) != 0L && focusNews != null) {
            focusTitle = focusNews.title;
            // albumName is read as a public field; a null value clears the label.
            focusAlbum = focusNews.albumName;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, focusTitle);
            TextViewBindingAdapter.setText(this.albumText, focusAlbum);
        }
    }
}
