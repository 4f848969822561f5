/*
 * Binds one HmAd onto an image view and a title text view. The constructor takes the view
 * references from mapBindings, clears the binding tags and requests a full rebind. setVariable
 * replaces the ad and sets dirty bit 1. executeBindings consumes the bits under the lock and, if
 * bit 1 or 2 is set, loads the ad image and sets its title.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmAd;

/**
 * Ad on the home page: picture with its title.
 */
public final class ItemHomeAdBinding extends ViewDataBinding {
    public final ImageView adImage;
    public final TextView titleText;
    public HmAd ad;
    public long mDirtyFlags;

    public ItemHomeAdBinding(View root) {
        // Three slots: root, ad image and title.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemHomeAdBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.adImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.adImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 forces executeBindings to rewrite both views even when the ad has not
            // changed, since mask 3 covers it.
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
            this.ad = (HmAd) variable;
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
        HmAd ad = this.ad;
        String adImageUrl = null;
        String adTitle = null;
        // With a null ad both values stay null and are still written, so a previously shown title
        // and image are replaced.
        if ((dirtyFlags & 3L) != 0L && ad != null) {
            adImageUrl = ad.getImage();
            adTitle = ad.getTitle();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.adImage, adImageUrl, false);
            TextViewBindingAdapter.setText(this.titleText, adTitle);
        }
    }
}
