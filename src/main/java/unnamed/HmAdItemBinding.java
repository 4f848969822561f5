/*
 * Data binding for an ad row: the bound HmAd's image goes into imageView through
 * AppUtils.loadImage, and its title goes into titleView. setVariable sets dirty bit 1 and
 * invalidateAll sets bit 2, each followed by a rebind request. executeBindings takes and clears
 * the flags under the lock and writes both views when either bit is set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmAd;

public  final class HmAdItemBinding extends ViewDataBinding {
	public HmAd _iHmAd;
    public final ImageView imageView;
    public final TextView titleView;
    public long dirtyFlags = -1L;

    public HmAdItemBinding(View view) {
        super(null, view, 0);
        Object[] views = mapBindings(null, view, 3, null, null);
        ((FrameLayout)views[0]).setTag((Object)null);
        this.imageView = (ImageView)views[1];
        this.imageView.setTag((Object)null);
        this.titleView = (TextView)views[2];
        this.titleView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {

		String title = null;
        String imageUrl = null;
        long dirty;
        HmAd iHmAd;
        synchronized(this) {
            dirty = this.dirtyFlags;
            // Reading and resetting the flags inside the lock means a change made during binding
            // sets a fresh bit and its own rebind request, rather than being cleared here.
            this.dirtyFlags = 0L;
            iHmAd = this._iHmAd;
        }


        if ((dirty & 3L) != 0L) {
			// With no ad bound, the URL and title stay null and are still passed to the views.
			if(iHmAd != null) {
				title = iHmAd.getTitle();
				imageUrl = iHmAd.getImage();
			}
        }


        if ((dirty & 3L) != 0L) {
            AppUtils.loadImage(this.imageView,imageUrl,false);

            TextViewBindingAdapter.setText(this.titleView, title);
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
			return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false without touching the flags.
        if (2 == variableId) {
            this._iHmAd = (HmAd)variable;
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
