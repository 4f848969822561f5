/*
 * Binds a layout with five id-mapped views and no variables or observed fields. The constructor
 * pulls each view from the slot given by sViewsWithIds, and the dirty flag only records whether a
 * rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.couplower.kun.R;

/**
 * Picture-publish screen: the chosen picture, its description, the publish button and the view
 * revealed over them.
 */
public final class ActivityImagePublishBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Toolbar toolbar;
    public final ImageView imageView;
    public final EditText descEdit;
    public final Button publishButton;
    public final View revealView;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_publish_image, 2);
        sViewsWithIds.put(R.id.et_publish_desc, 3);
        sViewsWithIds.put(R.id.btn_publish, 4);
        sViewsWithIds.put(R.id.reveal_view, 5);
    }

    public ActivityImagePublishBinding(View root) {
        // Six slots: index 0 plus ids 1 to 5.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ActivityImagePublishBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.descEdit = (EditText) bindings[3];
        this.publishButton = (Button) bindings[4];
        this.revealView = (View) bindings[5];
        // -1 marks every bit dirty until invalidateAll, a few lines below, narrows it to 1.
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so that DataBindingUtil can find the binding from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
        // Returns false for any id, meaning the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The read and reset happen under the same lock as invalidateAll. Nothing is bound
        // afterwards, so the only effect is clearing the flag.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
