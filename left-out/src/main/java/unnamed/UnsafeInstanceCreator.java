/*
 * Creates instances of a class without running any constructor, through Unsafe.allocateInstance,
 * so fields keep their default values. The first construction reads the shared Unsafe object by
 * reflection from its theUnsafe field and caches it in a static. Any reflection or allocation
 * failure is passed to LogUtil.rethrow.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeInstanceCreator implements InstanceFactory {
    public static Unsafe unsafe;
    public final Class clazz;

    public UnsafeInstanceCreator(Class clazz) {
        if (unsafe == null) {
            Field field;
            try {
                field = Unsafe.class.getDeclaredField("theUnsafe");
            } catch (NoSuchFieldException e) {
                LogUtil.rethrow(e);
                throw null;
            }

            field.setAccessible(true);
            try {
                unsafe = (Unsafe) field.get(null);
            } catch (IllegalAccessException e) {
                LogUtil.rethrow(e);
                throw null;
            }
        }

        this.clazz = clazz;
    }

    @Override
    public final Object newInstance() {
        try {
            Class clazz = this.clazz;
            return clazz.cast(unsafe.allocateInstance(clazz));
        } catch (InstantiationException e) {
            LogUtil.rethrow(e);
            return null;
        }
    }
}
