/*
 * Exposes one shared static ConstantHolder instance, constructed with the value 29.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final ConstantHolder defaultValue = new ConstantHolder(29);
}
