/*
 * Turns a binding error message into an IllegalArgumentException, so fail never returns normally.
 */
package unnamed;

public final class BindingErrors {
    private BindingErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
