/*
 * Binds one Artist onto an avatar image and three text views through the data binding runtime. The
 * constructor maps the four child views from the root, clears their binding tags and calls
 * invalidateAll. setVariable stores the artist, raises a dirty bit and requests a rebind. The
 * runtime later calls executeBindings, which copies the avatar, name, genre and organisation out
 * of the artist and pushes them to the views. mDirtyFlags is read and cleared under the instance
 * lock, so each rebind consumes the bits set before it.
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
 * Artist search result: avatar, name, genre and organisation.
 */
public final class ItemGenreArtistForResFragBinding extends ViewDataBinding {
    public final ShapeableImageView avatarImage;
    public final TextView nameText;
    public final TextView genreText;
    public final TextView orgText;
    public Artist artist;
    /**
     * Bit 1 marks a new artist from setVariable and bit 2 marks a full invalidation.
     * executeBindings tests both with the mask 3 and resets the field to 0.
     */
    public long mDirtyFlags;

    public ItemGenreArtistForResFragBinding(View root) {
        // Asks mapBindings for five slots: slot 0 is the root view and slots 1 to 4 are the
        // avatar, name, genre and organisation views, in the order the private constructor casts
        // them.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private ItemGenreArtistForResFragBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.avatarImage = (ShapeableImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.genreText = (TextView) bindings[3];
        this.orgText = (TextView) bindings[4];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.genreText.setTag(null);
        this.orgText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by bit 2. Both bits fall
            // inside mask 3, so executeBindings still rewrites every view.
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
        // Only variable id 2 is accepted; any other id returns false and leaves the artist and the
        // flags untouched. A null artist is stored as is, and the next rebind then passes null to
        // the image loader and to all three texts.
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
        String artistGenre = null;
        String artistOrg = null;
        // With flags 1, 2 or 3 the four values are read from the artist, avatar, genre and orgName
        // as fields and the name through its getter. A null artist leaves all four locals null.
        if ((dirtyFlags & 3L) != 0L && artist != null) {
            artistAvatar = artist.avatar;
            artistName = artist.getName();
            artistGenre = artist.genre;
            artistOrg = artist.orgName;
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.avatarImage, artistAvatar, false);
            TextViewBindingAdapter.setText(this.nameText, artistName);
            TextViewBindingAdapter.setText(this.genreText, artistGenre);
            TextViewBindingAdapter.setText(this.orgText, artistOrg);
        }
    }
}
