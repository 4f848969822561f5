package unnamed;

import com.telnovan.huangmei.entity.News;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparators chosen by type: 0 orders downloaded audio files by name, 2 puts the newest news first
 * by their "yyyy-MM-dd HH:mm" datetime (missing dates last).
 */
public final class NewsDateComparator implements Comparator<Object> {
    public final int type;

    public NewsDateComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (type) {
            case 0:
                return ComparisonsKt.compareValues(((AudioCacheItem) a).name, ((AudioCacheItem) b).name);
            case 2: {
                String first = ((News) a).datetime == null ? "" : ((News) a).datetime;
                String second = ((News) b).datetime == null ? "" : ((News) b).datetime;
                return second.compareTo(first);
            }
            default:
                return 0;
        }
    }
}
