/*
 * Shows an Organization as a logo and a name. The logo URL goes through AppUtils.loadImage into a
 * shaped image view, and the name goes into a TextView. setVariable with id 2 and invalidateAll
 * both set bits in mDirtyFlags and request a rebind. executeBindings copies and clears the bits
 * under the instance lock, then writes both views if either bit was set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.telnovan.huangmei.mvvm.organization.Organization;

/**
 * Organisation row: logo and name.
 */
public final class ItemOrgBinding extends ViewDataBinding {
    public final ShapeableImageView logoImage;
    public final TextView nameText;
    public Organization org;
    /**
     * Bit 1 means org was replaced and bit 2 means a full rebind.
     */
    public long mDirtyFlags;

    public ItemOrgBinding(View root) {
        // Three slots: the root, the logo image and the name text, in that order.
        this(root, mapBindings(null, root, 3, null, null));
    }

    private ItemOrgBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.logoImage = (ShapeableImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned and the tags cleared, so the first pass has valid
        // targets.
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
            // The cast fails with a ClassCastException if id 2 is given a value that is not an
            // Organization.
            this.org = (Organization) variable;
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
        // The fields of Organization are read as plain values, so no change tracking is set up.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Organization org = this.org;
        String orgLogo = null;
        String orgName = null;
        // Example: binding an org sets the flags to 1, and 1 & 3 = 1, so logoImg and name are read
        // and written. A null org leaves both locals null.
        if ((dirtyFlags & 3L) != 0L && org != null) {
            orgLogo = org.logoImg;
            orgName = org.name;
        }
        if ((dirtyFlags & 3L) != 0L) {
            AppUtils.loadImage(this.logoImage, orgLogo, false);
            TextViewBindingAdapter.setText(this.nameText, orgName);
        }
    }
}
