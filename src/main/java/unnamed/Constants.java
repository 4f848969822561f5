/*
 * Holds one shared client instance, created when the class is initialised.
 */
package unnamed;

public abstract class Constants {
	public static final KugouClient DEFAULT_HANDLER = new KugouClient();
}
