package unnamed;

public abstract class Constants {
	/**
	 * Single shared handler, built once when the class loads.
	 */
	public static final ActionHandler DEFAULT_HANDLER = new ActionHandler(11);
}
