/*
 * Binds an HmPic into an ImageView whose height follows the picture. The URL is loaded through
 * AppUtils.loadImage. A positive displayHeight becomes the exact layout height; otherwise the
 * height is WRAP_CONTENT. Setting id 2 or calling invalidateAll sets dirty bits, and
 * executeBindings applies the URL and height together after clearing the bits under the lock.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;

/**
 * Picture in a two-column wall, as high as its displayHeight.
 */
public final class ItemSearchPicBinding extends ViewDataBinding {
    public final ImageView picImage;
    public HmPic pic;
    /**
     * Bit 1 marks a new picture and bit 2 a full rebind.
     */
    public long mDirtyFlags;

    public ItemSearchPicBinding(View root) {
        // Two slots: the root at index 0 and the picture view at index 1.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private ItemSearchPicBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.picImage = (ImageView) bindings[1];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.picImage.setTag(null);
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
            this.pic = (HmPic) variable;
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
        HmPic pic = this.pic;
        String picUrl = null;
        int picHeight = 0;
        // With a null pic, picUrl stays null and picHeight stays 0, so the height falls back to
        // WRAP_CONTENT.
        if ((dirtyFlags & 3L) != 0L && pic != null) {
            picUrl = pic.url;
            picHeight = pic.displayHeight;
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.picImage, picUrl, false);
            // Example: displayHeight 480 sets a height of exactly 480 pixels. A height of 0 or a
            // negative value uses WRAP_CONTENT, so the view sizes itself to the loaded image.
            this.picImage.getLayoutParams().height = picHeight > 0 ? picHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Changing the LayoutParams field alone does not re-measure the view; requestLayout
            // schedules the new height.
            this.picImage.requestLayout();
        }
    }
}
