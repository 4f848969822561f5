/*
 * Links a child to its parent job in both directions: retry checks ask the attached job, and
 * errors report that job to the upstream job.
 */
package unnamed;

public final class ErrorForwardingSubscriber extends CancellingNode implements ChildLink {
    public final JobBase upstream;

    public ErrorForwardingSubscriber(JobBase upstream) {
        this.upstream = upstream;
    }

    @Override
    public final boolean isRetryable(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final void onError(Throwable e) {
        upstream.parentCancelled(getJob());
    }
}
