/*
 * Binds one Genre onto a thumbnail image and a name text view. The constructor maps the two child
 * views, clears their binding tags and marks everything dirty. setVariable stores a new genre and
 * sets bit 1. executeBindings reads and clears the flags under the lock and, when bit 1 or bit 2
 * is set, loads the thumbnail and sets the name.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.genre.Genre;

/**
 * Genre: thumbnail over the name.
 */
public final class ItemGenreBinding extends ViewDataBinding {
    public final ShapeableImageView thumbnailImage;
    public final TextView nameText;
    public Genre genre;
    public long mDirtyFlags;

    public ItemGenreBinding(View root) {
        // Three binding slots: 0 is the root, 1 the thumbnail and 2 the name view.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemGenreBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.thumbnailImage = (ShapeableImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.thumbnailImage.setTag(null);
        this.nameText.setTag(null);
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
        // Only id 2 is handled; other ids return false so the caller can tell the variable was not
        // set here.
        if (2 == variableId) {
            this.genre = (Genre) variable;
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
        Genre genre = this.genre;
        String genreThumbnail = null;
        String genreName = null;
        if ((dirtyFlags & 3L) != 0L && genre != null) {
            genreThumbnail = genre.getThumbnail();
            genreName = genre.getName();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // This row passes true as the last loadImage argument, where the other rows in these
            // bindings pass false.
            AppUtils.loadImage(this.thumbnailImage, genreThumbnail, true);
            TextViewBindingAdapter.setText(this.nameText, genreName);
        }
    }
}
