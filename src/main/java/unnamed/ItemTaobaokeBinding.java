/*
 * Binds one goods item to a five-view row through a dirty-flag cycle. The constructor finds the
 * views and calls invalidateAll. setVariable stores the goods and marks it changed. requestRebind
 * then schedules executeBindings, which reads the goods once and writes every view. mDirtyFlags is
 * shared by these methods and guarded by the instance lock.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.NTbkItemBean;

/**
 * Goods row: picture, title, price, monthly sales and shop.
 */
public final class ItemTaobaokeBinding extends ViewDataBinding {
    public final ImageView picImage;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView soldText;
    public final TextView shopText;
    public NTbkItemBean goods;
    /**
     * Bit 1 marks a new goods from setVariable and bit 2 a full refresh from invalidateAll; any
     * nonzero value is what hasPendingBindings reports.
     */
    public long mDirtyFlags;

    public ItemTaobaokeBinding(View root) {
        // Six slots: index 0 is the root and 1 to 5 are the child views tagged in the layout,
        // matched by tag because no id map is passed.
        this(root, mapBindings(null, root, 6, null, null));
    }

    private ItemTaobaokeBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.picImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.priceText = (TextView) bindings[3];
        this.soldText = (TextView) bindings[4];
        this.shopText = (TextView) bindings[5];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.picImage.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.soldText.setTag(null);
        this.shopText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing; bit 2 alone passes the mask of 3 in executeBindings, so
            // every view is rewritten.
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
            this.goods = (NTbkItemBean) variable;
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
            // The flags are copied and cleared under the lock, so a setVariable racing with this
            // pass sets fresh bits and schedules another pass instead of being lost.
            this.mDirtyFlags = 0L;
        }
        NTbkItemBean goods = this.goods;
        String goodsPic = null;
        String goodsTitle = null;
        String goodsPrice = null;
        String goodsSold = null;
        String goodsShop = null;
        if ((dirtyFlags & 3L) != 0L && goods != null) {
            goodsPic = goods.getPict_url();
            goodsTitle = goods.getTitle();
            // The yen sign is prefixed to the raw value, so 9.9 becomes ¥9.9; when goods is null
            // every local stays null and the views are written with null.
            goodsPrice = "¥" + goods.getZk_final_price();
            goodsSold = goods.getSoldCount();
            goodsShop = goods.getNick();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.picImage, goodsPic, false);
            TextViewBindingAdapter.setText(this.titleText, goodsTitle);
            TextViewBindingAdapter.setText(this.priceText, goodsPrice);
            TextViewBindingAdapter.setText(this.soldText, goodsSold);
            TextViewBindingAdapter.setText(this.shopText, goodsShop);
        }
    }
}
