/*
 * Data-binding class for a focus-news card that shows an image and a title. setVariable stores a
 * FocusNews under variable id 2 and sets dirty bit 1. invalidateAll sets bit 2. executeBindings
 * takes and clears the flags under the lock, then, if either bit was set, loads the image and
 * title, using nulls when no news is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.FocusNews;

public final class FocusNewsItemBinding extends ViewDataBinding {

    public final ImageView image;

    public final TextView title;
    /**
     * Starts as -1 (all bits set), but the constructor replaces it with 2 before the first rebind.
     */
    public long dirtyFlags = -1L;
    public FocusNews focusNews;

    public FocusNewsItemBinding(View root) {
        super(null, root, 0);
        // Collects three views by binding index: 0 is the card root, 1 the image and 2 the title.
        Object[] bindings = mapBindings(null, root, 3, null, null);

        ((CardView) bindings[0]).setTag(null);
        image = (ImageView) bindings[1];
        image.setTag(null);
        title = (TextView) bindings[2];
        title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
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
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FocusNews news = focusNews;
        String newsTitle = null;

        // 3 covers bit 1 (news changed) and bit 2 (invalidateAll).
        if ((dirtyFlags & 3L) != 0L) {
            String imageUrl = null;
            if (news != null) {
                imageUrl = news.imageUrl;
                newsTitle = news.title;
            }

            AppUtils.loadImage(image, imageUrl, false);
            TextViewBindingAdapter.setText(title, newsTitle);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves state unchanged.
        if (2 == variableId) {
            this.focusNews = (FocusNews) variable;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
