/*
 * Continuation state machine that runs a two-argument suspend block once with the stored receiver
 * and then hands back its result. label moves from 0 to 1 to 2. A further resume goes to
 * LogUtil.throwIllegalState.
 */
package unnamed;

public final class InlinedCoroutine extends ContinuationBase {

    final SuspendFunction2 block;
    final Object receiver;
    private int label;

    public InlinedCoroutine(Continuation completion, SuspendFunction2 block, Object receiver) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
        completion.getClass();
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                // label advances before the call so that, if the block suspends, the later resume
                // enters case 1 and returns the value it was resumed with.
                this.label = 1;
                ResultChecks.checkResult(result);
                this.block.getClass();
                SuspendFunction2 block2 = this.block;
                AppContextHolder.checkFunction(block2);
                return block2.invoke(this.receiver, this);
            case 1:
                this.label = 2;
                ResultChecks.checkResult(result);
                return result;
            default:
                LogUtil.throwIllegalState("This coroutine had already completed");
                return null;
        }
    }
}
