/*
 * Pairs a ResultSource with a mutable list of items that starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultHolder {
    public final ResultSource source;
    public final ArrayList items;

    public ResultHolder(ResultSource source) {
        this.source = source;
        this.items = new ArrayList();
    }

}
