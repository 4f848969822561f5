/*
 * Glide target for FacePatternActivity: it shows the loaded bitmap and passes a colour taken from
 * it to applyTextColor. mainColor shrinks the bitmap to 24 by 24 and averages the pixels that are
 * at least half opaque, fairly saturated, and neither near black nor near white. It then caps the
 * lightness of that mean at 0.4.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnovan.huangmei.mvvm.fp.FacePatternActivity;

/**
 * Glide target of the face pattern screen (kind 0): shows the pattern and colours the texts after
 * its main colour.
 */
public final class ImageCallback extends CustomTarget<Bitmap> {
    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    public final int kind;
    public final Object target;

    public ImageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        FacePatternActivity activity = (FacePatternActivity) this.target;
        // Glide can deliver after the activity is destroyed, and its views are left alone then.
        if (activity.isDestroyed()) {
            return;
        }
        activity.imageView.setImageBitmap(resource);
        FacePatternActivity.applyTextColor(activity, mainColor(resource));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    /**
     * The mean of the picture's vivid, opaque pixels, darkened until it reads on a light page; a
     * picture without vivid pixels gives dark grey.
     */
    static int mainColor(Bitmap bitmap) {
        // Shrinking to 576 pixels bounds the loop's cost whatever the source size. Filtering
        // blends neighbouring pixels, so small specks weigh less.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 24, 24, true);
        float[] hsl = new float[3];
        long r = 0;
        long g = 0;
        long b = 0;
        int count = 0;
        for (int y = 0; y < small.getHeight(); y++) {
            for (int x = 0; x < small.getWidth(); x++) {
                int pixel = small.getPixel(x, y);
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                ColorUtils.colorToHSL(pixel, hsl);
                // Skips greys (saturation under 0.3), near black (lightness under 0.1) and near
                // white (lightness over 0.9).
                if (hsl[1] < 0.3f || hsl[2] < 0.1f || hsl[2] > 0.9f) {
                    continue;
                }
                r += Color.red(pixel);
                g += Color.green(pixel);
                b += Color.blue(pixel);
                count++;
            }
        }
        // createScaledBitmap can return the source itself when it is already 24 by 24, and
        // recycling it then would break the image on screen.
        if (small != bitmap) {
            small.recycle();
        }
        if (count == 0) {
            return DEFAULT_TEXT_COLOR;
        }
        // Each channel is averaged with integer division. Example: kept pixels (200,40,40) and
        // (100,20,20) give the mean (150,30,30).
        int mean = Color.rgb((int) (r / count), (int) (g / count), (int) (b / count));
        ColorUtils.colorToHSL(mean, hsl);
        // Example: a mean with lightness 0.7 drops to 0.4 while hue and saturation stay the same;
        // a mean at 0.3 is unchanged.
        hsl[2] = Math.min(hsl[2], 0.4f);
        return ColorUtils.HSLToColor(hsl);
    }
}
