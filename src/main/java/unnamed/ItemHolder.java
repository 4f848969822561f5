/*
 * Holds one mutable list of arbitrary objects, created empty with the holder.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public final ArrayList<Object> mList = new ArrayList<>();
}
