/*
 * Binds an Acc to a card of an image and a title. Changes are queued as bits in mDirtyFlags by
 * setVariable (bit 1) and invalidateAll (bit 2), each followed by requestRebind. executeBindings
 * swaps the flags to zero under the lock and, if either bit was set, reads getAvatar and getTitle
 * and applies them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.acc.Acc;

/**
 * Accompaniment card: avatar over the title.
 */
public final class ItemAccResBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView titleText;
    public Acc acc;
    public long mDirtyFlags;

    public ItemAccResBinding(View root) {
        // Three slots: root-level view, avatar image, title text, in that index order.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemAccResBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.avatarImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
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
        // True from construction until the first executeBindings clears the flags, and again after
        // every setVariable or invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.acc = (Acc) variable;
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
        Acc acc = this.acc;
        String accAvatar = null;
        String accTitle = null;
        // Values are read only when acc is non-null; otherwise both stay null, so the image load
        // gets a null address and the title is cleared.
        if ((dirtyFlags & 3L) != 0L && acc != null) {
            accAvatar = acc.getAvatar();
            accTitle = acc.getTitle();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.avatarImage, accAvatar, false);
            TextViewBindingAdapter.setText(this.titleText, accTitle);
        }
    }
}
