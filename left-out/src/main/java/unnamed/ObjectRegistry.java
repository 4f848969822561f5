/*
 * Keeps a HashMap index from key to entry so getEntry is a hash lookup; remove clears the key from
 * both the parent map and the index.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectRegistry extends LinkedEntryMap {

    public final HashMap entries = new HashMap<>();

    @Override
    public final MapEntry getEntry(Object obj) {
        return (MapEntry) this.entries.get(obj);
    }

    @Override
    public final Object remove(Object obj) {
        Object removed = super.remove(obj);
        this.entries.remove(obj);
        return removed;
    }
}
