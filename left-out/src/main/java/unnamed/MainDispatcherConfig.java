/*
 * Holds a zero constant. In its static initializer it reads the delay property, then looks up
 * either the delay executor or the default and main dispatchers, with a null main dispatcher again
 * leading to the delay executor.
 */
package unnamed;

public abstract class MainDispatcherConfig {
    public static final int missingValue;

    // Picks the delay source depending on the kotlinx.coroutines.main.delay property.
    static {
        missingValue = 0;
        int propsFlag = SystemPropsHolder.INIT_FLAG;
        String delayProperty = null;
        // A security manager may refuse the read; the property is then treated as absent.
        try {
            delayProperty = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // An absent property, or any value other than "true" in any case, takes the first branch.
        if (delayProperty != null ? !Boolean.parseBoolean(delayProperty) : true) {
            DelayExecutor executor = DelayExecutor.INSTANCE;
        } else {
            DispatcherBase defaultDispatcher = DispatcherHolder.DEFAULT;
            MainDispatcherBase mainDispatcher = MainDispatcherHolder.dispatcher;
            MainDispatcherBase immediate = mainDispatcher != null ? mainDispatcher.immediate : null;
            if (mainDispatcher == null) {
                DelayExecutor fallback = DelayExecutor.INSTANCE;
            }
        }
    }
}
