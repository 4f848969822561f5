package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.fp.FacePattern;

public final class FacePatternBinding extends pk1 {
    public FacePattern facePattern;
    public final ImageView textView9;
    public final TextView textView91;
    public long dirtyFlags;
    public final TextView textView92;

    public FacePatternBinding(View view) {
        this(view, pk1.f(view, 4, null));
    }

    private FacePatternBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.textView9 = (ImageView) bindings[1];
        this.textView91 = (TextView) bindings[2];
        // Flags are set to 2 before h(), so the first b() binds every view.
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
        h();
    }

    @Override
    public final void b() {
        long flags = 0;
        synchronized (this) {
            flags = dirtyFlags;
            // Flags are read and cleared under the lock, so bits set during a bind are kept for
            // the next pass.
            dirtyFlags = 0;
        }
        String textView92Text = null, textView91Text = null, imageUrl = null, playName = null;
        FacePattern facePattern = this.facePattern;
        // Mask 3 covers bit 1 from setting the pattern and bit 2 from the initial state.
        boolean flagSet = (flags & 3) != 0;
        if (flagSet) {
            if (facePattern != null) {
                textView91Text = facePattern.getCharacter();
                playName = facePattern.getPlayName();
                imageUrl = facePattern.getImage();
            }
            // A null pattern or play name yields the text "《null》".
            textView92Text = "\u300a" + playName + "\u300b";
        }
        if (flagSet) {
            AppUtils.loadImage(textView9, imageUrl, false);
            MiscUtilsKt.setTextIfChanged(textView92, textView92Text);
            MiscUtilsKt.setTextIfChanged(textView91, textView91Text);
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean g(int i, int i1, Object obj) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean i(int bindingConstant, Object obj) {
        // Only binding id 2 is accepted, and other ids return false.
        if (2 == bindingConstant) {
            facePattern = (FacePattern) obj;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(2);
            h();
            return true;
        }
        return false;
    }
}
