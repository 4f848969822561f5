/*
 * Stores a from-type, a to-type and a Serializer together in final fields set once by the
 * constructor.
 */
package unnamed;

public final class TypeBinding {
    public final Class<?> fromType;
    public final Class<?> toType;
    public final Serializer serializer;

    public TypeBinding(Class<?> fromType, Class<?> toType, Serializer serializer) {
        this.fromType = fromType;
        this.toType = toType;
        this.serializer = serializer;
    }
}
