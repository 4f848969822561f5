package unnamed;

import android.graphics.Bitmap;

/**
 * Receives the bitmap that GlideImageLoader loaded into its view.
 */
public interface ImageListener {
    void onBitmapLoaded(Bitmap bitmap);
}
