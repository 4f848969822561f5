/*
 * Shows an Opera as a card, with the same flow as the cached row but using a plain ImageView for
 * the avatar. A new opera (id 2) or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then clears the bits under the lock, reads avatar, title and artist, and writes
 * them to the views. With no opera set, each view receives null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Opera;

/**
 * Opera card: avatar, title and artist.
 */
public final class ItemOperaResBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView artistText;
    public Opera opera;
    /**
     * Bit 1 marks a replaced opera and bit 2 a requested full rebind.
     */
    public long mDirtyFlags;

    public ItemOperaResBinding(View root) {
        // The count of 4 covers the root at index 0 plus the avatar, title and artist views at
        // indexes 1 to 3.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ItemOperaResBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.avatarImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.artistText = (TextView) bindings[3];
        // This value is overwritten by invalidateAll before the constructor returns, leaving only
        // bit 2 set.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.artistText.setTag(null);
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
            this.opera = (Opera) variable;
            synchronized (this) {
                // OR-ing keeps a pending full-rebind bit, so a variable set right after
                // construction still runs as a full pass.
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
        // Opera fields are read directly, with no change listeners, so editing them after binding
        // shows nothing until the opera is set again or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and zeroed under the same lock that setVariable uses, so a bit
            // set mid-pass is not lost.
            this.mDirtyFlags = 0L;
        }
        Opera opera = this.opera;
        String operaAvatar = null;
        String operaTitle = null;
        String operaArtist = null;
        if ((dirtyFlags & 3L) != 0L && opera != null) {
            operaAvatar = opera.avatar;
            operaTitle = opera.title;
            operaArtist = opera.artist;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A null operaAvatar is still passed to loadImage, so the image is updated even when
            // no opera is bound.
            AppUtils.loadImage(this.avatarImage, operaAvatar, false);
            TextViewBindingAdapter.setText(this.titleText, operaTitle);
            TextViewBindingAdapter.setText(this.artistText, operaArtist);
        }
    }
}
