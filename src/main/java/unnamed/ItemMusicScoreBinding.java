/*
 * Binds one OperaScore onto a cover image, a title and a description. setVariable stores the score
 * and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock. If either was set, it reads the cover URL and description through getters and
 * the title as a field, then loads the image and sets both texts.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.OperaScore;

/**
 * Music score row: cover, title and description.
 */
public final class ItemMusicScoreBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView descText;
    public OperaScore score;
    public long mDirtyFlags;

    public ItemMusicScoreBinding(View root) {
        // Four slots: root, cover, title and description, in the order the private constructor
        // casts them.
        this(root, mapBindings(null, root, 4, null, null));
    }

    private ItemMusicScoreBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.descText = (TextView) bindings[3];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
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
            // The cast accepts null. A null score makes the next rebind pass null to the image
            // loader and to both texts.
            this.score = (OperaScore) variable;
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
            // Zeroing the flags before reading the score means a change made during the rebind
            // sets new bits and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        OperaScore score = this.score;
        String scoreCover = null;
        String scoreTitle = null;
        String scoreDesc = null;
        if ((dirtyFlags & 3L) != 0L && score != null) {
            scoreCover = score.getCoverImage();
            scoreTitle = score.title;
            scoreDesc = score.getDesc();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.coverImage, scoreCover, false);
            TextViewBindingAdapter.setText(this.titleText, scoreTitle);
            TextViewBindingAdapter.setText(this.descText, scoreDesc);
        }
    }
}
