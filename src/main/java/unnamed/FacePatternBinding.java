/*
 * Binds a FacePattern to a layout with a root RelativeLayout, an image and two text views.
 * setVariable stores the pattern and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock, then loads the image and writes both
 * texts when either bit is set.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.fp.FacePattern;

public final class FacePatternBinding extends ViewDataBinding {
    public FacePattern facePattern;
    public final ImageView textView9;
    public final TextView textView91;
    public long dirtyFlags;
    public final TextView textView92;

    public FacePatternBinding(View view) {
        // Four binding slots are mapped: 0 is the root, 1 the image, 2 the character text and 3
        // the play-name text.
        this(view, mapBindings(null, view, 4, null, null));
    }

    private FacePatternBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.textView9 = (ImageView) bindings[1];
        this.textView91 = (TextView) bindings[2];
        // Flags are set to 2 before requestRebind(), so the first executeBindings() binds every view.
        dirtyFlags = -1L;
        textView9.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.textView92 = (TextView) bindings[3];
        textView92.setTag(null);
        textView91.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        String textView92Text = null, textView91Text = null, imageUrl = null, playName = null;
        FacePattern facePattern = this.facePattern;
        // The mask 3 covers bit 1 from setVariable and bit 2 from invalidateAll, so either
        // triggers a full rebind.
        boolean flagSet = (flags & 3) != 0;
        if (flagSet) {
            if (facePattern != null) {
                textView91Text = facePattern.getCharacter();
                playName = facePattern.getPlayName();
                imageUrl = facePattern.getImage();
            }
            // With a null pattern, the play name stays null and the text becomes "《null》", while
            // the image and character are bound as null.
            textView92Text = "\u300a" + playName + "\u300b";
        }
        if (flagSet) {
            AppUtils.loadImage(textView9, imageUrl, false);
            TextViewBindingAdapter.setText(textView92, textView92Text);
            TextViewBindingAdapter.setText(textView91, textView91Text);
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
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i1) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int bindingConstant, Object obj) {
        // Only binding id 2 is accepted. Other ids return false, so the caller can tell the
        // variable was not taken.
        if (2 == bindingConstant) {
            facePattern = (FacePattern) obj;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
