/*
 * Returns the external media directories that the Context reports.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public abstract class StorageUtils {
    public static File[] externalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
