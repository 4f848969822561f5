/*
 * Fills a show forecast row from an HmShow: a cover image, the title, the time, and a place string
 * built as city, a space, then theater. The show (id 2) sets dirty bit 1 and requests a rebind.
 * The activity (id 1) is only stored. invalidateAll sets bit 4, so executeBindings tests the mask
 * 5 and writes all four views when either bit is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.show.HmShow;

/**
 * Show forecast row: cover, title, time and place; variable 1 holds the screen that shows it.
 */
public final class ItemShowForecastBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView placeText;
    public HmShow show;
    /**
     * Stored under id 1 by setVariable. executeBindings does not read it, and setting it marks
     * nothing dirty.
     */
    public FragmentActivity activity;
    /**
     * Bit 1 means the show changed and bit 4 means a full rebind; bit 2 is neither set nor tested
     * here.
     */
    public long mDirtyFlags;

    public ItemShowForecastBinding(View root) {
        // Five slots: the root at index 0, then the cover, title, time and place views at indexes
        // 1 to 4.
        this(root, mapBindings(null, root, 5, null, null));
    }

    private ItemShowForecastBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.placeText = (TextView) bindings[4];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.placeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 must stay inside the mask used in executeBindings; otherwise a full rebind
            // would write nothing.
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
            this.show = (HmShow) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        if (1 == variableId) {
            this.activity = (FragmentActivity) variable;
            // Returning true accepts the activity without requesting a rebind, so the views stay
            // unchanged.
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
        HmShow show = this.show;
        String showCover = null;
        String showTitle = null;
        String showTime = null;
        String showPlace = null;
        // Example: after construction the flags are 4, and 4 & 5 = 4, so all views are written
        // even with show still null.
        if ((dirtyFlags & 5L) != 0L && show != null) {
            showCover = show.getCover();
            showTitle = show.getTitle();
            showTime = show.getTime();
            // Example: city "Hefei" and theater "Grand" give "Hefei Grand".
            showPlace = show.getCity() + " " + show.getTheater();
        }
        if ((dirtyFlags & 5L) != 0L) {
            AppUtils.loadImage(this.coverImage, showCover, false);
            TextViewBindingAdapter.setText(this.titleText, showTitle);
            TextViewBindingAdapter.setText(this.timeText, showTime);
            TextViewBindingAdapter.setText(this.placeText, showPlace);
        }
    }
}
