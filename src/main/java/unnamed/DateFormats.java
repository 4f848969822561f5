/*
 * Holds one shared year-month-day format for the China locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    /**
     * SimpleDateFormat is not thread-safe, so two threads must not use it at once.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private DateFormats() {
    }
}
