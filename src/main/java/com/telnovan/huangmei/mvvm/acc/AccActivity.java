package com.telnovan.huangmei.mvvm.acc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.telnovan.huangmei.framework.KBaseActivity;

/**
 * Accompaniment screen for the Acc named by the "acc_id" extra.
 */
public final class AccActivity extends KBaseActivity {

	public static final int DEFAULT_CODE = 0;

	public View cpb;
	public View llDownloadedInWifi;
	public View tvDownload;

	public static void openAcc(Context context, String objectId, String avatar, ImageView sharedView) {
		Intent intent = new Intent(context, AccActivity.class);
		intent.putExtra("acc_id", objectId);
		intent.putExtra("acc_avatar", avatar);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		String transitionName = sharedView == null ? null : ViewCompat.getTransitionName(sharedView);
		if (context instanceof Activity && transitionName != null && !transitionName.isEmpty()) {
			ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
					(Activity) context, sharedView, transitionName);
			context.startActivity(intent, options.toBundle());
		} else {
			context.startActivity(intent);
		}
	}

	public static void onDialogConfirm(AccActivity activity) {
	}
}
