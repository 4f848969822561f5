/*
 * Cancels the scope context's job when the lifecycle ends. This happens at once if the lifecycle
 * is already DESTROYED at construction. Otherwise it happens on the first notified state change
 * whose state compares at or below DESTROYED, when the observer also removes itself from the
 * lifecycle.
 */
package unnamed;

public final class LifecycleScopeObserver implements StateObserver, ScopeProvider {
    public final LifecycleBase lifecycle;
    public final ScopeContext kind;

    public LifecycleScopeObserver(LifecycleBase lifecycle, ScopeContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.kind = coroutineContext;
        if (((LifecycleStateHolder) lifecycle).state == LifecycleState.DESTROYED) {
            JobUtils.cancel(coroutineContext, null);
        }
    }

    @Override
    public final void onStateChanged(LifecycleHost source, LifecycleEventType event) {
        LifecycleBase lifecycle = this.lifecycle;
        if (((LifecycleStateHolder) lifecycle).state.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            JobUtils.cancel(this.kind, null);
        }
    }

    @Override
    public final ScopeContext getContext() {
        return this.kind;
    }
}
