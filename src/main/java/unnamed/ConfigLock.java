package unnamed;

import android.graphics.Bitmap;

/**
 * Hands a bitmap to DisplayBitmapActivity, which shows it and clears it when it closes.
 */
public final class ConfigLock {
    public static Bitmap bitmap;

    private ConfigLock() {
    }
}
