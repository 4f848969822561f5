/*
 * Wraps a list of items tied to a source so they can be used in a for-each loop. Iteration goes
 * straight through the list's own iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemIterable implements Iterable {
    public final ArrayList items;
    public final ParentActivitySource source;


    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    public ItemIterable(ParentActivitySource source) {
        this.source = source;
        // The list starts empty, so iterating before anything is added yields nothing.
        this.items = new ArrayList();
    }
}
