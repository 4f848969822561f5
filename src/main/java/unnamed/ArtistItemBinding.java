/*
 * Binds an Artist to a list item made of a card and an avatar image. Two dirty bits drive
 * rebinding: bit 1 is set when the artist variable changes, and bit 2 by the constructor and
 * invalidateAll. executeBindings reloads the avatar when either is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.artist.Artist;

public final class ArtistItemBinding extends ViewDataBinding {
    public Artist artist;
    public final ImageView avatarView;
    public long dirtyFlags;

    public ArtistItemBinding(View view) {
        super(null, view, 0);
        // Two views are taken from the root: index 0 is the card and index 1 the avatar.
        Object[] bindings = mapBindings(null, view, 2, null, null);
        View cardView = (CardView) bindings[0];
        ImageView imageView = (ImageView) bindings[1];
        this.avatarView = imageView;
        this.dirtyFlags = -1L;
        cardView.setTag(null);
        this.avatarView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Setting bit 2 before requestRebind makes the first binding pass load the avatar.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The flags are read and cleared under the lock, so changes made while binding stay
        // pending for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Artist artist = this.artist;
        // Mask 3 covers both bits. For example, flags 2 with no artist set loads a null avatar
        // into the image.
        long artistChanged = flags & 3L;
        String avatar = artistChanged != 0L && artist != null ? artist.avatar : null;
        if (artistChanged != 0L) {
            AppUtils.loadImage(this.avatarView, avatar, false);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 2 is accepted; any other id is refused with false.
        if (2 != variableId) {
            return false;
        }
        this.artist = (Artist) value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
