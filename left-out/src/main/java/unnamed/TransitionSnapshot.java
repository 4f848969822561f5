/*
 * Pairs a view with a map of named values captured for it, comparing snapshots by view identity
 * and map contents, and prints both as a multi-line debug string.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class TransitionSnapshot {
    public final HashMap<String, Object> values = new HashMap<>();
    public final ArrayList<Object> trackedTargets = new ArrayList<>();
    public final View view;

    public TransitionSnapshot(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransitionSnapshot) {
            TransitionSnapshot otherTransition = (TransitionSnapshot) other;
            View otherView = otherTransition.view;
            // Views are compared by reference, while the value maps are compared by entry
            // equality.
            return this.view == otherView && this.values.equals(otherTransition.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies the view hash by 31 and adds the map hash, so snapshots that are equal hash
        // alike.
        int viewHash = view.hashCode() * 31;
        return values.hashCode() + viewHash;
    }

    @Override
    public final String toString() {

        String newline = CallUtils.builderOf("TransitionValues@" + Integer.toHexString(hashCode()) + ":\n", "    view = ").append(view).append("\n").toString();
        String s = newline.concat("    values:");
        for (String string : values.keySet()) {
            // Each map entry is appended on its own indented line after the header.
            s += "    " + string + ": " + values.get(string) + "\n";
        }
        return s;
    }
}
