/*
 * Fills a comment row from an SnsComment: its content and the display name of its user.
 * setVariable (bit 1) and invalidateAll (bit 2) mark mDirtyFlags and call requestRebind.
 * executeBindings clears the flags under the lock before it reads the comment, so any change made
 * after that read sets a bit again and gets its own pass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.SnsComment;

/**
 * Comment row: its writer and its text.
 */
public final class ItemCommentBinding extends ViewDataBinding {
    public final TextView contentText;
    public final TextView userText;
    public SnsComment comment;
    public long mDirtyFlags;

    public ItemCommentBinding(View root) {
        // Slots 1 and 2 hold the content and user TextViews; 0 is the root-level view.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemCommentBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.contentText = (TextView) bindings[1];
        this.userText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.contentText.setTag(null);
        this.userText.setTag(null);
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
            // The comment is stored outside the lock; only the flag update is synchronized.
            this.comment = (SnsComment) variable;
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
        SnsComment comment = this.comment;
        String commentContent = null;
        String commentUser = null;
        if ((dirtyFlags & 3L) != 0L && comment != null) {
            commentContent = comment.content;
            // A comment with a null user shows an empty writer line instead of failing on
            // getDisplayName.
            commentUser = comment.user == null ? null : comment.user.getDisplayName();
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, commentContent);
            // Both texts are written together, so a null comment empties the row.
            TextViewBindingAdapter.setText(this.userText, commentUser);
        }
    }
}
