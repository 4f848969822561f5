/*
 * Runs when one child finishes and moves on through the owner's remaining children, attaching a
 * fresh copy of itself to each child's upstream job in turn. Once no child accepts the handler,
 * the owner's finishing state is finalized with the stored value and completion processing runs.
 */
package unnamed;

public final class RetryChainCallback extends CompletionNode {
    public final JobBase owner;
    public final ErrorForwardingSubscriber source;
    public final FinishingState target;
    public final Object value;

    public RetryChainCallback(JobBase owner, FinishingState target, ErrorForwardingSubscriber source, Object value) {
        this.owner = owner;
        this.target = target;
        this.source = source;
        this.value = value;
    }

    @Override
    public final void onError(Throwable e) {
        ErrorForwardingSubscriber child = JobBase.nextChild(source);
        JobBase owner = this.owner;
        FinishingState target = this.target;
        Object value = this.value;
        // Hand off to the next child that takes the handler; finish the owner once none is left
        if (child != null) {
            do {
                // A handle other than NoOpHandle.INSTANCE means the copy is attached and will call
                // onError again later, so this call stops here without finalizing the owner.
                if (JobHandles.attachHandler(child.upstream, false, new RetryChainCallback(owner, target, child, value), 1) != NoOpHandle.INSTANCE) {
                    return;
                }
            } while ((child = JobBase.nextChild(child)) != null);
        }
        owner.afterCompletion(owner.finalizeState(target, value));
    }
}
