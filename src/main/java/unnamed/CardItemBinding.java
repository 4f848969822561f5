/*
 * Keeps a card's image and title views in step with a mask of pending changes. The constructor and
 * invalidateAll set value 2, and setVariable sets value 1. executeBindings takes and clears the
 * mask under the lock, then, if either bit is set, passes null to AppUtils.loadImage for the image
 * and sets the title to null. The only accepted variable value is null, so every rebind writes the
 * same empty values.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;

public final class CardItemBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final ImageView imageView;
    public final TextView titleView;

    public CardItemBinding(View view) {
        super(null, view, 0);
        Object[] bindings = mapBindings(null, view, 3, null, null);
        ImageView imageView = (ImageView) bindings[1];
        this.imageView = imageView;
        this.dirtyFlags = -1L;
        imageView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.titleView = textView;
        textView.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be looked up
        // from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 matches either the variable value 1 or the invalidate value 2.
        if ((dirty & 3) != 0) {
            AppUtils.loadImage(this.imageView, null, false);
            TextViewBindingAdapter.setText(this.titleView, null);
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
            boolean pending = false;
            if (this.dirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (2 != variableId) {
            return false;
        }
        // Variable 2 accepts only null. A non-null value is rejected with false, and the dirty
        // flags are left untouched.
        if (obj == null) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
