/*
 * Binds one Board to a cover image and a title text. setVariable keeps the board and sets bit 1 of
 * mDirtyFlags, and invalidateAll sets bit 2. Each then calls requestRebind, so executeBindings
 * runs later. That pass takes and clears the flags under the lock and pushes coverImage and title
 * into the two views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.Board;

/**
 * Board card: cover with the title over its foot.
 */
public final class ItemTitleImageBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public Board board;
    public long mDirtyFlags;

    public ItemTitleImageBinding(View root) {
        // Three slots: root at 0, cover at 1 and title at 2, found through the layout's binding
        // tags.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemTitleImageBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        // The -1 is replaced by 2 in invalidateAll at the end of the constructor, so the first
        // pass binds both views.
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
        // Only variable id 2 is accepted; any other id returns false and leaves board and the
        // flags unchanged.
        if (2 == variableId) {
            this.board = (Board) variable;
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
        Board board = this.board;
        String boardCover = null;
        String boardTitle = null;
        // A null board leaves both locals null, and they are still written below because the
        // second test needs only a dirty bit.
        if ((dirtyFlags & 3L) != 0L && board != null) {
            boardCover = board.coverImage;
            boardTitle = board.title;
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.coverImage, boardCover, false);
            TextViewBindingAdapter.setText(this.titleText, boardTitle);
        }
    }
}
