/*
 * Binds one WebInfo found for a keyword onto a title, a date text and a cover image, and hides the
 * cover when the article has no picture. setVariable stores the info and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings reads and clears the bits under the lock. When either
 * is set, it copies the image, title and dateTime fields and updates the three views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.WebInfo;

/**
 * Web article found for a keyword: title, date and picture; the picture hides when there is none.
 */
public final class ItemNewsResBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView timeText;
    public final ImageView coverImage;
    public WebInfo info;
    public long mDirtyFlags;

    public ItemNewsResBinding(View root) {
        // Four slots: root, title, date and cover views.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ItemNewsResBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.titleText = (TextView) bindings[1];
        this.timeText = (TextView) bindings[2];
        this.coverImage = (ImageView) bindings[3];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.coverImage.setTag(null);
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
        // Variable id 2 only. The same id is passed to notifyPropertyChanged, so observers of that
        // property hear about the swap.
        if (2 == variableId) {
            this.info = (WebInfo) variable;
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
        WebInfo info = this.info;
        String webImage = null;
        String webTitle = null;
        String webTime = null;
        if ((dirtyFlags & 3L) != 0L && info != null) {
            webImage = info.image;
            webTitle = info.title;
            webTime = info.dateTime;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, webTitle);
            TextViewBindingAdapter.setText(this.timeText, webTime);
            AppUtils.loadImage(this.coverImage, webImage, false);
            // For example, an info whose image is "" leaves the cover GONE. A null info also
            // yields GONE, because webImage stays null.
            this.coverImage.setVisibility(webImage != null && !webImage.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
