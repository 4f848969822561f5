package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws a watermark into the bottom-right corner of a copy of a picture. The watermark keeps the
 * share of the picture's width that it would take of a screen screenWidth pixels wide.
 */
public final class Watermark {

    private Watermark() {
    }

    public static Bitmap addWatermark(Bitmap src, Bitmap watermark, int screenWidth) {
        if (src == null) {
            return null;
        }
        Bitmap out = src.copy(Bitmap.Config.ARGB_8888, true);
        if (out == null || watermark == null || watermark.getWidth() <= 0 || screenWidth <= 0) {
            return out;
        }
        float scale = out.getWidth() / (float) screenWidth;
        int width = Math.max(1, Math.round(watermark.getWidth() * scale));
        int height = Math.max(1, Math.round(watermark.getHeight() * scale));
        int margin = Math.round(out.getWidth() * 0.02f);
        int right = out.getWidth() - margin;
        int bottom = out.getHeight() - margin;
        new Canvas(out).drawBitmap(watermark, null,
                new Rect(right - width, bottom - height, right, bottom), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
