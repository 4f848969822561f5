/*
 * Binds a FacePattern to a picture and a character label. setVariable keeps the pattern and ORs
 * bit 1 into mDirtyFlags, invalidateAll assigns 2, and both call requestRebind. executeBindings
 * copies the flags to a local and zeroes them inside a synchronized block. It then reads getImage
 * and getCharacter for a non-null pattern and pushes both to the views when either bit was set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.fp.FacePattern;

/**
 * Face pattern in a grid: picture over the character.
 */
public final class ItemFacepatternHorizontalBinding extends ViewDataBinding {
    public final ShapeableImageView patternImage;
    public final TextView characterText;
    public FacePattern pattern;
    public long mDirtyFlags;

    public ItemFacepatternHorizontalBinding(View root) {
        // Three slots: root-level view, pattern image, character text; the casts below expect that
        // order.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemFacepatternHorizontalBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.patternImage = (ShapeableImageView) bindings[1];
        this.characterText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.patternImage.setTag(null);
        this.characterText.setTag(null);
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
            this.pattern = (FacePattern) variable;
            synchronized (this) {
                // OR keeps a pending bit 2 from invalidateAll, so flags 2 become 3 and the pass
                // still runs with the new pattern.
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
        FacePattern pattern = this.pattern;
        String patternImageUrl = null;
        String patternCharacter = null;
        if ((dirtyFlags & 3L) != 0L && pattern != null) {
            patternImageUrl = pattern.getImage();
            patternCharacter = pattern.getCharacter();
        }
        // A null pattern still reaches this block and clears both views.
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.patternImage, patternImageUrl, false);
            TextViewBindingAdapter.setText(this.characterText, patternCharacter);
        }
    }
}
