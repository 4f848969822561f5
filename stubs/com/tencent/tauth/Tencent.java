// Stand-in for the Tencent QQ open SDK (com.tencent.tauth.Tencent): QQ is a host app that this
// machine lacks, so it is not rebuilt. A share hands the bundle's local image, or its title, summary
// and link, to the QQ app when one is installed, and otherwise reports an error to the listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class Tencent {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (appId == null || appId.isEmpty()
                || activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE) == null) {
            listener.onError(new UiError(-6, "QQ is not installed", null));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(QQ_PACKAGE);
        String image = params.getString("imageLocalUrl");
        if (image != null) {
            send.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(image)));
        } else {
            StringBuilder text = new StringBuilder();
            for (String key : new String[]{"title", "summary", "targetUrl", "imageUrl"}) {
                String value = params.getString(key);
                if (value != null && !value.isEmpty()) {
                    text.append(text.length() == 0 ? "" : "\n").append(value);
                }
            }
            send.setType("text/plain").putExtra(Intent.EXTRA_TEXT, text.toString());
        }
        activity.startActivity(send);
        listener.onComplete(null);
    }
}
