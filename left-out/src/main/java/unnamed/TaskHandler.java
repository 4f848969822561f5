/*
 * Handles messages by a branch picked from the type fixed at construction, casting target to the
 * object that branch works on. Type 0 finishes an activity on a timeout message, and type 1 drains
 * queued broadcasts to their receivers. Type 4, which the ShareHolder constructor sets, continues
 * or ends a share, and type 5 hands an image-load result to a callback. Every other type schedules
 * loading work on one of two executors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.connect.common.AssistActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class TaskHandler extends Handler {


	public TaskHandler( ContextWrapper contextWrapper,  int version) {
		super();
		this.type = version;
		this.target = contextWrapper;
	}
	public final int type;
	public final Object target;


	public TaskHandler(Object obj, Looper looper,  int version) {
		super(looper);
		this.type = version;
		this.target = obj;
	}

	 public TaskHandler(Looper looper, ShareHolder shareHolder) {
        super(looper);
        this.type = 4;
        this.target = shareHolder;
    }

	@Override
	public final void handleMessage(Message message) {
		int version = this.type;
		// type and target are final, so an instance always takes the same branch, and target must
		// already be the class that branch casts to.
		switch (version) {
        case 0:
            final int resultCode = 0;
            final AssistActivity assistActivity = (AssistActivity)target;
            // Message 0 finishes the activity only while it is not already finishing; any other
            // what is dropped without reaching super.
            if (message.what == resultCode && !assistActivity.isFinishing()) {
                OpenSdkLogger.logWarn("openSDK_LOG.AssistActivity", "-->finish by timeout");
                assistActivity.finish();
                return;
            }
            return;
			case 1:
				if ((message.what == 1)) {
					final BroadcastDispatcher dispatcher = (BroadcastDispatcher)target;
					// Repeats until the pending list is empty. Each pass copies and clears the
					// list while holding the receivers map lock, then calls the receivers outside
					// the lock, so broadcasts queued during onReceive are handled by the next
					// pass.
					while (true) {
						int size;
						PendingBroadcast[] array;
						synchronized ((HashMap) dispatcher.receivers) {
							size = ((ArrayList) dispatcher.pendingBroadcasts).size();
							if (size <= 0) {
								break;
							}
							array = new PendingBroadcast[size];
							((ArrayList) dispatcher.pendingBroadcasts).toArray(array);
							((ArrayList) dispatcher.pendingBroadcasts).clear();
						}
						for (int i = 0; i < size; ++i) {
                            final PendingBroadcast pendingBroadcast = array[i];
                            for (int size2 = ((ArrayList) pendingBroadcast.receivers).size(), j = 0; j < size2; j++) {
								final ReceiverEntry receiverEntry = (ReceiverEntry) ((ArrayList) pendingBroadcast.receivers).get(j);
								// Entries flagged removed stay in the list but are skipped.
								if (!receiverEntry.removed) {
									receiverEntry.receiver.onReceive((Context)dispatcher.context, (Intent) pendingBroadcast.intent);
								}
							}
						}
					}
					return;
				}
				super.handleMessage(message);
				return;
			case 4:
				ShareHolder holder = (ShareHolder)target;
            int what3 = message.what;
            // 101 carries the image path list in obj, stores it in the share params under
            // imageLocalUrlArray and starts the share; 102 passes arg1 to sendResult with no data.
            if (what3 == 101) {;
                ArrayList list2 = (ArrayList)message.obj;
                ShareRequest request2 = (ShareRequest)holder.request;
                Bundle params = (Bundle)holder.params;
                CallbackListener listener2 = (CallbackListener)holder.listener;
                params.putStringArrayList("imageLocalUrlArray", list2);
                request2.share((Activity)holder.activity, params, listener2);
                return;
            }
            if (what3 == 102) {
                holder.sendResult(message.arg1, null);
                return;
            }
            super.handleMessage(message);
				return;
			case 5:

            OpenSdkLogger.logDebug("AsynLoadImg", "handleMessage:" + message.arg1);
				final int arg1 = message.arg1;
				final ImageDownloadTask asynLoadImgBtn = (ImageDownloadTask)target;
				ShareImageCallback callback = (ShareImageCallback) asynLoadImgBtn.callback;
            // arg1 is the result code: only 0 carries a URL string in obj, and any other code is
            // delivered with a null URL.
            if (arg1 == 0) {
					String url = (String)message.obj;
					callback.deliver(arg1, url);
			} else {
					callback.deliver(arg1, null);
			}

				return;
			default:
				ShareImageCallback b4Listener = (ShareImageCallback)target;
            final int what4 = message.what;
            Context appCtx2;
            // 1000 queues LoadRunnable(…, 0) on the UI executor and 1001 queues LoadRunnable(…, 1)
            // on the work executor, each only when SdkUtils.isContextReady accepts the shared app
            // context.
            if (what4 != 1000) {
					if (what4 == 1001) {
						appCtx2 = AppContextHolder.appContext;
						Context defaultContext = appCtx2 != null ? appCtx2 : null;
						if (SdkUtils.isContextReady(defaultContext)) {
							((TaskExecutor) b4Listener.workExecutor).execute(new LoadRunnable(b4Listener, 1));
						}
					}
            } else {
					appCtx2 = AppContextHolder.appContext;
					Context defaultContext2 = appCtx2 != null ? appCtx2 : null;
					if (SdkUtils.isContextReady(defaultContext2)) {
						((TaskExecutor) b4Listener.uiExecutor).execute(new LoadRunnable(b4Listener, 0));
					}
				}

				// Unlike the other branches, this one passes every message on to super, even after
				// handling it.
				super.handleMessage(message);
				return;
		}

	}
}
