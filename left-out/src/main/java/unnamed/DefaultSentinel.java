/*
 * Concrete final subclass of BaseSentinel that adds no members of its own.
 */
package unnamed;

public final class DefaultSentinel extends BaseSentinel {}
