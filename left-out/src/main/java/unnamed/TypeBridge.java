/*
 * Reports a target class and wraps any object into a BridgedValue.
 */
package unnamed;

public interface TypeBridge {

    Class getTargetClass();

    BridgedValue wrap(Object msgforClient);

}
