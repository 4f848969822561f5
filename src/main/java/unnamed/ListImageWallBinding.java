/*
 * Binds one of the user's HmPic uploads to a grid cell and wires the cell to the MyPublishActivity
 * screen. setVariable with id 2 stores the pic, sets dirty bit 1 and requests a rebind. Id 1
 * stores the activity without marking anything dirty, so it takes effect only on the next rebind.
 * executeBindings writes the picture and description when bit 1 or bit 4 is set. It attaches a tap
 * listener (edit) and a long-press listener (delete) whenever both the activity and the pic are
 * present.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.mvvm.mine.MyPublishActivity;

/**
 * The user's uploaded picture: picture and description; variable 1 holds the screen, where a tap
 * edits the description and a long press deletes the picture.
 */
public final class ListImageWallBinding extends ViewDataBinding {
    public final ImageView picImage;
    public final TextView descText;
    public HmPic pic;
    public MyPublishActivity activity;
    public long mDirtyFlags;

    public ListImageWallBinding(View root) {
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ListImageWallBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.picImage = (ImageView) bindings[1];
        this.descText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.picImage.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-refresh bit here is 4, and executeBindings tests it with mask 5 (1 plus 4).
            this.mDirtyFlags = 4L;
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
        // No dirty bit and no rebind request here. The activity must be set before the pic, or
        // before a rebind happens, for the listeners to be attached.
        if (1 == variableId) {
            this.activity = (MyPublishActivity) variable;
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
        HmPic pic = this.pic;
        String picUrl = null;
        String picDescription = null;
        // With a null pic, url and description stay null and are still written out when the mask
        // matches.
        if ((dirtyFlags & 5L) != 0L && pic != null) {
            picUrl = pic.url;
            picDescription = pic.description;
        }
        if ((dirtyFlags & 5L) != 0L) {
            AppUtils.loadImage(this.picImage, picUrl, false);
            TextViewBindingAdapter.setText(this.descText, picDescription);
        }
        MyPublishActivity activity = this.activity;
        // This check is outside the dirty mask, so the listeners are reattached on every rebind
        // and replace the earlier ones. The long-press lambda returns true, so the press is
        // consumed.
        if (activity != null && pic != null) {
            getRoot().setOnClickListener(v -> activity.showEditDialog(pic));
            getRoot().setOnLongClickListener(v -> {
                activity.showDeleteDialog(pic);
                return true;
            });
        }
    }
}
