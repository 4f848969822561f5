package com.telnovan.huangmei.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.telnovan.huangmei.framework.KBaseActivity;

public class OperaActivity extends KBaseActivity {
    public View revealView;

    public static KBaseActivity contextOf(OperaActivity activity) {
        return activity.mContext;
    }

    /**
     * Opens an opera by its id; the avatar shows until the opera loads, and the shared view, if
     * given, scales up into the new screen.
     */
    public static void open(Context context, String objectId, String avatar, View shared) {
        Intent intent = new Intent(context, OperaActivity.class);
        intent.putExtra("opera_id", objectId);
        if (avatar != null) {
            intent.putExtra("opera_avatar", avatar);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (shared == null) {
            context.startActivity(intent);
        } else {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(shared, 0, 0, shared.getWidth(), shared.getHeight());
            context.startActivity(intent, options.toBundle());
        }
    }
}
