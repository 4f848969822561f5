package unnamed;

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
}
