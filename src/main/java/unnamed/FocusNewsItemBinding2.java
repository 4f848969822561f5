/*
 * Data binding for a news row that writes a FocusNews item's text into titleView and shows
 * selectedView only for selected items. setVariable stores the item and sets dirty bit 1, and
 * invalidateAll sets bit 2; both request a rebind. executeBindings then takes and clears the flags
 * under the object lock and updates both views when bit 1 or 2 is set.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.FocusNews;

public  final class FocusNewsItemBinding2 extends ViewDataBinding {

    public final TextView titleView;
    public final TextView selectedView;
	public FocusNews _iFocusNews;

    /**
     * Starts at -1, with every bit set; the constructor then narrows it to 2, the invalidate-all
     * bit.
     */
    public long dirtyFlags = -1L;

    public FocusNewsItemBinding2(View view) {
        super(null, view, 0);
        Object[] views = mapBindings(null, view, 3, null, null);
        ((LinearLayout)views[0]).setTag((Object)null);
        this.titleView = (TextView)views[1];
        this.titleView.setTag((Object)null);
        this.selectedView = (TextView)views[2];
        this.selectedView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
		String newsTitle = null;
		int visibility = 0;
        FocusNews iFocusNews;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
            iFocusNews = this._iFocusNews;
        }

		boolean isFeatured = false;

        // With no item bound, the title stays null and selectedView is hidden.
        if ((dirty & 3L) != 0L) {
            if(iFocusNews != null){
                isFeatured = iFocusNews.selected;
                String title = iFocusNews.title;
                // A fixed phrase is removed from the title and abs is appended: title "A" with abs
                // "B" gives "AB".
                newsTitle = (title == null ? null : title.replace("并非传奇的传奇——严凤英", "")) + iFocusNews.abs;
            }

            if ((dirty & 3L) != 0L) {
                if (isFeatured) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }

            if (!isFeatured) {
                // 8 is View.GONE, so unselected items hide selectedView without keeping its space,
                // while selected ones keep 0, View.VISIBLE.
                visibility = 8;
            }
        }

        if ((dirty & 3L) != 0L) {

            TextViewBindingAdapter.setText(this.titleView, newsTitle);
            this.selectedView.setVisibility(visibility);

        }

    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
			return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false and leaves the state
        // unchanged.
        if (2 == variableId) {
            this._iFocusNews = (FocusNews)variable;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }
}
