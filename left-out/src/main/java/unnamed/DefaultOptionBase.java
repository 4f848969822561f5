/*
 * Holds one shared constant, NONE, set to zero in a static initializer.
 */
package unnamed;

public abstract class DefaultOptionBase extends OptionBase {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
