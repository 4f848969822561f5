package unnamed;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class AppUtils3 {

    private AppUtils3() {
    }

    /**
     * A "yyyy-MM-dd HH:mm" time as milliseconds; a time that doesn't parse gives the current time.
     */
    public static long toTimeStamp(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Writes bitmap as a JPEG into the app's picture folder (before API 29, with the storage
     * permission); false when it can't be written.
     */
    public static boolean saveBitmapToStorage(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(AppFiles.getImagePath(System.currentTimeMillis() + ".jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
