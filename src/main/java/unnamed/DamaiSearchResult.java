/*
 * Gson fills these classes by matching JSON keys to the field names as written.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the damai show search.
 */
public final class DamaiSearchResult {
    public PageData pageData;

    public static final class PageData {
        /**
         * Starts as an empty list, so it stays empty when the JSON lacks this key.
         */
        public List<DamaiShow> resultData = new ArrayList<>();
        public int totalResults;
        public int currentPage;
    }

    public static final class DamaiShow {
        public String projectid;
        public String name;
        public String venue;
        public String cityname;
        public String showtime;
        public String price_str;
        public String verticalPic;
        public String actors;
        public String categoryname;
    }
}
