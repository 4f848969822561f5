package unnamed;

public abstract class ObjectPools {
    /**
     * Shared handler, created once when the class is loaded.
     */
    public static final ActionHandler POOL_10 = new ActionHandler(10);
}
