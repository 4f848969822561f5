/*
 * Binds one Artist to a banner image and a name. setVariable stores the artist under variable id 2
 * and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings clears the bits under the
 * lock and writes banner and name, using nulls when no artist is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.artist.Artist;

/**
 * Artist of a show: banner over the name.
 */
public final class LayoutArtistBBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final TextView nameText;
    public Artist artist;
    public long mDirtyFlags;

    public LayoutArtistBBinding(View root) {
        // Root at 0, banner at 1 and name at 2, found through the layout's binding tags.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private LayoutArtistBBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.bannerImage = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.bannerImage.setTag(null);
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
            // True from construction until the first executeBindings, and true again after each
            // setVariable or invalidateAll.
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
        // No observable fields are watched, so a change inside the Artist after binding is not
        // shown until setVariable or invalidateAll runs again.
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
        String artistBanner = null;
        String artistName = null;
        if ((dirtyFlags & 3L) != 0L && artist != null) {
            // Banner and name are read from the same artist in one pass, so the two views never
            // mix two artists.
            artistBanner = artist.banner;
            artistName = artist.getName();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.bannerImage, artistBanner, false);
            TextViewBindingAdapter.setText(this.nameText, artistName);
        }
    }
}
