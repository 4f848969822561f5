/*
 * Binds a Knowledge entry to a card with an image, text and decorations. mDirtyFlags uses bit 1
 * for a new entry and bit 2 for a full refresh. setVariable and invalidateAll set these bits and
 * request a rebind. executeBindings reads and clears them, loads the image, sets the text, and
 * shows or hides the second and third icons and the divider depending on whether the text is
 * non-empty.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.nlg.Knowledge;

public final class KnowledgeItemBinding extends ViewDataBinding {
    public final TextView contentView;
    public final View divider;
    public final ImageView firstIcon;
    public Knowledge knowledge;
    public long mDirtyFlags;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public KnowledgeItemBinding(View root) {
        super(null, root, 0);
        // The six views map by index: 0 is the card, 1 is the first icon, 2 is the divider, 3 is
        // the second icon, 4 is the content text and 5 is the third icon.
        Object[] bindings = mapBindings(null, root, 6, null, null);
        this.contentView = (TextView) bindings[4];
        this.divider = (View) bindings[2];
        long j = -1;
        this.mDirtyFlags = j;
        ((CardView) bindings[0]).setTag(null);
        this.firstIcon = (ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[3];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[5];
        this.thirdIcon.setTag(null);
        this.contentView.setTag(null);
        this.divider.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 makes the first pass bind even before a knowledge entry is set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        int emptyInt = 0;
        String imageList;
        String contentList;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so updates made during binding queue
            // another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Knowledge knowledge = this.knowledge;
        // Without a dirty bit or an entry, the image and content fall back to null, which counts
        // as no content below.
        if ((j & 3) == 0 || knowledge == null) {
            emptyInt = 0;
            imageList = null;
            contentList = null;
        } else {
            String content = knowledge.getContent();
            imageList = knowledge.getImage();
            contentList = content;
        }
        // A null or empty content gives false, while "abc" has length 3 and gives true.
        boolean hasContent = (contentList != null ? contentList.length() : 0) > 0;
        long dirtyFlags = j & 3;
        int i = 8;
        if (dirtyFlags != 0) {
            // Bits 8 and 4 only record which branch was taken. They lie outside mask 3, so the
            // checks that follow ignore them.
            j |= hasContent ? 8 : 4;
            // The decorations are only shown when there is content
            if (hasContent) {
                i = 0;
            }
            // This is the visibility for the decorations: content "abc" gives 0, which is
            // View.VISIBLE, and null or empty content gives 8, which is View.GONE.
            emptyInt = i;
        }
        if ((j & 3) != 0) {
            // The first icon gets the image however the content turns out, because it does not use
            // the visibility value.
            AppUtils.loadImage(this.firstIcon, imageList, false);
            this.secondIcon.setVisibility(emptyInt);
            this.thirdIcon.setVisibility(emptyInt);
            TextViewBindingAdapter.setText(this.contentView, contentList);
            this.divider.setVisibility(emptyInt);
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            this.knowledge = (Knowledge) variable;
            synchronized (this) {
                // The OR keeps any pending full-refresh bit set by invalidateAll.
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
