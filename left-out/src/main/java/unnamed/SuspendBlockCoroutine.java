/*
 * Coroutine state machine that runs a suspending block once. At label 0 it calls the block with
 * the receiver and itself as continuation. At label 1 it returns the value it was resumed with.
 * Any other label reports an error and returns null.
 */
package unnamed;

public final class SuspendBlockCoroutine extends ContinuationImpl {

	private int label;
	final Object receiver;
	final SuspendFunction2 block;

	public SuspendBlockCoroutine(Continuation completion, CoroutineContext context,
			SuspendFunction2 block, Object receiver) {
		super(completion, context);
		this.block = block;
		this.receiver = receiver;
	}

	@Override
	public Object invokeSuspend(Object obj) {
		int i = this.label;
		if (i == 0) {
			// The label advances before the block runs, so resuming later goes to the label-1
			// branch.
			this.label = 1;
			PackageVersions.checkResult(obj);
			SuspendFunction2 function2 = this.block;
			AppUtils.ensureFunction(function2);
			return function2.invoke(this.receiver, this);
		} else if (i != 1) {
			LogUtil.reportError("This coroutine had already completed");
			return null;
		} else {
			this.label = 2;
			PackageVersions.checkResult(obj);
			return obj;
		}
	}
}
