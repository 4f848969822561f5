/*
 * Plain data for one cached audio file: its name, a size text for display and the raw byte count.
 */
package unnamed;

public final class AudioCacheItem {
    public String name;
    public String sizeText;
    public long bytes;
}
