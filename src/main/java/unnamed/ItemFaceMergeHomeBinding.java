/*
 * Shows a FaceMergeModel's modelUrl in a ShapeableImageView. setVariable stores the model and sets
 * bit 1 of mDirtyFlags, invalidateAll sets bit 2, and both call requestRebind. executeBindings
 * snapshots and clears the bits under the lock and loads the image when either was set.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;

/**
 * Face-merge model on the home page: its picture.
 */
public final class ItemFaceMergeHomeBinding extends ViewDataBinding {
    public final ShapeableImageView modelImage;
    public FaceMergeModel model;
    public long mDirtyFlags;

    public ItemFaceMergeHomeBinding(View root) {
        // Slot 0 is the root-level view and slot 1 the model image.
        this(root, mapBindings(null, root, 2, null, null));
    }

    private ItemFaceMergeHomeBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.modelImage = (ShapeableImageView) bindings[1];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.modelImage.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first executeBindings loads the image even before a model is
        // given.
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
            this.model = (FaceMergeModel) variable;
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
        FaceMergeModel model = this.model;
        String modelUrl = null;
        if ((dirtyFlags & 3L) != 0L && model != null) {
            // The url is read only for a non-null model, so a missing model passes a null url to
            // AppUtils.loadImage.
            modelUrl = model.modelUrl;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The last argument is true here, where the other rows in these files pass false.
            AppUtils.loadImage(this.modelImage, modelUrl, true);
        }
    }
}
