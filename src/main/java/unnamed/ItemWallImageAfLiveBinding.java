/*
 * Holds the four views of a wall picture row and a pic variable, but writes nothing into those
 * views itself. The views are found by resource id through sViewsWithIds. setVariable stores pic
 * and sets a dirty bit. executeBindings only resets mDirtyFlags, so hasPendingBindings turns false
 * after each pass while every view keeps whatever was set on it elsewhere.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;

/**
 * Picture of a live, as its wall shows it; the wall's adapter fills the views by id.
 */
public final class ItemWallImageAfLiveBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array; slots 1 to 4 must match the casts in
     * the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView imageView;
    public final TextView descText;
    public final TextView likeCountText;
    public final ImageView likeButton;
    public HmPic pic;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_wall_image, 1);
        sViewsWithIds.put(R.id.tv_wall_desc, 2);
        sViewsWithIds.put(R.id.tv_wall_like_count, 3);
        sViewsWithIds.put(R.id.iv_wall_like, 4);
    }

    public ItemWallImageAfLiveBinding(View root) {
        // Five slots with the id map, so the children are located by id instead of binding tags;
        // slot 0 is the root.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ItemWallImageAfLiveBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.descText = (TextView) bindings[2];
        this.likeCountText = (TextView) bindings[3];
        this.likeButton = (ImageView) bindings[4];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Only the root's tag is cleared here, since the children were located by id.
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
            // The flags are cleared, yet no view is written, so setting pic changes nothing on
            // screen.
            this.mDirtyFlags = 0L;
        }
    }
}
