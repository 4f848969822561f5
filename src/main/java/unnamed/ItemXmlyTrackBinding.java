/*
 * Binds one Track to a title and a minutes:seconds duration. The dirty bits from setVariable (1)
 * and invalidateAll (2) are read and cleared together in executeBindings. That pass formats the
 * duration only when a track is set, then writes both texts.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

/**
 * Ximalaya track row: title and duration (m:ss).
 */
public final class ItemXmlyTrackBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView durationText;
    public Track track;
    public long mDirtyFlags;

    public ItemXmlyTrackBinding(View root) {
        // There is no image slot: index 1 is the title and 2 the duration.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemXmlyTrackBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.titleText = (TextView) bindings[1];
        this.durationText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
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
            this.track = (Track) variable;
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
        Track track = this.track;
        String trackTitle = null;
        String trackDuration = null;
        if ((dirtyFlags & 3L) != 0L && track != null) {
            trackTitle = track.getTrackTitle();
            // Minutes are the quotient by 60 and seconds the remainder, with a zero added below
            // 10: 125 gives 2:05, 59 gives 0:59, and 3725 gives 62:05 because hours are not split
            // off.
            trackDuration = track.getDuration() / 60 + ":" + (track.getDuration() % 60 < 10 ? "0" : "") + track.getDuration() % 60;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // With no track, both texts are set to null and so show empty.
            TextViewBindingAdapter.setText(this.titleText, trackTitle);
            TextViewBindingAdapter.setText(this.durationText, trackDuration);
        }
    }
}
