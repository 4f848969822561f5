/*
 * Loads one opera by id from Bmob and binds its text, pictures and lyrics, then works as a remote
 * for PlayerService. Taps and seek-bar drags go out as service intents, and the service's local
 * broadcasts come back to update the play icon, seek bar and time. A second local receiver follows
 * DownloadService progress for this opera's cache path. It records finished downloads in the Paper
 * "operas_cache" list and completes a ringtone request that had to wait for the download. Most
 * actions do nothing until bindOpera has set opera, and both receivers are registered in onCreate
 * and unregistered in onDestroy.
 */
package com.telnovan.huangmei.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityOptionsCompat;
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
import com.telnovan.huangmei.mvvm.opera.CachedOperasActivity;
import com.telnovan.huangmei.wxapi.WXShareCenter;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Arrays;

import cn.jzvd.JZUtils;
import io.paperdb.Paper;
import unnamed.AppFiles;
import unnamed.AppUtils;
import unnamed.NotificationSettings;
import unnamed.OperaRevealTask;
import unnamed.ShareListener;
import unnamed.ToastUtils;

/**
 * One opera (唱段): its header, title and artist, the player bar that drives PlayerService, and its
 * lyrics. The "opera_avatar" extra shows until the opera named by "opera_id" loads.
 */
public class OperaActivity extends KBaseActivity {
    /**
     * The player bar; bindOpera posts an OperaRevealTask on it once the opera is bound.
     */
    public View revealView;
    public Opera opera;
    /**
     * Lyric lines backing lyricAdapter; bindOpera clears and refills it for each loaded opera.
     */
    public final ArrayList<String> lyrics = new ArrayList<>();
    private ImageView ivPlay;
    private SeekBar seekBar;
    private TextView tvTime;
    private BaseQuickAdapter<String, BaseViewHolder> lyricAdapter;
    /**
     * Set when a ringtone was requested before the audio was cached. The download receiver clears
     * it on completion or failure, so a later download of the same file does not change the
     * ringtone again.
     */
    private boolean ringtonePending;

    private final BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Player broadcasts describe whatever the service holds, so they are dropped unless
            // that is this screen's opera; otherwise another opera's progress would move this seek
            // bar.
            if (!isCurrent()) {
                return;
            }
            if ("hmm_play_pause".equals(intent.getAction())) {
                // A "pause" extra of true shows the play icon; a missing extra counts as playing.
                showPlaying(!intent.getBooleanExtra("pause", false));
            } else if ("hmm_play_progress".equals(intent.getAction())) {
                seekBar.setProgress(intent.getIntExtra("progress", 0));
                // Position and duration arrive as separate extras and are each formatted by
                // JZUtils, giving "current/total".
                tvTime.setText(JZUtils.stringForTime(intent.getIntExtra("position", 0)) + "/"
                        + JZUtils.stringForTime(intent.getIntExtra("duration", 0)));
            }
        }
    };

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Downloads are matched by target path: only a broadcast whose "path" equals this
            // opera's cache path, built from cacheName, is handled, and none is handled before the
            // opera has loaded.
            if (opera == null || !AppFiles.getAudioPath(cacheName(opera)).equals(intent.getStringExtra("path"))) {
                return;
            }
            int progress = intent.getIntExtra("progress", 0);
            // 100 means the file is complete and a negative value means the download failed;
            // values in between are ignored here.
            if (progress == 100) {
                ArrayList<Opera> cached = Paper.book().read("operas_cache", new ArrayList<Opera>());
                // The finished opera goes to the front of the cached list, and only if the list
                // does not already contain it, so repeat downloads add no duplicates.
                if (!cached.contains(opera)) {
                    cached.add(0, opera);
                    Paper.book().write("operas_cache", cached);
                }
                ToastUtils.showToast(mContext, getString(R.string.download_done));
                // Completes a request from setRingtone that had to download first, using the path
                // the finished file was written to.
                if (ringtonePending) {
                    ringtonePending = false;
                    AppUtils.setAsRingtone(mContext, intent.getStringExtra("path"));
                }
            } else if (progress < 0) {
                ringtonePending = false;
                ToastUtils.showToast(mContext, getString(R.string.download_failed));
            }
        }
    };

    /**
     * Lets code outside this class reach the activity's mContext.
     */
    public static KBaseActivity contextOf(OperaActivity activity) {
        return activity.mContext;
    }

    /**
     * Opens an opera by its id; the avatar shows until the opera loads, and the shared view, if
     * given, scales up into the new screen.
     */
    public static void open(Context context, String objectId, String avatar, View shared) {
        // The opera id is always sent; fetchOpera shows an error and closes the screen when it is
        // missing or empty.
        Intent intent = new Intent(context, OperaActivity.class);
        intent.putExtra("opera_id", objectId);
        if (avatar != null) {
            intent.putExtra("opera_avatar", avatar);
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, and no shared-view animation is attempted in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (shared == null) {
            context.startActivity(intent);
        } else {
            // The new screen scales up from the shared view's whole bounds, starting at its
            // top-left corner 0,0 and spanning its width and height.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(shared, 0, 0, shared.getWidth(), shared.getHeight());
            context.startActivity(intent, options.toBundle());
        }
    }

    /**
     * The single file name used both to look up the cached audio and as the download target, which
     * is what lets the download receiver match a finished file to this opera.
     */
    public static String cacheName(Opera opera) {
        return AppUtils.buildFileName(opera);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opera);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("");
        revealView = findViewById(R.id.ll_player);
        ivPlay = findViewById(R.id.iv_play);
        seekBar = findViewById(R.id.seek_bar);
        tvTime = findViewById(R.id.tv_time);
        String avatar = getIntent().getStringExtra("opera_avatar");
        // The avatar passed by open shows at once as a placeholder; bindOpera later loads the
        // opera's own avatar into the same view.
        if (avatar != null && !avatar.isEmpty()) {
            Glide.with(this).load(avatar).into((ImageView) findViewById(R.id.iv_opera));
        }
        lyricAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lyric_line, lyrics) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_lyric, item);
            }
        };
        RecyclerView rvLyrics = findViewById(R.id.rv_lyrics);
        rvLyrics.setLayoutManager(new LinearLayoutManager(this));
        rvLyrics.setAdapter(lyricAdapter);
        ivPlay.setOnClickListener(v -> play());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                // A seek is sent only when the player holds this opera; dragging the bar for an
                // opera that is not playing changes nothing in the service.
                if (isCurrent()) {
                    Intent intent = new Intent(mContext, PlayerService.class);
                    intent.setAction("action_opera_seek_to");
                    intent.putExtra("seek_to", bar.getProgress());
                    startService(intent);
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("hmm_play_pause");
        filter.addAction("hmm_play_progress");
        // Both receivers listen through LocalBroadcastManager, so only broadcasts sent inside this
        // app reach them; onDestroy unregisters both.
        LocalBroadcastManager.getInstance(this).registerReceiver(playerReceiver, filter);
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, new IntentFilter(DownloadService.ACTION_PROGRESS));
        fetchOpera(getIntent().getStringExtra("opera_id"));
    }

    public void fetchOpera(String operaId) {
        // A missing or empty id cannot be queried, so the screen shows an error and closes.
        if (operaId == null || operaId.isEmpty()) {
            ToastUtils.showToast(this, "数据错误");
            finish();
            return;
        }
        new BmobQuery<Opera>().getObject(operaId, new QueryListener<Opera>() {
            @Override
            public void done(Opera result, BmobException e) {
                // The query answers asynchronously; if the user has left by then, binding the
                // views of a finishing or destroyed activity is skipped.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // On failure or a null result the screen stays open with only what onCreate set
                // up, and opera stays null, so the menu and play actions do nothing.
                if (e != null || result == null) {
                    ToastUtils.showToast(mContext, "数据错误");
                    return;
                }
                bindOpera(result);
            }
        });
    }

    public void bindOpera(Opera result) {
        opera = result;
        // Each bind records the opera in the history list kept under "opera_history_list_cache".
        ResHistoryActivity.record("opera_history_list_cache", result);
        ((TextView) findViewById(R.id.tv_title)).setText(result.getKTitle());
        // A null artist becomes an empty string so the play and excerpt name is not prefixed with
        // "null" by string concatenation.
        String artist = result.artist == null ? "" : result.artist;
        ((TextView) findViewById(R.id.tv_artist)).setText(artist + result.getPlayAndExcerptName());
        ((TextView) findViewById(R.id.tv_desc)).setText(result.desc == null ? "" : result.desc);
        if (result.headerPic != null && !result.headerPic.isEmpty()) {
            Glide.with(this).load(result.headerPic).into((ImageView) findViewById(R.id.iv_header));
        }
        if (result.avatar != null && !result.avatar.isEmpty()) {
            Glide.with(this).load(result.avatar).into((ImageView) findViewById(R.id.iv_opera));
        }
        lyrics.clear();
        // A non-empty lyrics array wins. Only when it is null or empty is lyricString split on
        // newlines, so "line one\nline two" gives two rows; with neither, the list stays empty.
        if (result.lyrics != null && result.lyrics.length > 0) {
            lyrics.addAll(Arrays.asList(result.lyrics));
        } else if (result.lyricString != null && !result.lyricString.isEmpty()) {
            lyrics.addAll(Arrays.asList(result.lyricString.split("\n")));
        }
        lyricAdapter.notifyDataSetChanged();
        // Reopening the screen for the opera that is already playing shows the pause icon; any
        // other case shows the play icon.
        showPlaying(isCurrent() && PlayerService.isPlaying);
        revealView.post(new OperaRevealTask(this));
    }

    /**
     * Whether the player holds this screen's opera.
     */
    public boolean isCurrent() {
        // The opera counts as current only when the player holds an Opera with the same non-null
        // objectId; before bindOpera sets opera this is always false.
        Object current = PlayerService.playInfo.get("opera");
        return opera != null && current instanceof Opera && opera.getObjectId() != null
                && opera.getObjectId().equals(((Opera) current).getObjectId());
    }

    /**
     * The first tap plays the opera (its cached file when there is one); later taps pause and
     * resume it.
     */
    public void play() {
        if (opera == null) {
            return;
        }
        // A tap on the current opera is sent to the service as action_opera_pause and never
        // restarts playback from here.
        if (isCurrent()) {
            Intent intent = new Intent(this, PlayerService.class);
            intent.setAction("action_opera_pause");
            startService(intent);
            return;
        }
        // An empty result from findAudioFile means no cached file, and the remote url is played
        // instead.
        String local = AppFiles.findAudioFile(cacheName(opera));
        String url = local.isEmpty() ? opera.url : local;
        if (url == null || url.isEmpty()) {
            ToastUtils.showToast(this, "暂无音频");
            return;
        }
        PlayerService.startPlayback(this, url, opera);
        // The icon switches to pause at once instead of waiting for the service's play broadcast.
        showPlaying(true);
        NotificationSettings.showNotificationDialog(this);
    }

    /**
     * Sets the opera's cached file as the ringtone. Without a cached file, the opera is downloaded
     * first and set when the download is done.
     */
    public void setRingtone() {
        if (opera == null) {
            return;
        }
        // From API 23 on, setting a ringtone needs the write-settings permission. Without it, the
        // system page for this package is opened and the request ends, so the user has to choose
        // the action again after granting it.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(this)) {
            ToastUtils.showToast(this, getString(R.string.ringtone_need_write_settings));
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        String local = AppFiles.findAudioFile(cacheName(opera));
        // A cached file is used at once. Without one but with a url, the download receiver
        // finishes the job when the download reports 100.
        if (!local.isEmpty()) {
            AppUtils.setAsRingtone(this, local);
        } else if (opera.url != null && !opera.url.isEmpty()) {
            ringtonePending = true;
            startDownload();
        } else {
            ToastUtils.showToast(this, "暂无音频");
        }
    }

    /** Downloads the opera's audio into the cache. */
    private void startDownload() {
        // Callers check that opera and its url are set before calling. The target path is the same
        // one downloadReceiver compares against.
        DownloadService.start(this, opera.url, AppFiles.getAudioPath(cacheName(opera)), false);
        ToastUtils.showToast(this, getString(R.string.download_started));
    }

    public void showPlaying(boolean playing) {
        // The pause icon means playing; the play icon means paused or stopped.
        ivPlay.setImageResource(playing ? R$drawable.ic_pause_white : R$drawable.ic_play_white);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_opera, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Actions that need the opera do nothing until it has loaded, but still report the item as
        // handled.
        if (id == R.id.action_download) {
            if (opera != null && opera.url != null && !opera.url.isEmpty()) {
                startDownload();
            }
            return true;
        } else if (id == R.id.action_share_wechat) {
            if (opera != null) {
                WXShareCenter.getInstance(this).share(String.valueOf(opera.url), opera.displayTitle(), opera.getArtistWithGenre(),
                        opera.avatar == null ? "" : opera.avatar);
            }
            return true;
        } else if (id == R.id.action_share_qq) {
            if (opera != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", opera.displayTitle());
                bundle.putString("summary", opera.getArtistWithGenre());
                bundle.putString("targetUrl", opera.url);
                bundle.putString("imageUrl", opera.avatar);
                bundle.putString("appName", getString(R.string.app_name));
                // The QQ share bundle carries the title, the artist-with-genre summary, the audio
                // url as target and the avatar as image.
                Tencent.createInstance(getString(R.string.qq_app_id), this).shareToQQ(this, bundle, new ShareListener(this, 0));
            }
            return true;
        } else if (id == R.id.action_cached_operas) {
            startActivity(new Intent(this, CachedOperasActivity.class));
            return true;
        } else if (id == R.id.action_set_ringtone) {
            setRingtone();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the two registrations in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(playerReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
}
