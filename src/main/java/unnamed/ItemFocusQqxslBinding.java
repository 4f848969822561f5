/*
 * Fills a card from a FocusNews: imageUrl goes to an ImageView, and title and abs go to two
 * TextViews. The fields are read straight from the object, not through getters. Pending work lives
 * in mDirtyFlags, where setVariable sets bit 1 and invalidateAll sets 2. Both call requestRebind,
 * which leads to an executeBindings that takes and clears the flags under the lock.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.FocusNews;

/**
 * Focus article card of a special: picture, title and abstract.
 */
public final class ItemFocusQqxslBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView absText;
    public FocusNews focusNews;
    public long mDirtyFlags;

    public ItemFocusQqxslBinding(View root) {
        // Four slots: root-level view, cover image, title text, abstract text.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ItemFocusQqxslBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.absText = (TextView) bindings[3];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.absText.setTag(null);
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
            // Any nonzero value counts, so this is true from construction until the first pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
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
        String focusImage = null;
        String focusTitle = null;
        String focusAbs = null;
        // With no FocusNews all three values stay null and the card is emptied, image included.
        if ((dirtyFlags & 3L) != 0L && focusNews != null) {
            focusImage = focusNews.imageUrl;
            focusTitle = focusNews.title;
            focusAbs = focusNews.abs;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The image load and both texts are redone on either bit; there is no per-view check.
            AppUtils.loadImage(this.coverImage, focusImage, false);
            TextViewBindingAdapter.setText(this.titleText, focusTitle);
            TextViewBindingAdapter.setText(this.absText, focusAbs);
        }
    }
}
