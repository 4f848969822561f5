/*
 * Binds one Opera to a list row by putting the opera's avatar into an image view and its title
 * into a text view. The constructor maps the row's views (0 is the root, 1 the avatar, 2 the
 * title), marks everything dirty and requests a rebind. setVariable stores the opera and sets
 * dirty bit 1. executeBindings takes and clears the dirty bits under the lock, then writes both
 * views. mDirtyFlags is the state shared by these methods: bit 1 means the opera changed and bit 2
 * means a full refresh.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.entity.Opera;

/**
 * Opera of a board: avatar over the title.
 */
public final class ListBoardOperasBinding extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final TextView titleText;
    public Opera opera;
    public long mDirtyFlags;

    public ListBoardOperasBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ListBoardOperasBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.avatarImage = (ShapeableImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        // Every bit is set here, but invalidateAll just below replaces the value with the
        // full-refresh bit 2.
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
            // Bit 2 is inside executeBindings' mask 3, so the views are written even if no opera
            // has been set yet.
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
        // Only variable id 2 is accepted; any other id returns false.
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
        String operaAvatar = null;
        String operaTitle = null;
        // Mask 3 is the opera bit 1 plus the refresh bit 2. With a null opera both values stay
        // null, and null is what reaches the image loader and the title.
        if ((dirtyFlags & 3L) != 0L && opera != null) {
            operaAvatar = opera.avatar;
            operaTitle = opera.title;
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.avatarImage, operaAvatar, false);
            TextViewBindingAdapter.setText(this.titleText, operaTitle);
        }
    }
}
