/*
 * Data binding for a card with one image: setVariable with id 2 stores an HmPic, marks it dirty
 * and requests a rebind, and executeBindings loads the pic's url into coverView through
 * AppUtils.loadImage. In dirtyFlags, bit 1 marks a changed pic and bit 2 marks a full
 * invalidation; the image reloads when either bit is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;

public final class PicCardBinding extends ViewDataBinding {
    public final ImageView coverView;
    public HmPic pic;
    public long dirtyFlags = -1L;

    public PicCardBinding(View root) {
        super(null, root, 0);
        // Two bound views: index 0 is the card root and index 1 is the cover image.
        Object[] objs = mapBindings(null, root, 2, null, null);
        CardView cardView = (CardView) objs[0];
        cardView.setTag(null);
        coverView = (ImageView) objs[1];
        this.coverView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        this.invalidateAll();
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
            return dirtyFlags != 0;
        }
    }


    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Flags are read and cleared under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass.
            dirtyFlags = 0;
        }
        String itemUrl = null;


        if ((flags & 0x3L) != 0) {
            // With no pic set, loadImage is still called with a null url.
            if (this.pic != null) {
                itemUrl = this.pic.url;
            }
        }
        if ((flags & 0x3L) != 0) {
            AppUtils.loadImage(coverView, itemUrl, false);
        }
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }




    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Any other variable id is rejected with false and leaves the state as it was.
        if (2 == variableId) {
            this.pic = (HmPic) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            invalidateAll();
            return true;
        }
        return false;
    }
}
