/*
 * When the cover bitmap arrives, it is set on the show's image view. A Palette of at most 28
 * colours is then generated asynchronously, and its result goes to a ShowClickHandler for the same
 * activity.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.palette.graphics.Palette;

import com.telnovan.huangmei.mvvm.show.ShowActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loaded show cover and colours the bars from its palette.
 */
public final class ShowCoverListener implements ImageListener {
    public final ShowActivity target;

    public ShowCoverListener(ShowActivity target) {
        this.target = target;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        ShowActivity showActivity = (ShowActivity) this.target;
        ImageView imageView = showActivity.getIvShow();
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            Palette.Builder bitmapTask = new Palette.Builder(bitmap);
            bitmapTask.maximumColorCount(28);
            bitmapTask.generate(new ShowClickHandler(showActivity));
            return;
        }
        // A null image view means the lateinit iv_show was read before being set, so Kotlin's
        // uninitialized-property exception is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("iv_show");
        throw null;
    }
}
