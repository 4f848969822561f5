/*
 * Base for an upload job run as a Runnable: run starts the session and asks the client's owner, a
 * CachedTokenRequester, to process spec with an OpenSdkLogger callback bound to this task. Any
 * exception becomes a -10 failure passed to onResult. Work is split into items walked by index,
 * which getCurrentItem and advanceItem read and move under the task's lock. After a failed call,
 * shouldRetry decides whether execute runs again, and onResult cancels the session and the pending
 * call before reporting through retrySpec.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class UploadTask implements Runnable {

    public final UploadConfig config;
    public final byte[] body;
    public final BroadcastDispatcher lock;
    public final ByteSlice client;
    public final String tag;
    public final ClipUploadTask spec;
    public final ClipUploadTask retrySpec;
    public final String name;
    public final String key;
    public ArrayList items;
    public int index;
    public UploadSession2 session;
    public PendingCall pendingCall;


    public UploadTask(UploadConfig uploadConfig, byte[] bytes, String name, String key, ClipUploadTask clipUploadTask, ByteSlice invocationExecutor, String str3, ClipUploadTask clipUploadTask2) {
        this.config = uploadConfig;
        this.body = bytes;
        // A null name is stored as "?", so name is never null.
        this.name = name == null ? "?" : name;
        this.key = key;
        this.spec = clipUploadTask;
        this.lock = new BroadcastDispatcher(6);
        this.client = invocationExecutor;
        this.tag = str3;
        this.retrySpec = clipUploadTask2;
        // resetState calls the abstract getUrl while this constructor runs, before any subclass
        // field is assigned, so overrides can only rely on fields set above.
        this.resetState();
    }

	public abstract void execute() ;

	public abstract String getUrl() ;

    public void onResult(CallResult callResult, JSONObject response) {
        final Cancelable session = this.session;
        if (session != null) {
            session.cancel();
        }
		Cancelable pending = this.pendingCall;
		if (pending != null) {
			pending.cancel();
		}

        if (this.pendingCall != null && this.session != null) {
            this.session.detach(this.pendingCall);
        }

        if ((retrySpec != null)) {
            UploadSession2 currentSession = this.session;
            String key = this.key;
            ClipUploadTask spec = retrySpec;
            int type = spec.type;
            // Type 27 specs carry a byte array payload and every other type an UploadConfig; both
            // are reported with the key, result, response and session.
            switch (type) {
                case 27:
                    MultiCallbackHandler.reportResult((String) spec.action,key,   (byte[]) spec.payload, callResult, response, currentSession,(Callback2) spec.listener);
                    break;
                default:
                    MultiCallbackHandler.reportResult((String) spec.action,key, (UploadConfig) spec.payload,callResult, response,  currentSession,(Callback2) spec.listener);
            }
        }
    }

	public final UploadPart getCurrentItem() {
		if (this.items == null) {
			return null;
		}
		synchronized (this) {
			return index < items.size() ? ((UploadPart) items.get(index)) : null;
		}
	}

	public final UploadPart getFirstItem() {
		return (this.items == null || this.items.size() == 0 ) ? null : ((UploadPart) items.get(0));
	}

	public void resetState() {
		this.index = 0;
		this.session = new UploadSession2(getUrl());
	}

	public int getMaxRetries() {
		return 0;
	}

	public boolean canRetry() {
		return true;
	}

	public boolean advanceItem() {
		if (items == null) {
			return false;
		}

		synchronized (this) {
			// The cursor moves only when another item follows: with three items, index 2 stays 2
			// and the method returns false.
			if (index + 1 < items.size()) {
				++index;
				return true;
			}
			return false;
		}
	}

	public boolean shouldRetry(CallResult callResult) {
		if (callResult == null)
			return false;
		final String localizedMessage = callResult.message;
		final int errorCode = callResult.code;

		if (callResult.isCancelled()) {
			return false;
		}
		// Unless the call timed out, or the code is 701, or the message names a missing uploadId
		// with code 612 or unconfigured transfer acceleration, these codes end the attempt: -2,
		// 100, 301–399, 401–499 except 406, the listed single codes, and -999 to -2. For example,
		// 404 returns false, while 406 or 500 falls through.
		if (!callResult.isTimeout() && errorCode != 701
            && (errorCode != 612 || localizedMessage == null
            || !localizedMessage.contains("no such uploadId"))
            && (localizedMessage == null ? true :
            !localizedMessage.contains("transfer acceleration is not configured on this bucket"))) {
			if (errorCode == -2) {
				return false;
			}
			if (errorCode == 100 || (errorCode > 300 && errorCode < 400)
                || (errorCode > 400 && errorCode < 500 &&  errorCode != 406) || errorCode == 501 || errorCode == 573
                || errorCode == 608 || errorCode == 612 || errorCode == 614
                || errorCode == 616 || errorCode == 619 || errorCode == 630
                || errorCode == 631|| errorCode == 640
                || (errorCode < -1 && errorCode > -1000)) {
				return false;
			}
		}
        this.client.getClass();

        // The outstanding call is cancelled, detached and cleared before any retry, so execute
        // starts with no pending call.
        Cancelable pendingc = this.pendingCall;
		if (pendingc != null) {
			pendingc.cancel();
			this.session.detach(this.pendingCall);
			this.pendingCall = null;
		}

        // 701 and the 612 missing-uploadId error re-run the current item. Any other failure that
        // reaches here retries only if advanceItem finds a next item, and every retry depends on
        // canRetry.
        if (canRetry()
				&& (errorCode == 701 || (errorCode == 612 && localizedMessage != null && localizedMessage.contains("no such uploadId"))
				|| advanceItem())) {
			execute();
			return true;
		}

		return false;
	}

    @Override
    public final void run() {

        try {
            session.start();
            ByteSlice invocationExecutor = this.client;
            CachedTokenRequester provider = (CachedTokenRequester) invocationExecutor.owner;
            provider.requestWithCache(invocationExecutor, this.spec,new OpenSdkLogger(10, this));
        } catch (Exception e) {
            onResult(CallResult.failure(-10, e.getMessage()), null);
        }
    }
}
