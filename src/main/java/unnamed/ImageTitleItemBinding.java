/*
 * Binds an item's image resource and title to a row that holds an image and a text view. In
 * mDirtyFlags, bit 1 marks a new item and bit 2 asks for a full refresh. setVariable and
 * invalidateAll set these bits and request a rebind, and executeBindings reads and clears them and
 * then pushes values to the views when either bit was set.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ImageTitleItemBinding extends ViewDataBinding {
    public final ShapeableImageView imageView;
    public ImageTitleItem item;
    public long mDirtyFlags;
    public final TextView titleView;

    public ImageTitleItemBinding(View root) {
        super(null, root, 0);
        // mapBindings collects the three views by index: 0 is the root RelativeLayout, 1 is the
        // image and 2 is the title, as the casts below show.
        Object[] bindings = mapBindings(null, root, 3, null, null);
        this.imageView = (ShapeableImageView) bindings[1];
        long j = -1;
        this.mDirtyFlags = j;
        this.imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first executeBindings pass push values even before an item is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int imageResource;
        String contentList;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ImageTitleItem row = this.item;
        // With no item, the defaults 0 and null reach the views, and setImageResource(0) leaves
        // the image empty.
        if ((j & 3) == 0 || row == null) {
            imageResource = 0;
            contentList = null;
        } else {
            imageResource = row.imageRes;
            contentList = row.title;
        }
        long dirtyFlags = j & 3;
        if (dirtyFlags != 0) {
            ShapeableImageView imageView = this.imageView;
            if (imageView != null) {
                imageView.setImageResource(imageResource);
            }
            TextViewBindingAdapter.setText(this.titleView, contentList);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the only one this binding accepts, and any other id returns false.
        if (2 == variableId) {
            this.item = (ImageTitleItem) variable;
            synchronized (this) {
                // The OR keeps a pending bit 2 from invalidateAll rather than replacing it.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
