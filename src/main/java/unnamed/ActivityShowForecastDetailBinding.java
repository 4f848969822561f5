/*
 * Binds an HmShow to a show detail layout. The constructor finds the views and schedules a first
 * bind. setVariable stores the show and marks it dirty, and executeBindings later copies the
 * show's cover, title, time, theatre, price and information into the views. The steps share
 * mDirtyFlags under the object lock: value 1 means a new show and value 2 a full invalidation, and
 * a binding pass writes the views only when either is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.show.HmShow;

/**
 * Show forecast detail: cover, title, time, theatre, price and information of an HmShow.
 */
public final class ActivityShowForecastDetailBinding extends ViewDataBinding {
    /**
     * Views with no binding expression are found by id instead of by tag; the toolbar lands at
     * index 7 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView theaterText;
    public final TextView priceText;
    public final TextView infoText;
    public final Toolbar toolbar;
    public HmShow show;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
    }

    public ActivityShowForecastDetailBinding(View root) {
        // There are eight slots. Index 0 is the root, 1 to 6 are the bound views found by their
        // binding tags, and 7 is the toolbar found through sViewsWithIds.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ActivityShowForecastDetailBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.coverImage = (ImageView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.theaterText = (TextView) bindings[4];
        this.priceText = (TextView) bindings[5];
        this.infoText = (TextView) bindings[6];
        this.toolbar = (Toolbar) bindings[7];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.theaterText.setTag(null);
        this.priceText.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        // This sets the full-invalidation flag and requests a rebind, so the views are filled once
        // even if no show is ever set; with no show they all receive null.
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
        // Only variable id 2 is handled, and any other id returns false. A value that is not an
        // HmShow throws ClassCastException at the cast.
        if (2 == variableId) {
            this.show = (HmShow) variable;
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
        // No observable fields are tracked, so changes inside an HmShow after it was set reach the
        // views only through another setVariable or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setVariable that arrives during
            // this pass therefore sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HmShow show = this.show;
        String showCover = null;
        String showTitle = null;
        String showTime = null;
        String showTheater = null;
        String showPrice = null;
        String showInfo = null;
        // Mask 3 matches either a new show or a full invalidation. For example, after
        // invalidateAll the flags are 2, and 2 & 3 is nonzero, so the views are refreshed.
        if ((dirtyFlags & 3L) != 0L && show != null) {
            showCover = show.getCover();
            showTitle = show.getTitle();
            showTime = show.getTime();
            showTheater = show.getTheater();
            showPrice = show.getPrice();
            showInfo = show.getInfo();
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.coverImage, showCover, false);
            TextViewBindingAdapter.setText(this.titleText, showTitle);
            TextViewBindingAdapter.setText(this.timeText, showTime);
            TextViewBindingAdapter.setText(this.theaterText, showTheater);
            TextViewBindingAdapter.setText(this.priceText, showPrice);
            TextViewBindingAdapter.setText(this.infoText, showInfo);
        }
    }
}
