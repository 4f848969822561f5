/*
 * Data binding for an opera list card with a cover image and four text views. Pending changes are
 * tracked in a bit mask. Each pass of executeBindings passes null to the image loader and to every
 * text setter, so a rebind clears these views instead of filling them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class OperaItemBinding extends ViewDataBinding {

    public final ShapeableImageView coverImage;
    /**
     * Bit 1 comes from setVariable with id 3, and bit 2 from the constructor and invalidateAll;
     * either one triggers the clearing pass.
     */
    public long mDirtyFlags;
    public final TextView caption;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView extraText;

    public OperaItemBinding(View view) {
        super(null, view, 0);
        // Index 0 is the root CardView, 1 the cover, 2 the caption, and 3 to 5 the title, subtitle
        // and extra text.
        Object[] ids = mapBindings(null, view, 6, null, null);
        this.coverImage = (ShapeableImageView)ids[1];
        this.caption = (TextView)ids[2];
        this.mDirtyFlags = -1L;
        this.coverImage.setTag(null);
        ((CardView)ids[0]).setTag(null);
        this.titleText = (TextView)ids[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)ids[4];
        this.subtitleText.setTag(null);
        this.extraText = (TextView)ids[5];
        this.extraText.setTag(null);
        this.caption.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Setting bit 2 here makes the first pass run even if setVariable is never called.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is read and zeroed under the lock, so a bit set after this point leads to
        // another pass through requestRebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.coverImage, null, false);
            TextViewBindingAdapter.setText(this.titleText, null);
            TextViewBindingAdapter.setText(this.subtitleText, null);
            TextViewBindingAdapter.setText(this.extraText, null);
            TextViewBindingAdapter.setText(this.caption, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still pending, that is, until the next executeBindings clears the
     * mask.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int arg1, Object arg3, int arg2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Id 3 accepts only null, which sets bit 1 and requests a rebind. A non-null value returns
        // false, as does any other id.
        if (3 == variableId) {
            if (value == null) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                this.notifyPropertyChanged(3);
                this.requestRebind();
                return true;
            }
        }

        return false;
    }
}
