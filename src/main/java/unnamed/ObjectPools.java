/*
 * Holds one NewsSearchClient, created when the class loads.
 */
package unnamed;

public abstract class ObjectPools {
    public static final NewsSearchClient POOL_10 = new NewsSearchClient();
}
