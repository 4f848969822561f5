/*
 * Binds one HmVideo to a title and a cover image whose height follows the video. setVariable sets
 * bit 1 of mDirtyFlags and invalidateAll sets bit 2. executeBindings consumes both bits under the
 * lock before it touches any view. It loads the cover, then resizes it, then writes the title.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.video.HmVideo;

/**
 * Video card, its cover as high as its displayHeight, over the title.
 */
public final class ItemVideoResBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public HmVideo video;
    public long mDirtyFlags;

    public ItemVideoResBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemVideoResBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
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
        // The cast runs without a type check, so a value under id 2 that is not an HmVideo throws
        // ClassCastException before any flag changes.
        if (2 == variableId) {
            this.video = (HmVideo) variable;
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
        HmVideo video = this.video;
        String videoCover = null;
        // 0 is the fallback when video is null, which selects WRAP_CONTENT below.
        int videoHeight = 0;
        String videoTitle = null;
        if ((dirtyFlags & 3L) != 0L && video != null) {
            videoCover = video.coverImage;
            videoHeight = video.displayHeight;
            videoTitle = video.getTitle();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.coverImage, videoCover, false);
            // A displayHeight of 0 or less lets the cover wrap its image; 480 fixes it at 480
            // pixels, while -3 wraps.
            this.coverImage.getLayoutParams().height = videoHeight > 0 ? videoHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Changing the existing LayoutParams field in place does not start a layout pass, so
            // without this call the new height would wait for some unrelated layout.
            this.coverImage.requestLayout();
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
    }
}
