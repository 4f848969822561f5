/*
 * A coroutine-context element that stands for itself alone under its key. Lookup and removal match
 * only that key. Adding another context folds that context onto this element.
 */
package unnamed;

public abstract class AbstractCoroutineContextElement implements Element {
    public final Key key;

    public AbstractCoroutineContextElement(Key key) {
        this.key = key;
    }

    @Override
    public final Object fold(Object initial, w30 operation) {
        operation.getClass();
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        // Calling getClass() on a null key throws NullPointerException before any comparison is
        // made.
        key.getClass();
        return Kotlin_Utils.areEqual(getKey(), key) ? this : null;
    }

    @Override
    public final Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        key.getClass();
        // Removing this element's own key leaves nothing, so the empty context comes back. Any
        // other key leaves this element unchanged.
        return Kotlin_Utils.areEqual(getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        context.getClass();
        if (context == EmptyCoroutineContext.INSTANCE) {
            return this;
        }
        // The other context is folded with this element as the starting value, and
        // ContextOperation(1) combines each step.
        return (CoroutineContext) context.fold(this, new ContextOperation(1));
    }
}
