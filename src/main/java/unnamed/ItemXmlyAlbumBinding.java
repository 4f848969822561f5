/*
 * Binds one Album to a shaped cover image and its title. invalidateAll and setVariable mark
 * mDirtyFlags and call requestRebind. executeBindings then swaps the flags for 0 under the lock.
 * It reads the large cover URL and the album title, and writes both views whenever either bit was
 * set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.xmly.holder.Album;

/**
 * Ximalaya album in a grid: cover over the title.
 */
public final class ItemXmlyAlbumBinding extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final TextView titleText;
    public Album album;
    public long mDirtyFlags;

    public ItemXmlyAlbumBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemXmlyAlbumBinding(View root, Object[] bindings) {
        super(null, root, 0);
        // Slot 1 must be a ShapeableImageView in the layout, not a plain ImageView, or this cast
        // fails.
        this.coverImage = (ShapeableImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.coverImage.setTag(null);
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
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The album is stored before it is marked dirty, so the pass started by requestRebind
        // reads the new one.
        if (2 == variableId) {
            this.album = (Album) variable;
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
        Album album = this.album;
        String albumCover = null;
        String albumTitle = null;
        // The mask 3 covers both reasons at once, bit 1 for a new album and bit 2 for
        // invalidateAll; with album null, the cover and title are written as null.
        if ((dirtyFlags & 3L) != 0L && album != null) {
            albumCover = album.getCoverUrlLarge();
            albumTitle = album.getAlbumTitle();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.coverImage, albumCover, false);
            TextViewBindingAdapter.setText(this.titleText, albumTitle);
        }
    }
}
