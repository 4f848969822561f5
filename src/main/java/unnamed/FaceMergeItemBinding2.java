/*
 * Binds a FaceMergeModel to an image view and a join-image indicator. setVariable stores the model
 * and sets dirty value 1, while the constructor and invalidateAll set value 2. executeBindings
 * takes and clears the mask under the lock. When either bit is set, it loads modelUrl into the
 * image and shows joinImageView only for a non-empty joinImage, so a null model clears the image
 * and hides the indicator.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.facemerge.FaceMergeModel;

public final class FaceMergeItemBinding2 extends ViewDataBinding {
    public long dirtyFlags;
    public final ShapeableImageView imageView;
    public final ImageView joinImageView;
    public FaceMergeModel model;

    public FaceMergeItemBinding2(View view) {
        super(null, view, 0);
        Object[] bindings = mapBindings(null, view, 3, null, null);
        ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[1];
        this.imageView = shapeableImageView;
        this.dirtyFlags = -1L;
        shapeableImageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ImageView imageView = (ImageView) bindings[2];
        this.joinImageView = imageView;
        imageView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String joinImage;
        int visibility;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FaceMergeModel faceMergeModel = this.model;
        // bit 1: model changed, bit 2: initial binding
        long changed = dirty & 3;
        String modelUrl = null;
        if (changed != 0) {
            if (faceMergeModel != null) {
                modelUrl = faceMergeModel.modelUrl;
                joinImage = faceMergeModel.joinImage;
            } else {
                joinImage = null;
            }
            // A null or zero-length joinImage gives visibility 8 (View.GONE); any longer string
            // gives 0 (View.VISIBLE).
            boolean hasJoinImage = (joinImage != null ? joinImage.length() : 0) > 0;
            if (changed != 0) {
                dirty |= hasJoinImage ? 8L : 4L;
            }
            visibility = hasJoinImage ? 0 : 8;
        } else {
            // With no pending bits these values go unused, because the apply block below is
            // skipped.
            joinImage = null;
            visibility = 0;
        }
        if ((dirty & 3) != 0) {
            AppUtils.loadImage(this.imageView, modelUrl, true);
            this.joinImageView.setVisibility(visibility);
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
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variable id 2 is the bound model
        if (2 != variableId) {
            return false;
        }
        // A value that is not a FaceMergeModel makes the cast throw; null is accepted and clears
        // the views on the next rebind.
        this.model = (FaceMergeModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
        return true;
    }
}
