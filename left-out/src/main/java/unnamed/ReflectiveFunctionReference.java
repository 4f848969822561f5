/*
 * Function reference constructors that forward to FunctionRef with no receiver unless one is
 * given. The container form takes the owner from ClassRef.javaClass(), so the container must be a
 * ClassRef; it passes flag 0 for a ClassContainer and 1 otherwise.
 */
package unnamed;

public class ReflectiveFunctionReference extends FunctionRef {
    public ReflectiveFunctionReference(int arity, DeclarationContainer container, String name, String signature) {
        super(arity, CallableRef.NO_RECEIVER, ((ClassRef) container).javaClass(), name, signature, !(container instanceof ClassContainer) ? 1 : 0);
    }

    public ReflectiveFunctionReference(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, CallableRef.NO_RECEIVER, owner, name, signature, flags);
    }

    public ReflectiveFunctionReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
