/*
 * Binds one Opera to a card of a cover image, a tag image and three text views, using data
 * binding's dirty-flag cycle. The constructor and invalidateAll mark a full rebind, and
 * setVariable marks the opera as changed; each then schedules executeBindings. executeBindings
 * takes and clears the flags under the instance lock before updating views. The opera's type
 * decides whether the tag image or the artist and play-name text is shown.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Opera;

import net.wujingchao.android.view.SimpleTagImageView;

public final class OperaItemBinding2 extends ViewDataBinding {
    public final ImageView coverImage;
    public final SimpleTagImageView tagImage;
    public final TextView titleText;
    public final TextView artistText;
    public final TextView playNameText;
    public long mDirtyFlags;
    public Opera mOpera;

    public OperaItemBinding2(View view) {
        super(null, view, 0);
        // Six views are mapped by layout index; index 0 is the card root, whose tag is cleared
        // like those of the child views.
        Object[] objArr = mapBindings(null, view, 6, null, null);
        View root = (CardView) objArr[0];
        this.coverImage = (ImageView) objArr[1];
        this.tagImage = (SimpleTagImageView) objArr[2];
        this.artistText = (TextView) objArr[4];
        this.titleText = (TextView) objArr[3];
        this.mDirtyFlags = -1L;
        root.setTag(null);
        this.coverImage.setTag(null);
        this.playNameText = (TextView) objArr[5];
        this.playNameText.setTag(null);
        this.tagImage.setTag(null);
        this.artistText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding, then sets the
        // full-rebind bit and requests the first bind.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    // Dirty bit 0: opera variable changed, bit 1: initial full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Opera opera = this.mOpera;
        String avatar = null;
        long changed = dirtyFlags & 3L;
        String artist;
        String displayPlayName;
        String title;
        int textVisibility;
        int tagVisibility;
        if (changed != 0L) {
            int type;
            if (opera != null) {
                title = opera.title;
                artist = opera.artist;
                displayPlayName = opera.getDisplayPlayName();
                avatar = opera.avatar;
                type = opera.type;
            } else {
                title = null;
                artist = null;
                displayPlayName = null;
                type = 0;
            }
            // Only a type of exactly -1 counts as tagged: it shows the tag image and hides artist
            // and play name, while any other type does the reverse.
            boolean tagged = type == -1;
            boolean untagged = type != -1;
            if (changed != 0L) {
                dirtyFlags |= tagged ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= untagged ? 32L : 16L;
            }
            textVisibility = untagged ? View.VISIBLE : View.GONE;
            tagVisibility = tagged ? View.VISIBLE : View.GONE;
        } else {
            artist = null;
            displayPlayName = null;
            title = null;
            textVisibility = 0;
            tagVisibility = 0;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The cover is loaded through AppUtils.loadImage with the opera's avatar, which stays
            // null when there is no opera.
            AppUtils.loadImage(this.coverImage, avatar, false);
            this.playNameText.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.playNameText, displayPlayName);
            this.tagImage.setVisibility(tagVisibility);
            this.artistText.setVisibility(textVisibility);
            TextViewBindingAdapter.setText(this.artistText, artist);
            TextViewBindingAdapter.setText(this.titleText, title);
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
            // Any set bit, including the full-rebind bit set at construction, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object source, int fieldId) {
        // Returns false for every field, so field notifications are reported as not handled.
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 2 is the only one accepted; any other id returns false and leaves the flags
        // untouched.
        if (2 != i) {
            return false;
        }
        this.mOpera = (Opera) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }
}
