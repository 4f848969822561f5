/*
 * Data binding for a focus-news list item. It pushes the item's image URL, album name and title
 * into the image view and two text views. The constructor maps seven views, registers itself on
 * the root, marks everything dirty and requests a rebind. setVariable and invalidateAll set bits
 * in mDirtyFlags. executeBindings takes the flags under the lock, clears them, and rewrites the
 * three views whenever either bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.FocusNews;

public final class ItemFocusBinding extends ViewDataBinding {
	public static final SparseIntArray sViewsWithIds;

	public final ImageView imageView;

	public final TextView albumNameView;

	public final TextView titleView;

	public long mDirtyFlags;

	public FocusNews focusNews;

	public ItemFocusBinding(View root) {
		super(null, root, 0);
		// Seven view slots are mapped. Slots 4 to 6 are found through sViewsWithIds, and slots 0
		// to 3 are the views bound below.
		final Object[] bindings = mapBindings(null, root, 7, null, sViewsWithIds);
		CardView cardView = (CardView) bindings[4];
		LinearLayout descLayout = (LinearLayout) bindings[5];
		TextView userView = (TextView) bindings[6];
		this.imageView = (ImageView) bindings[1];
		this.albumNameView = (TextView) bindings[2];
		this.titleView = (TextView) bindings[3];
		this.mDirtyFlags = -1L;
		this.imageView.setTag(null);
		RelativeLayout view = (RelativeLayout) bindings[0];
		view.setTag(null);
		this.albumNameView.setTag(null);
		this.titleView.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 2 marks a full rebind, so the first executeBindings always fills the views.
			mDirtyFlags = 2L;
		}

		requestRebind();
	}

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cv_sns, 4);
		sViewsWithIds.put(R.id.rl_desc, 5);
		sViewsWithIds.put(R.id.tv_user, 6);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = false;
		// No observable fields are tracked, so field changes never trigger a rebind.
		return changed;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		boolean handled = true;
		// Variable id 2 is the only one accepted; any other id returns false and changes nothing.
		if (2 == variableId) {
			focusNews = (FocusNews)variable;
			synchronized(this) {
				// Bit 1 marks that the news item changed.
				mDirtyFlags |= 1L;
			}

			notifyPropertyChanged(2);
			requestRebind();
		} else {
			handled = false;
		}

		return handled;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// The flags are read and cleared together under the lock, so a change set during
			// binding stays pending for the next pass.
			mDirtyFlags = 0L;
		}
		FocusNews news = focusNews;
		long changed = dirtyFlags & 3L;
		String imageUrl = null;
		String albumName = null;
		String title = null;
		// A null news item leaves all three values null, so the views are cleared rather than
		// kept.
		if (changed != 0L && news != null) {
			imageUrl = news.imageUrl;
			albumName = news.albumName;
			title = news.title;
		}

		if (changed != 0L) {
			AppUtils.loadImage(imageView, imageUrl, false);
			TextViewBindingAdapter.setText(albumNameView, albumName);
			TextViewBindingAdapter.setText(titleView, title);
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
		synchronized(this) {
			// Bindings are pending while any dirty bit is still set.
			if (mDirtyFlags == 0L) {
				return false;
			}
		}

		return true;
	}

}
