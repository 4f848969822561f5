/*
 * Shows one stop of a touring HmShow: its time, and a place string joined as city, a space, then
 * theater. setVariable with id 2 and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits under the instance lock and writes both texts when either bit
 * was set. A null show writes null to both views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.show.HmShow;

/**
 * Stop of a touring show: time and place.
 */
public final class ItemShowForecastRoutineBinding extends ViewDataBinding {
    public final TextView timeText;
    public final TextView placeText;
    public HmShow show;
    /**
     * Bit 1 means a new show and bit 2 means a full rebind.
     */
    public long mDirtyFlags;

    public ItemShowForecastRoutineBinding(View root) {
        // Three slots: the root, the time text and the place text.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemShowForecastRoutineBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.timeText = (TextView) bindings[1];
        this.placeText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.timeText.setTag(null);
        this.placeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing it drops any earlier bits, which is harmless because
            // bit 2 alone already triggers every write.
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
            this.show = (HmShow) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        // Any id other than 2 is refused, so the caller learns that this layout has no such
        // variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so changes inside HmShow need a fresh setVariable to
        // appear.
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
        String showTime = null;
        String showPlace = null;
        if ((dirtyFlags & 3L) != 0L && show != null) {
            showTime = show.getTime();
            // Example: city "Anqing" and theater "Opera House" become "Anqing Opera House".
            showPlace = show.getCity() + " " + show.getTheater();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // Both texts are written in the same pass, so they always come from the same show.
            TextViewBindingAdapter.setText(this.timeText, showTime);
            TextViewBindingAdapter.setText(this.placeText, showPlace);
        }
    }
}
