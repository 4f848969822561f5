/*
 * Data binding for a row with an icon and a title: setVariable with id 2 stores a CategoryItem,
 * marks it dirty and requests a rebind. executeBindings then sets the icon from getIc and the
 * title from getTitle. In dirtyFlags, bit 1 marks a changed item and bit 2 a full invalidation,
 * and either one makes the views update.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;

public final class TitleIconItemBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final ImageView iconView;
    public final TextView titleView;
    public CategoryItem data;

    public TitleIconItemBinding(View aRoot) {
        super(null, aRoot, 0);
        // Three bound views: index 0 is the root RelativeLayout, index 1 the icon and index 2 the
        // title.
        Object[] objs = mapBindings(null, aRoot, 3, null, null);
        titleView = (TextView) objs[2];
        // This starting value is replaced with 2 below, before the first bind.
        dirtyFlags = -1L;
        ((RelativeLayout) objs[0]).setTag(null);
        iconView = (ImageView) objs[1];
        iconView.setTag(null);
        titleView.setTag(null);
        aRoot.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        invalidateAll();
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Clearing under the lock lets a change made during binding schedule the next pass.
            dirtyFlags = 0L;
        }
        CategoryItem item = data;
        int itemIc = 0;
        java.lang.String itemTitle = null;
        // Masks bits 1 and 2, so either a new item or a full invalidation updates the views.
        long itemBits = dirty & 3;

        // With no item, resource 0 and a null title are still applied to the views.
        if (itemBits != 0 && item != null) {
            itemIc = item.getIc();
            itemTitle = item.getTitle();
        }
        if (itemBits != 0) {
            if (iconView != null) {
                iconView.setImageResource(itemIc);
            }
            TextViewBindingAdapter.setText(titleView, itemTitle);
        }
    }

    @Override
    public final boolean onFieldChange(int aBaseIndex, Object aScopeContext, int aFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int aData, Object aArtistInput) {
        // Any other variable id returns false and leaves the stored item unchanged.
        if (2 != aData) {
            return false;
        }
        this.data = (CategoryItem) aArtistInput;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        invalidateAll();
        return true;
    }
}
