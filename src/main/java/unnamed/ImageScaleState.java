/*
 * Holds an ImageView scale type with its current, minimum and maximum scale.
 */
package unnamed;

import android.widget.ImageView;

public final class ImageScaleState {
    public ImageView.ScaleType scaleType;
    public float currentScale;
    public float minScale;
    public float maxScale;
}
