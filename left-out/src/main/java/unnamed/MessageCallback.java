/*
 * Handles Handler messages for one of two targets, chosen by kind. With kind 0, a
 * RequestDispatcher starts or cancels a LoadRequest; with any other kind, a ResultDispatcher
 * finishes a PendingTask. Returning true marks the message as handled, so the Handler's own
 * handleMessage is skipped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public MessageCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        int kind = this.kind;
        boolean z = true;
        switch (kind) {
            case 0: {
                RequestDispatcher requestDispatcher = (RequestDispatcher) this.target;
                int what = message.what;
                // Only what 1 returns true; what 2 cancels the request but still returns false, as
                // does any other code.
                if (what == 1) {
                    requestDispatcher.handleRequest((LoadRequest) message.obj);
                } else {
                    if (what == 2) {
                        requestDispatcher.loader.cancel((LoadRequest) message.obj);
                    }
                    z = false;
                }
                return z;
            }
            default:
                if (message.what != 0) {
                    z = false;
                } else {
                    ResultDispatcher resultDispatcher = (ResultDispatcher) this.target;
                    PendingTask pendingTask = (PendingTask) message.obj;
                    synchronized (resultDispatcher.lock) {
                        // Under the dispatcher's lock, a task is finished with code 2 only if it
                        // is still the current or queued one; a stale message for another task is
                        // ignored but still returns true.
                        if ((PendingTask) resultDispatcher.current == pendingTask || (PendingTask) resultDispatcher.queued == pendingTask) {
                            resultDispatcher.finish(pendingTask, 2);
                        }
                    }
                }
                return z;
        }
    }
}
