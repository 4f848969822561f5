/*
 * Data binding for one face-merge list item. It maps four views and keeps a bit mask of pending
 * changes. setVariable and invalidateAll set bits and request a rebind. executeBindings takes and
 * clears the mask under the lock, then turns the model into the check icon's visibility, the face
 * image URL and the join icon's visibility. A change arriving during a pass requests another one.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;

public final class FaceMergeItemBinding extends ViewDataBinding {

    /**
     * Bit 1 marks a new model from setVariable, and bit 2 a full refresh from the constructor or
     * invalidateAll. Only these two bits lead to view updates.
     */
    public long mDirtyFlags;
    public final ImageView checkIcon;
    public final ShapeableImageView faceImage;
    public FaceMergeModel model;
    public final ImageView joinIcon;

    public FaceMergeItemBinding(View view) {
        super(null, view, 0);
        // Index 0 is the root RelativeLayout, 1 the face image, 2 the check icon and 3 the join
        // icon. Their tags are cleared, and the root is tagged with this binding.
        Object[] ids = mapBindings(null, view, 4, null, null);
        this.checkIcon = (ImageView)ids[2];
        this.faceImage = (ShapeableImageView)ids[1];
        this.mDirtyFlags = -1L;
        this.checkIcon.setTag(null);
        this.faceImage.setTag(null);
        ((RelativeLayout)ids[0]).setTag(null);
        this.joinIcon = (ImageView)ids[3];
        this.joinIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Starting with bit 2 set makes the first executeBindings fill every view even before a
        // model is set.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FaceMergeModel model = this.model;
        String imageUrl = null;
        int checkVisibility = 0;
        long changed = dirtyFlags & 3L;
        int joinVisibility;
        if (changed != 0L) {
            boolean checked;
            String joinImage;
            // A null model hides both icons (8 is View.GONE) and loads an empty URL.
            if (model != null) {
                checked = model.checked;
                imageUrl = model.modelUrl;
                joinImage = model.joinImage;
            }
            else {
                joinImage = null;
                checked = false;
            }
            if (changed != 0L) {
                dirtyFlags |= checked ? 8L : 4L;
            }
            int checkedVisibility = checked ? 0 : 8;

            // Images on the own host get a resize suffix unless they already have one.
            if (imageUrl == null || !imageUrl.contains("http://image.cdn.example/") || imageUrl.contains("?imageView2")) {
                if (imageUrl == null) {
                    imageUrl = "";
                }
            }
            else {
                imageUrl = imageUrl + "?imageView2/0/w/300/h/300";
            }

            // The join icon is shown (0 is View.VISIBLE) only for a non-empty join image string.
            boolean hasJoinImage = (joinImage != null ? joinImage.length() : 0) > 0;
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= hasJoinImage ? 32L : 16L;
            }
            joinVisibility = hasJoinImage ? 0 : 8;
            checkVisibility = checkedVisibility;
        }
        else {
            joinVisibility = 0;
        }

        // All three views are refreshed together whenever bit 1 or 2 was pending.
        if ((dirtyFlags & 3L) != 0L) {
            this.checkIcon.setVisibility(checkVisibility);
            AppUtils.loadImage(this.faceImage, imageUrl, true);
            this.joinIcon.setVisibility(joinVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Always false, since no observable fields are tracked here.
     */
    @Override
    public final boolean onFieldChange(int arg1, Object arg3, int arg2) {
        return false;
    }

    /**
     * Only id 2 is handled. The value is cast to FaceMergeModel, so a value of another type throws
     * ClassCastException, while null is accepted and binds as described for a null model.
     */
    @Override
    public final boolean setVariable(int varId, Object value) {
        if (2 == varId) {
            this.model = (FaceMergeModel)value;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
            return true;
        }
        else {
            return false;
        }
    }
}
