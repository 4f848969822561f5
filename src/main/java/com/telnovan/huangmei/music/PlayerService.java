/*
 * Runs audio playback in the background through one MediaPlayer and shows it as a foreground
 * notification with custom small and expanded layouts. Other components send intents whose action
 * strings select a branch in onStartCommand; startPlayback builds the play intent. The play branch
 * resets the player for a new URL, stores the content source in the static playInfo map, fills
 * both layouts and calls startForeground. The pause, forced-pause and seek branches act on the
 * same player, and the static isPlaying flag is mirrored on the notification button by
 * updatePlayPauseState and sent to listeners by sendPlayPauseBroadcast.
 */
package com.telnovan.huangmei.music;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.couplower.kun.R;
import com.umeng.analytics.MobclickAgent;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.acc.Acc;
import com.telnovan.huangmei.mvvm.acc.AccActivity;
import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.mvvm.xmly.XMLYTrackListActivity;
import com.telnovan.huangmei.mvvm.xmly.XmlyAlbumActivity;
import com.telnovan.huangmei.mvvm.xmly.holder.Album;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;
import com.telnovan.huangmei.ui.OperaActivity;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.NotificationImageTarget;
import unnamed.RefreshReceiver;
import unnamed.PlaybackCompletionListener;
import unnamed.PlaybackErrorListener;
import unnamed.PlaybackPreparer;
import unnamed.PlaybackBufferingListener;
import unnamed.SdkUtils;
import unnamed.PlaybackPreparedListener;
import unnamed.PlaybackInfo;
import unnamed.ProgressHandler;
import unnamed.ToastUtils;

public final class PlayerService extends Service {
    /**
     * fields
     */
    public static boolean isPlaying;
    /**
     * Static, so other classes can read it while the process lives; the play branch clears it for
     * each new URL and then stores at most one of the keys "opera", "acc", "album" or "keyword",
     * which the open-page branch checks in the same order.
     */
    public static final HashMap<String, Object> playInfo = new HashMap<>();
    public static boolean autoPlay = true;
    /**
     * The same value serves as the builder's channel id and the NotificationChannel id created on
     * Android O and later, so the two must stay equal.
     */
    public final String channelId = "1983";
    public final String channelName = "1983";
    /**
     * Registered in onCreate for noisy-audio and phone-state broadcasts and unregistered in
     * onDestroy; the two calls must stay paired.
     */
    public final RefreshReceiver audioReceiver = new RefreshReceiver(9, this);
    /**
     * Both layouts are always updated together, so the collapsed and expanded notifications show
     * the same title, images and button state.
     */
    public RemoteViews remoteView;
    public RemoteViews remoteBigView;
    public MediaPlayer mPlayer;
    public Intent broadcastIntent;
    public ProgressHandler mHandler;
    public NotificationManager notificationManager;
    public Notification notification;
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Compared with each requested URL; when they are equal the whole play branch is skipped and
     * the current track and notification stay as they are.
     */
    public String currentUrl;
    public int position;

    /**
     * interfaces
     */
    public static void startPlayback(Context context, String url, Opera opera) {
        // startService creates the service if needed, so onCreate has already run when
        // onStartCommand receives this intent.
        final Intent intent = new Intent(context, PlayerService.class);
        intent.setAction("action_opera_play");
        intent.putExtra("opera_play_url", url);
        intent.putExtra("opera_info", opera);
        context.startService(intent);
    }

    //region protected implements

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: all control goes through onStartCommand actions.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Everything the command branches use is built here, and Android calls onCreate before the
        // first onStartCommand.
        remoteView = new RemoteViews(getPackageName(), R.layout.view_notify_play);
        remoteBigView = new RemoteViews(getPackageName(), R.layout.view_notify_play_big_new);
        mPlayer = new MediaPlayer(); //创建一个播放器
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); //设置播放器属性
        mPlayer.setOnCompletionListener(new PlaybackCompletionListener(this)); //设置播放器监听事件
        mPlayer.setOnErrorListener(new PlaybackErrorListener(this));
        mPlayer.setOnBufferingUpdateListener(new PlaybackBufferingListener(this));
        mPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
        // This one Intent object is reused for every local broadcast; sendPlayPauseBroadcast
        // overwrites its action and extras.
        broadcastIntent = new Intent("hmm_play_progress");
        mHandler = new ProgressHandler(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(audioReceiver, filter);
    }

    @Override
    public void onDestroy() { //销毁的时候释放资源
        // The player is released before the handler is cleared; a null token removes every pending
        // callback and message, so no queued progress work runs after the service stops. Id 4201
        // matches the startForeground calls.
        mPlayer.stop();
        mPlayer.release();
        unregisterReceiver(audioReceiver);
        notificationManager.cancel(4201);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent can arrive when the system restarts a sticky service; it has no action and
        // falls through to the default handling at the end.
        final String action = intent == null ? null : intent.getAction();
        if (action != null) {
            switch (action) {
                case "action_stop_service":
                    stopSelf();
                    return START_STICKY;
                case "action_opera_seek_to":
                    final int percent = intent.getIntExtra("seek_to", 0);
                    // Multiplying before dividing keeps precision: a 200000 ms track with percent
                    // 25 seeks to 200000 × 25 / 100 = 50000 ms. A missing extra gives 0, the
                    // start. The product fits in an int only while duration × percent ≤
                    // 2147483647, about 21.4 million ms at 100.
                    final int seekTo = mPlayer.getDuration() * percent / 100;
                    mPlayer.seekTo(seekTo);
                    return START_STICKY;
                case "action_open_opera_page":
                    final Intent i = new Intent();
                    // The first key found decides the target; with an empty map, as after the
                    // fallback play case, the general list activity opens instead.
                    if (playInfo.containsKey("opera")) {
                        i.setClass(this, OperaActivity.class);
                        Object o = playInfo.get("opera");

                        i.putExtra("opera_id", o instanceof Opera ? ((Opera) o).getObjectId() : null);
                    } else if (playInfo.containsKey("acc")) {
                        i.setClass(this, AccActivity.class);
                        Object o = playInfo.get("acc");
                        i.putExtra("acc_id", o instanceof Acc ? ((Acc) o).getObjectId() : null);
                    } else if (playInfo.containsKey("album")) {
                        i.setClass(this, XmlyAlbumActivity.class);
                        i.putExtra("album_info", (Parcelable) playInfo.get("album"));
                    } else if (playInfo.containsKey("keyword")) {
                        i.setClass(this, XMLYTrackListActivity.class);
                        i.putExtra("keyword", (String) playInfo.get("keyword"));
                    } else {
                        i.setClass(this, OperasActivity.class);
                    }
                    // Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    return START_STICKY;
                case "action_opera_pause":
                    // Toggles on the static flag rather than asking the player, then flips it; the
                    // progress handler is restarted only when playback resumes, and the
                    // broadcast's pause value is true after a pause.
                    if (isPlaying) {
                        mPlayer.pause();
                    } else {
                        mPlayer.start();
                    }
                    isPlaying = !isPlaying;
                    if (isPlaying) {
                        mHandler.start();
                    }
                    updatePlayPauseState(isPlaying);
                    sendPlayPauseBroadcast(!isPlaying);
                    MobclickAgent.onEvent(PlayerService.this, "play_pause", isPlaying + "");
                    return START_STICKY;
                case "action_opera_pause_force":
                    // Unlike the toggle, this always ends paused, whatever the current state.
                    mPlayer.pause();
                    sendPlayPauseBroadcast(true);
                    isPlaying = false;
                    updatePlayPauseState(false);
                    return START_STICKY;
                case "action_opera_play":
                    //在play行为中切换音源
                    position = 0;
                    final String url = intent.getStringExtra("opera_play_url");
                    // A null URL or the same URL as currentUrl skips the whole block, yet position
                    // was still reset to 0 above.
                    if (url != null && !url.equals(currentUrl)) {
                        // Cleared first so that only the source of the new track remains for the
                        // open-page branch.
                        playInfo.clear();
                        notificationBuilder = new NotificationCompat.Builder(this, channelId);
                        notificationBuilder.setAutoCancel(false);
                        notificationBuilder.setContent(remoteView);
                        // expanded notification layout
                        notificationBuilder.setCustomBigContentView(remoteBigView);
                        notificationBuilder.setSmallIcon(R$drawable.ic_noti_small);
                        //解析nav信息
                        final Serializable operaInfo = intent.getSerializableExtra("opera_info");
                        final Serializable accInfo = intent.getSerializableExtra("acc_info");
                        final Parcelable albumInfo = intent.getParcelableExtra("album_info");
                        final Track track = intent.getParcelableExtra("track_info");
                        final String keyword = intent.getStringExtra("keyword");
                        final PlaybackInfo info;
                        // Sources are tried in the order opera, acc, album, then keyword with
                        // track; an album_info extra is expected to come with a track_info extra,
                        // whose title is read.
                        if (operaInfo != null) {
                            playInfo.put("opera", operaInfo);
                            final Intent navIntent = new Intent(this, OperaActivity.class);
                            final Opera mOpera = (Opera) operaInfo;
                            navIntent.putExtra("opera_id", mOpera.getObjectId());
                            String title = mOpera.getKTitle();
                            // For example artist A and playName B give the subtitle A《B》.
                            String subtitle = mOpera.artist + "《" + mOpera.playName + "》";
                            String cover = mOpera.avatar;
                            String avatar = mOpera.headerPic;
                            info = new PlaybackInfo(navIntent, title, subtitle, cover, avatar);
                        } else if (accInfo != null) {
                            playInfo.put("acc", accInfo);
                            final Intent navIntent = new Intent(this, AccActivity.class);
                            final Acc mAcc = (Acc) accInfo;
                            navIntent.putExtra("acc_id", mAcc.getObjectId());
                            String title = mAcc.getTitle();
                            String subtitle = getString(R.string.accompany);
                            String cover = mAcc.getAvatar();
                            String avatar = mAcc.getAvatar();
                            info = new PlaybackInfo(navIntent, title, subtitle, cover, avatar);
                        } else if (albumInfo != null) {
                            playInfo.put("album", albumInfo);
                            final Intent navIntent = new Intent(this, XmlyAlbumActivity.class);
                            navIntent.putExtra("album_info", albumInfo);
                            final String title = track.getTrackTitle();
                            Album album = (Album) albumInfo;
                            final String subtitle = "专辑:《" + album.getAlbumTitle() + "》";
                            final String cover = album.getCoverUrlLarge();
                            final String avatar = album.getCoverUrlLarge();
                            info = new PlaybackInfo(navIntent, title, subtitle, cover, avatar);
                        } else if (keyword != null && track != null) {
                            playInfo.put("keyword", keyword);
                            final Intent navIntent = new Intent(this, XMLYTrackListActivity.class);
                            navIntent.putExtra("keyword", keyword);
                            final String title = track.getTrackTitle();
                            final String subtitle = "专辑:《" + track.getAlbum().getAlbumTitle() + "》";
                            final String cover = track.getCoverUrlMiddle();
                            final String avatar = track.getCoverUrlMiddle();
                            info = new PlaybackInfo(navIntent, title, subtitle, cover, avatar);
                        } else {
                            // No key goes into playInfo here, and the empty strings make the
                            // title, subtitle and image steps below skip their updates.
                            info = new PlaybackInfo(new Intent(this, OperasActivity.class), "", "", "", "");
                        }
                        // remote sources are only played when the network is available
                        if (url.length() != 0 && (!url.startsWith("http") || SdkUtils.checkNetwork(this))) {
                            try {
                                // stop then reset puts the player back into the idle state that
                                // setDataSource requires; further work on the URL then runs on a
                                // new thread rather than the thread running onStartCommand.
                                mPlayer.stop();
                                mPlayer.reset();
                                if (url.startsWith("http")) {
                                    mPlayer.setDataSource(url);
                                } else {
                                    mPlayer.setDataSource(this, Uri.parse(url));
                                }
                                new Thread(new PlaybackPreparer(this, 7, url)).start();
                            } catch (Throwable e) {
                                ToastUtils.showToast(this, "播放失败，请稍后重试或给我们留言，感谢您!");
                            }
                        }
                        //设置播放内容
                        final int I;
                        // FLAG_IMMUTABLE exists from API 23; older versions get
                        // FLAG_UPDATE_CURRENT alone.
                        if (Build.VERSION.SDK_INT >= 23) {
                            I = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                        } else {
                            I = PendingIntent.FLAG_UPDATE_CURRENT;
                        }
                        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                        // replaces its extras, so a tap always opens the page of the newest track.
                        final PendingIntent contentIntent = PendingIntent.getActivity(this, 0, info.intent, I);
                        notificationBuilder.setContentIntent(contentIntent);
                        String title = info.title;
                        CharSequence tickerText = "正在播放:" + title;
                        // The ticker is capped at 5120 characters; a longer "正在播放:"-prefixed title
                        // is cut to that length.
                        if (tickerText.length() > 5120) {
                            tickerText = tickerText.subSequence(0, 5120);
                        }
                        notificationBuilder.setTicker(tickerText);
                        //构建notification
                        notification = notificationBuilder.build();
                        // Set on the built object; on Android O and later the channel's importance
                        // governs instead.
                        notification.priority = Notification.PRIORITY_HIGH;
                        final String cover = info.cover;
                        if (cover != null && cover.length() > 0) {
                            NotificationImageTarget notificationTarget = new NotificationImageTarget(this, R.id.img_notifyIcon, remoteView, notification);
                            Glide.with(this).asBitmap().load(cover).into(notificationTarget);
                        }
                        final String avatar = info.avatar;
                        if (avatar != null && avatar.length() > 0) {
                            NotificationImageTarget notificationTarget = new NotificationImageTarget(this, R.id.iv_avatar, remoteBigView, notification);
                            Glide.with(this).asBitmap().load(avatar).into(notificationTarget);

                        }
                        // Only the title needs a null check; every branch above builds a non-null
                        // subtitle string.
                        if (title != null && title.length() > 0) {
                            remoteView.setCharSequence(R.id.txt_notifySongName, "setText", title); //标题
                            remoteBigView.setCharSequence(R.id.txt_notifySongName, "setText", title); //标题
                        }
                        CharSequence subtitle = info.subtitle;
                        if (subtitle.length() > 0) {
                            remoteView.setCharSequence(R.id.txt_notifyArtistName, "setText", subtitle);
                            remoteBigView.setCharSequence(R.id.txt_notifyArtistName, "setText", subtitle);
                        }
                        final int mI = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
                        // setPackage keeps the broadcast inside this app. The play/pause and close
                        // intents have different actions, so both can share request code 0 without
                        // one PendingIntent replacing the other.
                        final Intent playPauseIntent = new Intent("com.couplower.kun.play_pause");
                        playPauseIntent.setPackage(getPackageName());
                        final PendingIntent bds = PendingIntent.getBroadcast(this, 0, playPauseIntent, mI);
                        remoteView.setOnClickPendingIntent(R.id.img_notifyPlayOrPause, bds);
                        remoteBigView.setOnClickPendingIntent(R.id.img_notifyPlayOrPause, bds);
                        final Intent closeIntent = new Intent("com.couplower.kun.close");
                        closeIntent.setPackage(getPackageName());
                        final PendingIntent bds2 = PendingIntent.getBroadcast(this, 0, closeIntent, mI);
                        remoteView.setOnClickPendingIntent(R.id.img_notifyClose, bds2);
                        remoteBigView.setOnClickPendingIntent(R.id.img_notifyClose, bds2);
                        // A new source is treated as starting, so both layouts show the pause icon
                        // right away.
                        remoteView.setImageViewResource(R.id.img_notifyPlayOrPause,
                                R$drawable.notify_btn_light_pause_selector);
                        remoteBigView.setImageViewResource(R.id.img_notifyPlayOrPause,
                                R$drawable.notify_btn_light_pause_selector);

                        // Runs on every new track; creating a channel whose id already exists
                        // keeps its existing importance.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            final NotificationChannel channel = new NotificationChannel(channelId,
                                    channelName, NotificationManager.IMPORTANCE_LOW);
                            channel.setBypassDnd(true);
                            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                            channel.setDescription("播放中");
                            channel.setLightColor(Color.GREEN);
                            channel.setName(getString(R.string.app_name));
                            channel.setShowBadge(true);
                            channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
                            channel.enableVibration(true);
                            notificationManager.createNotificationChannel(channel);
                        }
                        // Always non-null here because it was built above; id 4201 is the one
                        // updatePlayPauseState reposts and onDestroy cancels.
                        if (notification != null) {
                            startForeground(4201, notification);
                        }
                        MobclickAgent.onEvent(this, "play_play", url);
                    }
                    return START_STICKY;
                default:
                    break;
            }
        }
        // Unknown or missing actions get the Service default result.
        return super.onStartCommand(intent, flags, startId);
    }
    //endregion

    public void sendPlayPauseBroadcast(boolean pause) {
        //发送播放/暂停广播
        broadcastIntent.setAction("hmm_play_pause");
        // pause true means playback is now paused; LocalBroadcastManager delivers only to
        // receivers in this process.
        broadcastIntent.putExtra("pause", pause);
        LocalBroadcastManager.getInstance(PlayerService.this).sendBroadcast(broadcastIntent);
    }

    /**
     * Changing RemoteViews does not redraw a posted notification, so both layouts get the icon and
     * the notification is reposted under id 4201. Before the first play there is no notification,
     * and only the views change.
     */
    public void updatePlayPauseState(boolean playing) {
        final int drawableId;
        if (playing) {
            drawableId = R$drawable.notify_btn_light_pause_selector;
        } else {
            drawableId = R$drawable.notify_btn_light_play_selector;
        }
        remoteView.setImageViewResource(R.id.img_notifyPlayOrPause, drawableId);//显示播放按钮
        remoteBigView.setImageViewResource(R.id.img_notifyPlayOrPause, drawableId);//显示播放按钮
        if (notification != null) startForeground(4201, notification);
    }
}
