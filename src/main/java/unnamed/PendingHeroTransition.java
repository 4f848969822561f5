/*
 * Holds three values set once in the constructor: a long token, a Bitmap and a source Rect.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class PendingHeroTransition {
    public final long token;
    public final Bitmap bitmap;
    public final Rect sourceRect;

    public PendingHeroTransition(long token, Bitmap bitmap, Rect sourceRect) {
        this.token = token;
        this.bitmap = bitmap;
        this.sourceRect = sourceRect;
    }
}
