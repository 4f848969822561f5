/*
 * Mutable holder for a RecyclerView, start and end positions, an offset and a pending flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollState {
        public RecyclerView recyclerView;

        public int startPosition;

        public int endPosition;

        public int scrollOffset;

        public boolean isPending;
    }
