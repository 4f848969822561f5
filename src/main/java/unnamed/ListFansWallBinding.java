/*
 * Binds one HmPic to a wall cell: the picture, a height for the picture view, the artist and a
 * like label. Views are mapped by index (1 picture, 2 artist, 3 likes). setVariable sets dirty bit
 * 1 for a new pic and invalidateAll sets bit 2. executeBindings clears both bits under the lock
 * and rewrites every view when either was set.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;

/**
 * Fan picture in the wall: picture, artist and likes.
 */
public final class ListFansWallBinding extends ViewDataBinding {
    public final ImageView picImage;
    public final TextView artistText;
    public final TextView likeText;
    public HmPic pic;
    public long mDirtyFlags;

    public ListFansWallBinding(View root) {
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ListFansWallBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.picImage = (ImageView) bindings[1];
        this.artistText = (TextView) bindings[2];
        this.likeText = (TextView) bindings[3];
        // All bits are set, then invalidateAll replaces them with 2.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.picImage.setTag(null);
        this.artistText.setTag(null);
        this.likeText.setTag(null);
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
        // Only id 2 is bound; other ids return false without marking anything dirty.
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
        String picArtist = null;
        String picLikes = null;
        // Mask 3 covers the pic bit 1 and the refresh bit 2. A null pic leaves a null url, height
        // 0 and null texts.
        if ((dirtyFlags & 3L) != 0L && pic != null) {
            picUrl = pic.url;
            picHeight = pic.displayHeight;
            picArtist = pic.artist;
            // With likeCount 12 the label reads "♥ 12".
            picLikes = "♥ " + pic.likeCount;
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.picImage, picUrl, false);
            // A displayHeight of 480 fixes the view at 480 px; 0 or less falls back to
            // WRAP_CONTENT. The params object is changed in place, so requestLayout is needed for
            // the new height to be measured.
            this.picImage.getLayoutParams().height = picHeight > 0 ? picHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            this.picImage.requestLayout();
            TextViewBindingAdapter.setText(this.artistText, picArtist);
            TextViewBindingAdapter.setText(this.likeText, picLikes);
        }
    }
}
