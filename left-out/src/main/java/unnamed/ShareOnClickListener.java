/*
 * Handles a dialog button click. It builds request parameters from the helper's auth token and
 * stored platform settings and, when the activity is still alive, submits an asynchronous request.
 * It then dismisses the dialog and passes the original params to the listener. The request runs on
 * a shared executor, so the dialog closes and the callback fires without waiting for it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

public final class ShareOnClickListener extends DialogButtonListener {
    public final QzoneShareHelper dialogHolder;
    public final CallbackListener listener;
    public final JSONObject params;


    public ShareOnClickListener(QzoneShareHelper dialogHolder, Dialog dialog, CallbackListener listener, JSONObject params) {
        super(dialog);
        this.dialogHolder = dialogHolder;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public final void onClick(View view) {
        ShareApi api = this.dialogHolder.api;
        Bundle bundle = new Bundle();
        bundle.putString("appid", "QQ_APP_ID_PLACEHOLDER");
        // Key fields are added only while the session is valid. An expired token still sends its
        // openId below if it has one.
        if (((AuthToken)api.token).isSessionValid()) {
            bundle.putString("keystr", ((AuthToken)api.token).accessToken);
            bundle.putString("keytype", "0x80");
        }

        String openId = ((AuthToken)api.token).openId;
        if (openId != null) {
            bundle.putString("hopenid", openId);
        }

        bundle.putString("platform", "androidqz");
        Context context = AppContextHolder.context;
        SharedPreferences prefs = (context != null ? context : null).getSharedPreferences("pfStore", 0);
        // When the desktop flag is set, pf is built from four static values joined by dashes.
        // Otherwise the value saved in pfStore is used, with a built-in default.
        if (ShareRequestBase.fromDesktop) {
            bundle.putString("pf", "desktop_m_qq-" + ShareRequestBase.channel + "-android-" + ShareRequestBase.version + "-" + ShareRequestBase.variant);
        } else {
            bundle.putString("pf", prefs.getString("pf", "openmobile_android"));
        }

        bundle.putString("sdkv", "3.5.3.lite");
        bundle.putString("sdkp", "a");
        // The activity is held by reference and may already be gone. In that case no request is
        // sent, but the dialog is still closed and the listener still runs.
        if (api.activityRef != null) {
            Activity activity = (Activity)api.activityRef.get();
            if (activity != null) {
                OpenSdkLogger.logInfo("openSDK_LOG.HttpUtils", "OpenApi requestAsync");
                ApiRequestTask task = new ApiRequestTask((AuthToken)api.token, activity, bundle, 3, false);

                // If the executor rejects the task, the exception is ignored and the click carries
                // on.
                try {
                    SdkThreads.executor.execute(task);
                } catch (RejectedExecutionException e) {
                }
            }
        }

        if (this.dialog.isShowing()) {
           this.dialog.dismiss();
        }

        // The listener receives the params given at construction, not the server's response.
        if (this.listener != null) {
            this.listener.onComplete(this.params);
        }

    }
}
