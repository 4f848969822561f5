/*
 * Array map that caches its hash code. hashCode computes it once from the superclass and keeps it.
 * The put, putAll, setValueAt, removeAt and clear overrides each reset the cache to 0 before
 * changing contents. A map whose real hash is 0 is recomputed on every call.
 */
package unnamed;

public final class HashCachingArrayMap extends ArrayMapBase {
    public int cachedHash;

    public HashCachingArrayMap(int i) {
        super(i);
    }

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final void putAll(ArrayMapBase map) {
        this.cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public final Object removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public final Object setValueAt(int i, Object obj) {
        this.cachedHash = 0;
        return super.setValueAt(i, obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHash = 0;
        return super.put(obj, obj2);
    }
}
