package unnamed;

/**
 * The key under which a gathered news title is kept: the title without blanks, "" for none.
 */
public final class TitleKeyUtils {

    private TitleKeyUtils() {
    }

    public static String makeKey(String title) {
        return title == null ? "" : title.replaceAll("\\s", "");
    }
}
