/*
 * Declares an empty abstract subclass of RecyclerAdapterHelper with no members.
 */
package unnamed;

public abstract class BaseRecyclerAdapterHelper extends RecyclerAdapterHelper {}
