/*
 * Binds a Genre item view: a thumbnail image view, a name text view and a clickable text view,
 * redrawn from the genre when executeBindings runs. The setters record each change as a bit in
 * _dirtyFlags under the instance lock and ask for a rebind. executeBindings takes and clears those
 * bits and touches only the views whose bits are set. Clicks on rootView go through clickListener_
 * back to _internalCallbackOnClick, which hands the current genre to the current activity.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.generated.callback.OnClickListener;
import com.telnovan.huangmei.mvvm.genre.Genre;

public final class GenreItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    
    public final TextView rootView;
    
    public final ShapeableImageView thumbnailView;
    public final OnClickListener clickListener_;
    
    public final TextView nameView;
    
    public Genre genre;
    
    public KBaseActivity activity;
    
    /**
     * Bits: 0x1 means the activity changed, 0x2 the genre changed, 0x4 a full rebind; zero means
     * nothing is pending.
     */
    public long _dirtyFlags;

    public GenreItemBinding(View root) {
        super(null, root, 0);

        // Index 0 is the RelativeLayout root, 1 the thumbnail, 2 the name and 3 the clickable text
        // view, matching the casts below.
        final Object[] bindings = mapBindings(null, root, 4, null, null);
        this.thumbnailView = (ShapeableImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this._dirtyFlags = -1;
        this.thumbnailView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.rootView = (TextView) bindings[3];
        this.rootView.setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);

        clickListener_ = new OnClickListener(this, 1);

        synchronized (this) {
            _dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this._dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return _dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.activity = (KBaseActivity) variable;
            synchronized(this) {
                _dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else if (2 == variableId) {
            setGenre((Genre) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setGenre(Genre Genre) {
        this.genre = Genre;
        synchronized(this) {
            _dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during binding sets
        // its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0;
        }
        String genreName = null;
        Genre genre = this.genre;
        String genreThumbnail = null;

        // Mask 0x6 means the genre changed or a full rebind is due. After setGenre alone the flags
        // are 2: 2 & 6 redraws text and image, while 2 & 4 is zero, so the listener is not
        // attached again. An activity-only change (0x1) redraws nothing.
        if ((dirtyFlags & 0x6L) != 0) {
            if (genre != null) {
                // read genre.name
                genreName = genre.getName();
                // read genre.thumbnail
                genreThumbnail = genre.getThumbnail();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils.loadImage(this.thumbnailView, genreThumbnail, true);
            TextViewBindingAdapter.setText(this.nameView, genreName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootView.setOnClickListener(clickListener_);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both are read at click time, so the latest values set apply; a null genre is still
        // passed to searchGenre.
        KBaseActivity activity = this.activity;
        Genre genre = this.genre;

        if (activity != null) {
            activity.searchGenre(genre);
        }
    }
}
