/*
 * Wraps a single tc value in a final field set at construction.
 */
package unnamed;

public final class DataHolder {
    public final tc state;

    public DataHolder(tc data) {
        state = data;
    }
}
