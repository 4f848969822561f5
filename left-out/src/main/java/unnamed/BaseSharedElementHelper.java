/*
 * Declares an empty abstract subclass of SharedElementHelper with no members.
 */
package unnamed;

public abstract class BaseSharedElementHelper extends SharedElementHelper {}
