/*
 * Binds an Artist to a round avatar and a name label. setVariable keeps the Artist and raises bit
 * 1 of mDirtyFlags, invalidateAll sets the flags to 2, and each asks requestRebind for a pass.
 * executeBindings copies and resets the flags inside a synchronized block, so a change arriving
 * during a pass sets a fresh bit for the next one.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.artist.Artist;

/**
 * Round artist avatar over the name.
 */
public final class ItemArtistRoundBinding extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public Artist artist;
    public long mDirtyFlags;

    public ItemArtistRoundBinding(View root) {
        // Slot 1 must be a ShapeableImageView and slot 2 a TextView, or the casts in the next
        // constructor fail.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemArtistRoundBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.avatarImage = (ShapeableImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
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
            this.artist = (Artist) variable;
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
        // The super call registers zero observed fields, so no field change ever reaches here and
        // false is returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Artist artist = this.artist;
        String artistAvatar = null;
        String artistName = null;
        if ((dirtyFlags & 3L) != 0L && artist != null) {
            // The avatar is read as a field, while the name goes through getName.
            artistAvatar = artist.avatar;
            artistName = artist.getName();
        }
        // Runs on either bit, for example flags 1 after a setVariable or 2 after invalidateAll.
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.avatarImage, artistAvatar, false);
            TextViewBindingAdapter.setText(this.nameText, artistName);
        }
    }
}
