/*
 * Binds one Track from search results to a cover, its title and the title of its album.
 * setVariable and invalidateAll mark dirty bits and request a rebind. executeBindings clears the
 * bits under the lock. It then reads the track's middle-size cover, title and album, and writes
 * all three views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

/**
 * Ximalaya track found by a search: cover, title and album.
 */
public final class ItemXmlytrackResBinding extends ViewDataBinding {
    public final ShapeableImageView coverImage;
    public final TextView titleText;
    public final TextView albumText;
    public Track track;
    public long mDirtyFlags;

    public ItemXmlytrackResBinding(View root) {
        // Four slots: root, cover, title and album text.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ItemXmlytrackResBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.coverImage = (ShapeableImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.albumText = (TextView) bindings[3];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.coverImage.setTag(null);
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
            // The cast happens before the flags change, so a wrong type throws without marking a
            // rebind.
            this.track = (Track) variable;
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
        Track track = this.track;
        String trackCover = null;
        String trackTitle = null;
        String trackAlbum = null;
        if ((dirtyFlags & 3L) != 0L && track != null) {
            trackCover = track.getCoverUrlMiddle();
            trackTitle = track.getTrackTitle();
            // A track with no album gets a null album line instead of throwing.
            trackAlbum = track.getAlbum() == null ? null : track.getAlbum().getAlbumTitle();
        }
        // This runs even when track is null, and then the cover, title and album views all receive
        // null.
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.coverImage, trackCover, false);
            TextViewBindingAdapter.setText(this.titleText, trackTitle);
            TextViewBindingAdapter.setText(this.albumText, trackAlbum);
        }
    }
}
