/*
 * Binds an HmVideo's title to a layout that also holds a player container and a related-videos
 * RecyclerView. Only the title is written here; the other two views are just located so callers
 * can fill them. Dirty value 1 comes from setVariable and value 2 from invalidateAll, both set
 * under the object lock, and executeBindings writes only when its snapshot of these flags matches
 * mask 3.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.video.HmVideo;

/**
 * Video screen with related videos: the player, the title of an HmVideo and a list below.
 */
public final class ActivityVideoPlayNewBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView titleText;
    public final FrameLayout playerContainer;
    public final RecyclerView recyclerView;
    public HmVideo video;
    public long mDirtyFlags;

    static {
        // fl_video_player and rv_related_videos are mapped by id to indices 2 and 3, since neither
        // carries a binding expression.
        sViewsWithIds.put(R.id.fl_video_player, 2);
        sViewsWithIds.put(R.id.rv_related_videos, 3);
    }

    public ActivityVideoPlayNewBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ActivityVideoPlayNewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.titleText = (TextView) bindings[1];
        this.playerContainer = (FrameLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so the title is written on the first pass
        // even before a video is set.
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
        // Only variable id 2 is accepted. A value that is not an HmVideo throws ClassCastException
        // at the cast.
        if (2 == variableId) {
            this.video = (HmVideo) variable;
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
            // Clearing the flags before reading video means a concurrent setVariable marks the
            // binding dirty again rather than being dropped.
            this.mDirtyFlags = 0L;
        }
        HmVideo video = this.video;
        String videoTitle = null;
        if ((dirtyFlags & 3L) != 0L && video != null) {
            videoTitle = video.getTitle();
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
    }
}
