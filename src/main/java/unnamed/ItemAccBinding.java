/*
 * Fills one accompaniment row from an Acc held in the acc field. setVariable and invalidateAll
 * only record work as bits in mDirtyFlags and call requestRebind. executeBindings later takes and
 * clears those bits under the object lock and copies the Acc's getters into the views. Bit 1 marks
 * a new Acc and bit 2 a full redraw.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.acc.Acc;

/**
 * Accompaniment row: avatar, title, voice part, duration and a mark while it plays.
 */
public final class ItemAccBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView vocalText;
    public final TextView durationText;
    public final ImageView playingIcon;
    public Acc acc;
    public long mDirtyFlags;

    public ItemAccBinding(View root) {
        // Asks mapBindings for 6 slots: index 0 is the root-level view and indexes 1 to 5 are the
        // children cast below, so the count must match the tagged views of the layout.
        this(root, mapBindings(null, root, 6, null, null));
    }

    private ItemAccBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.avatarImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.vocalText = (TextView) bindings[3];
        this.durationText = (TextView) bindings[4];
        this.playingIcon = (ImageView) bindings[5];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.vocalText.setTag(null);
        this.durationText.setTag(null);
        this.playingIcon.setTag(null);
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
        // Id 2 is the only variable accepted; any other id returns false and changes nothing, so
        // callers can tell the layout lacks it.
        if (2 == variableId) {
            this.acc = (Acc) variable;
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
        Acc acc = this.acc;
        String accAvatar = null;
        String accTitle = null;
        String accVocal = null;
        String accDuration = null;
        boolean accPlaying = false;
        // Mask 3 takes either bit. Right after construction the flags are 2, and 2 & 3 = 2, so a
        // first pass runs even with acc null, leaving every value null or false.
        if ((dirtyFlags & 3L) != 0L && acc != null) {
            accAvatar = acc.getAvatar();
            accTitle = acc.getTitle();
            accVocal = acc.getVocalString();
            accDuration = acc.getDuration();
            accPlaying = acc.isPlaying();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.avatarImage, accAvatar, false);
            TextViewBindingAdapter.setText(this.titleText, accTitle);
            TextViewBindingAdapter.setText(this.vocalText, accVocal);
            TextViewBindingAdapter.setText(this.durationText, accDuration);
            // With no Acc, or one that is not playing, the icon is GONE and frees its space.
            this.playingIcon.setVisibility(accPlaying ? View.VISIBLE : View.GONE);
        }
    }
}
