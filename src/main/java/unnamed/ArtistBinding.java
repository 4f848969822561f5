/*
 * Binds an Acc model to a card layout showing an avatar image, a title and a duration. A long bit
 * mask of dirty flags records what changed. Setting the variable or invalidating marks bits and
 * schedules a rebind. executeBindings takes and clears the flags under the lock, then pushes the
 * model's values into the views. Any access to the flags is synchronized on the binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.acc.Acc;

public final class ArtistBinding extends ViewDataBinding {
    /**
     * Maps the avatar container's id to binding slot 4. The other slots come from tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public Acc mAcc;
    public final ImageView avatarImage;
    public long mDirtyFlags;
    public final TextView titleText;
    public final TextView durationText;

    static {
        sViewsWithIds.put(R.id.rl_avatar, 4);
    }

    public ArtistBinding(View root) {
        super(null, root, 0);
        // Five slots: 0 is the root CardView, 1 to 3 are the avatar, title and duration views, and
        // 4 is the avatar container.
        Object[] bindings = mapBindings(null, root, 5, null, sViewsWithIds);
        ImageView avatar = (ImageView) bindings[1];
        RelativeLayout avatarLayout = (RelativeLayout) bindings[4];
        this.avatarImage = avatar;
        // Set to all bits first, then narrowed to the full-rebind bit below, before the first
        // rebind is requested.
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.durationText = (TextView) bindings[3];
        this.durationText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a change made during binding sets
            // new flags for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Acc acc = this.mAcc;
        // Bit 0: acc changed, bit 1: full rebind
        long changed = dirtyFlags & 3L;
        String avatar;
        String title;
        String duration;
        // With a null model and changed bits set, the views are still updated, with nulls, which
        // clears them.
        if (changed != 0L && acc != null) {
            avatar = acc.getAvatar();
            title = acc.getTitle();
            duration = acc.getDuration();
        } else {
            avatar = null;
            title = null;
            duration = null;
        }
        // For example, after setVariable the flags are 1, so 1 & 3 is nonzero and all three views
        // are refreshed.
        if (changed != 0L) {
            AppUtils.loadImage(this.avatarImage, avatar, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.durationText, duration);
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
            // Any nonzero flag, including bits outside the mask used in executeBindings, counts as
            // pending.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 2 is accepted. It sets bit 0, notifies listeners of property 2 and
        // schedules a rebind. Any other id returns false and changes nothing.
        if (2 == variableId) {
            this.mAcc = (Acc) value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
