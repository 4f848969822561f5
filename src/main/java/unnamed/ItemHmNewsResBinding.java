/*
 * Binds one HmNews onto a title, a time text and a cover image, and hides the image when the news
 * has no picture. The constructor maps the three child views and marks all bindings dirty.
 * setVariable stores the news and sets bit 1. executeBindings, scheduled through requestRebind,
 * reads and clears the flags under the lock. When bit 1 or 2 is set, it writes the texts, loads
 * the picture and sets the cover's visibility.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.hmnews.HmNews;

/**
 * News search result: title, time and picture; the picture hides when there is none.
 */
public final class ItemHmNewsResBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView timeText;
    public final ImageView coverImage;
    public HmNews news;
    public long mDirtyFlags;

    public ItemHmNewsResBinding(View root) {
        // Four slots: root, title, time and cover, matching the casts in the private constructor.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ItemHmNewsResBinding(View root, Object[] bindings) {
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
        if (2 == variableId) {
            this.news = (HmNews) variable;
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
        HmNews news = this.news;
        String newsImage = null;
        String newsTitle = null;
        String newsTime = null;
        // A null news leaves all three locals null, which also hides the cover below.
        if ((dirtyFlags & 3L) != 0L && news != null) {
            newsImage = news.getImage();
            newsTitle = news.getTitle();
            newsTime = news.time;
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, newsTitle);
            TextViewBindingAdapter.setText(this.timeText, newsTime);
            AppUtils.loadImage(this.coverImage, newsImage, false);
            // Visibility follows the URL: null or "" gives GONE, so the row collapses to its
            // texts, and any non-empty string gives VISIBLE. loadImage has already been called
            // with the same value just before.
            this.coverImage.setVisibility(newsImage != null && !newsImage.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
