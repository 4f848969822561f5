/*
 * onCreate wires the views and two local broadcast receivers, then fetches the Acc by id with its
 * opera included. bindAcc fills the screen and stores the result in acc, which play, download and
 * both receivers read and treat as absent while null. isCurrent compares acc with
 * PlayerService.playInfo to decide between toggling and starting playback. Download progress
 * arrives as DownloadService broadcasts matched by target path. Both receivers are registered in
 * onCreate and removed in onDestroy.
 */
package com.telnovan.huangmei.mvvm.acc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.couplower.kun.R;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.DownloadService;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.history.ResHistoryActivity;
import com.telnovan.huangmei.mvvm.mscore.MScoreActivity;
import com.telnovan.huangmei.ui.OperaActivity;

import java.util.ArrayList;
import java.util.Arrays;

import cn.jzvd.JZUtils;
import unnamed.AccDownloadDoneTask;
import unnamed.AppFiles;
import unnamed.DialogClickListener;
import unnamed.NotificationSettings;
import unnamed.ToastUtils;

/**
 * Accompaniment screen for the Acc named by the "acc_id" extra: plays it through PlayerService,
 * downloads it to the audio cache (asking first when not on Wi-Fi), shows its lyrics and links to
 * its opera and score.
 */
public final class AccActivity extends KBaseActivity {

	public static final int DEFAULT_CODE = 0;

	/**
	 * Download progress bar (cast to ProgressBar below). It is swapped with tvDownload while a
	 * download runs and again on failure.
	 */
	public View cpb;
	public View llDownloadedInWifi;
	public View tvDownload;
	public Acc acc;
	/**
	 * Backing list shared with lyricAdapter. bindAcc clears and refills it, then notifies the
	 * adapter.
	 */
	public final ArrayList<String> lyrics = new ArrayList<>();
	private ImageView ivPlay;
	private BaseQuickAdapter<String, BaseViewHolder> lyricAdapter;

	private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only reacts while the playing item is this screen's acc. A missing "pause" extra
			// counts as false, so the icon shows playing.
			if (isCurrent()) {
				showPlaying(!intent.getBooleanExtra("pause", false));
			}
		}
	};

	private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Ignores broadcasts until acc is loaded, and any whose "path" differs from this acc's
			// audio path, so progress of other downloads never touches this screen.
			if (acc == null || !AppFiles.getAudioPath(fileName(acc)).equals(intent.getStringExtra("path"))) {
				return;
			}
			// 100 means done and a negative value means failure. Anything else, such as 42, sets
			// the bar to that value. A missing extra reads as 0.
			int progress = intent.getIntExtra("progress", 0);
			if (progress == 100) {
				runOnUiThread(new AccDownloadDoneTask(AccActivity.this));
			} else if (progress < 0) {
				cpb.setVisibility(View.GONE);
				tvDownload.setVisibility(View.VISIBLE);
				ToastUtils.showToast(mContext, getString(R.string.download_failed));
			} else {
				((ProgressBar) cpb).setProgress(progress);
			}
		}
	};

	public static void openAcc(Context context, String objectId, String avatar, ImageView sharedView) {
		Intent intent = new Intent(context, AccActivity.class);
		intent.putExtra("acc_id", objectId);
		intent.putExtra("acc_avatar", avatar);
		// A non-Activity context cannot start an activity in an existing task, so it needs
		// NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		String transitionName = sharedView == null ? null : ViewCompat.getTransitionName(sharedView);
		// The shared-element animation runs only from an Activity and only when sharedView has a
		// non-empty transition name. Otherwise the start is plain.
		if (context instanceof Activity && transitionName != null && !transitionName.isEmpty()) {
			ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
					(Activity) context, sharedView, transitionName);
			context.startActivity(intent, options.toBundle());
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * The download was confirmed (off Wi-Fi): starts it.
	 */
	public static void onDialogConfirm(AccActivity activity) {
		activity.startDownload();
	}

	/**
	 * For example, title "A" and objectId "b1" give "A-b1.mp3". The same name is used for the
	 * local lookup, the download destination and the progress filter, so all three must keep using
	 * this method.
	 */
	public static String fileName(Acc acc) {
		return acc.getTitle() + "-" + acc.getObjectId() + ".mp3";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_acc);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		setTitle(getString(R.string.accompany));
		cpb = findViewById(R.id.cpb);
		llDownloadedInWifi = findViewById(R.id.ll_downloaded_in_wifi);
		tvDownload = findViewById(R.id.tv_download);
		ivPlay = findViewById(R.id.iv_play);
		String avatar = getIntent().getStringExtra("acc_avatar");
		// Shows the caller's avatar before the query returns. bindAcc reloads it when the server's
		// Acc has its own.
		if (avatar != null && !avatar.isEmpty()) {
			Glide.with(this).load(avatar).into((ImageView) findViewById(R.id.iv_acc));
		}
		lyricAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lyric_line, lyrics) {
			@Override
			protected void convert(BaseViewHolder helper, String item) {
				helper.setText(R.id.tv_lyric, item);
			}
		};
		RecyclerView rv = findViewById(R.id.rv_lyrics);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setAdapter(lyricAdapter);
		ivPlay.setOnClickListener(v -> play());
		tvDownload.setOnClickListener(v -> download());
		LocalBroadcastManager.getInstance(this).registerReceiver(playerReceiver, new IntentFilter("hmm_play_pause"));
		LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter(DownloadService.ACTION_PROGRESS));
		String accId = getIntent().getStringExtra("acc_id");
		// A missing id toasts and closes before any query. The receivers registered above are
		// still removed in onDestroy.
		if (accId == null || accId.isEmpty()) {
			ToastUtils.showToast(this, "数据错误");
			finish();
			return;
		}
		BmobQuery<Acc> query = new BmobQuery<>();
		// Asks Bmob to return the opera pointer filled in, so bindAcc can read its title, avatar
		// and id.
		query.include("opera");
		query.getObject(accId, new QueryListener<Acc>() {
			@Override
			public void done(Acc result, BmobException e) {
				// The answer can arrive after the screen started closing, and then nothing is
				// bound.
				if (isFinishing() || isDestroyed()) {
					return;
				}
				if (e != null || result == null) {
					ToastUtils.showToast(mContext, "数据错误");
					return;
				}
				bindAcc(result);
			}
		});
	}

	public void bindAcc(Acc result) {
		acc = result;
		ResHistoryActivity.record("history_list_acc", result);
		((TextView) findViewById(R.id.tv_title)).setText(result.getTitle());
		((TextView) findViewById(R.id.tv_vocal)).setText(result.getVocalString());
		((TextView) findViewById(R.id.tv_duration)).setText(result.getDuration());
		((TextView) findViewById(R.id.tv_desc)).setText(result.getDesc());
		if (result.getAvatar() != null && !result.getAvatar().isEmpty()) {
			Glide.with(this).load(result.getAvatar()).into((ImageView) findViewById(R.id.iv_acc));
		}
		Opera opera = result.getOpera();
		TextView tvOpera = findViewById(R.id.tv_opera);
		// Without an opera id, tv_opera keeps its layout text and gets no click listener. An empty
		// opera title falls back to the opera_list string.
		if (opera != null && opera.getObjectId() != null) {
			tvOpera.setText(opera.getKTitle() == null || opera.getKTitle().isEmpty() ? getString(R.string.opera_list) : opera.getKTitle());
			tvOpera.setOnClickListener(v -> OperaActivity.open(mContext, opera.getObjectId(), opera.avatar, null));
		}
		String scoreId = result.getScoreId();
		if (scoreId != null && !scoreId.isEmpty()) {
			View tvScore = findViewById(R.id.tv_score);
			// tv_score is made visible only here, when a score id exists.
			tvScore.setVisibility(View.VISIBLE);
			tvScore.setOnClickListener(v -> startActivity(new Intent(mContext, MScoreActivity.class).putExtra("MUSIC_SCORE_ID", scoreId)));
		}
		// The lyrics list field is preferred. Otherwise lyricString is split on newlines, so
		// "a\nb" gives two lines. With neither, the list stays empty.
		lyrics.clear();
		if (result.getLyrics() != null && !result.getLyrics().isEmpty()) {
			lyrics.addAll(result.getLyrics());
		} else if (result.getLyricString() != null && !result.getLyricString().isEmpty()) {
			lyrics.addAll(Arrays.asList(result.getLyricString().split("\n")));
		}
		lyricAdapter.notifyDataSetChanged();
		// An already cached file is treated like a finished download, through the same task as
		// progress 100.
		if (!AppFiles.findAudioFile(fileName(result)).isEmpty()) {
			runOnUiThread(new AccDownloadDoneTask(this));
		}
		// The icon shows playing only if this acc is the service's current item and the service
		// reports playing.
		showPlaying(isCurrent() && PlayerService.isPlaying);
	}

	/**
	 * Matches by objectId. It returns false before acc loads, when nothing or something other than
	 * an Acc is current, or when acc has no id.
	 */
	public boolean isCurrent() {
		Object current = PlayerService.playInfo.get("acc");
		return acc != null && current instanceof Acc && acc.getObjectId() != null
				&& acc.getObjectId().equals(((Acc) current).getObjectId());
	}

	public void play() {
		if (acc == null) {
			return;
		}
		Intent intent = new Intent(this, PlayerService.class);
		// For the current item only the pause action is sent. The icon is not changed here and
		// follows playerReceiver instead.
		if (isCurrent()) {
			intent.setAction("action_opera_pause");
			startService(intent);
			return;
		}
		// A cached file wins over the remote url. findAudioFile returns an empty string when
		// nothing is cached.
		String local = AppFiles.findAudioFile(fileName(acc));
		String url = local.isEmpty() ? acc.getUrl() : local;
		if (url == null || url.isEmpty()) {
			ToastUtils.showToast(this, "暂无音频");
			return;
		}
		intent.setAction("action_opera_play");
		intent.putExtra("opera_play_url", url);
		intent.putExtra("acc_info", acc);
		startService(intent);
		// The icon switches before the service confirms, then the notification dialog is offered.
		showPlaying(true);
		NotificationSettings.showNotificationDialog(this);
	}

	public void showPlaying(boolean playing) {
		ivPlay.setImageResource(playing ? R$drawable.ic_pause_white : R$drawable.ic_play_white);
	}

	public void download() {
		if (acc == null || acc.getUrl() == null || acc.getUrl().isEmpty()) {
			ToastUtils.showToast(this, "暂无音频");
			return;
		}
		// On Wi-Fi the download starts at once. Otherwise a dialog asks first, and its cancel
		// button does nothing.
		if (JZUtils.isWifiConnected(this)) {
			startDownload();
			return;
		}
		new AlertDialog.Builder(this)
				.setMessage(R.string.download_not_wifi)
				.setNegativeButton(R.string.cancel, null)
				.setPositiveButton(R.string.confirm, new DialogClickListener(this, 0))
				.show();
	}

	/**
	 * Needs a loaded acc with a url, which download() checks before either path leads here.
	 */
	public void startDownload() {
		tvDownload.setVisibility(View.GONE);
		cpb.setVisibility(View.VISIBLE);
		DownloadService.start(this, acc.getUrl(), AppFiles.getAudioPath(fileName(acc)), false);
	}

	@Override
	protected void onDestroy() {
		// Both receivers are removed before super so no broadcast reaches a destroyed screen.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(playerReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}
}
