/*
 * Tests the music player and the ringtone action under Robolectric against the local server rule.
 * Robolectric records started services without running them, so the tests build PlayerService and
 * DownloadService themselves and deliver() feeds the player the start intents the app issued.
 * ShadowMediaPlayer is given media info so a dummy cached file has a duration to play. The static
 * PlayerService.isPlaying flag is read as the player's state. The ringtone test registers
 * DeviceMediaStore in place of the media provider to capture what is inserted.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.DownloadService;
import com.telnovan.huangmei.music.PlayerService;
import com.telnovan.huangmei.mvvm.audiocache.AudioCacheActivity;
import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.OperaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppContextHolder;
import unnamed.AppFiles;
import unnamed.HomeMainFragment;

/** The player from the mine page's audio cache and from the opera page: play, pause and resume, ringtone. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Each test gets its own server and seed data, and the kun.server property points the app at
     * it while the test runs.
     */
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aCachedFilePlaysAndItsProgressGoesOnAfterPauseAndResume() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File cached = new File(AppFiles.getAudioDir(), "游园_林婉秋-1a2b3c.mp3");
        // Sixteen zero bytes are enough, since the shadow player never decodes the file; what it
        // plays is set on the next line.
        Files.write(cached.toPath(), new byte[16]);
        // MediaInfo takes a duration in milliseconds and a preparation delay, so the file reports
        // 200 seconds and prepares at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(cached.getPath())), new ShadowMediaPlayer.MediaInfo(200000, 0));
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_home_profile).performClick();
        // Draining the looper lets the profile page appear before its audio cache entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_mine_audio_cache).performClick();
        AudioCacheActivity cache = Robolectric.buildActivity(AudioCacheActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = cache.findViewById(R.id.rv_audio_cache);
        layout(list);
        // The row is tapped through touch events dispatched to the list, so a listener working
        // through the list's own touch handling receives the tap.
        tap(list, list.getChildAt(0));

        // The service is built here because the tap only recorded a start intent; deliver hands
        // that intent over.
        PlayerService player = Robolectric.buildService(PlayerService.class).create().get();
        deliver(player);
        Screens.waitFor(() -> PlayerService.isPlaying);
        // The foreground notification's tap target is expected to be the operas screen.
        Intent content = shadowOf(shadowOf(player).getLastForegroundNotification().contentIntent).getSavedIntent();
        assertEquals(OperasActivity.class.getName(), content.getComponent().getClassName());

        AtomicInteger ticks = new AtomicInteger();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ticks.incrementAndGet();
            }
        }, new IntentFilter("hmm_play_progress"));
        Intent playPause = new Intent("com.couplower.kun.play_pause").setPackage(app.getPackageName());
        // The play/pause action is sent as a package-scoped broadcast; after the looper is
        // drained, any start intent the receiver issued is handed to the player.
        app.sendBroadcast(playPause);
        shadowOf(Looper.getMainLooper()).idle();
        deliver(player);
        assertFalse(PlayerService.isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Ticks sent before or during the pause are discarded, so the count below only covers the
        // three seconds after resuming.
        ticks.set(0);
        app.sendBroadcast(playPause);
        shadowOf(Looper.getMainLooper()).idle();
        deliver(player);
        assertTrue(PlayerService.isPlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // At least two progress broadcasts in three seconds shows the progress updates resumed
        // along with playback.
        assertTrue(ticks.get() >= 2);
    }

    @Test
    public void theRingtoneActionAsksForTheSettingThenDownloadsAndSetsTheOpera() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeMainFragment page = home.homeController();
        Screens.waitFor(() -> page.operaList.size() > 0);
        layout(page.operaRecyclerView);
        page.operaRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        OperaActivity opera = Robolectric.buildActivity(OperaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> opera.opera != null);
        String path = AppFiles.getAudioPath(OperaActivity.cacheName(opera.opera));
        // Deleting any cached copy forces the ringtone action to download the audio rather than
        // reuse a file.
        new File(path).delete();

        ShadowAppOpsManager appOps = shadowOf(app.getSystemService(AppOpsManager.class));
        // With write-settings denied, the action is expected to send the user to the system's
        // manage-write-settings screen instead of downloading.
        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        shadowOf(opera).clickMenuItem(R.id.action_set_ringtone);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(opera).getNextStartedActivity().getAction());

        appOps.setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(opera).clickMenuItem(R.id.action_set_ringtone);
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        DeviceMediaStore media = new DeviceMediaStore();
        // The provider is registered under the "media" authority before the download service runs,
        // so its ringtone insert lands in DeviceMediaStore.
        ShadowContentResolver.registerProviderInternal("media", media);
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        Screens.waitFor(() -> ShadowToast.showedToast("设置来电铃声成功！"));
        assertTrue(new File(path).isFile());
        // The inserted row must point at the downloaded file's path and be flagged as a ringtone.
        assertEquals(path, media.inserted.getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(media.inserted.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
    }

    @Test
    public void withNotificationsOffTheFirstPlayOnlyNotesTheTimeAndALaterOneAsksToTurnThemOn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Notifications are reported as disabled for the whole test, so both plays take the
        // notifications-off path.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeMainFragment page = home.homeController();
        Screens.waitFor(() -> page.operaList.size() > 2);
        layout(page.operaRecyclerView);

        page.operaRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        OperaActivity first = Robolectric.buildActivity(OperaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> first.opera != null);
        first.findViewById(R.id.iv_play).performClick();
        // The first play records a time under notiDialogTime and shows no dialog.
        assertNotNull(AppContextHolder.getString("notiDialogTime"));
        assertNull(ShadowDialog.getLatestDialog());

        // A real sleep, not looper idling, moves the wall clock past the time the first play
        // noted.
        Thread.sleep(1100);
        page.operaRecyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        OperaActivity second = Robolectric.buildActivity(OperaActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> second.opera != null);
        second.findViewById(R.id.iv_play).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // button1 is the dialog's positive button, which is expected to open the app's
        // notification settings.
        dialog.findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(second).getNextStartedActivity().getAction());
    }

    /** The device's media store, as far as setting a ringtone uses it (Robolectric's own refuses the type "audio/*"). */
    public static final class DeviceMediaStore extends ContentProvider {
        /**
         * Holds the values of the last insert so the test can check the ringtone row.
         */
        ContentValues inserted;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted = values;
            // Returning the URI with id 1 appended gives the caller a row URI, as a real insert
            // would.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The ringtone path is not expected to query, so no cursor is provided.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void layout(RecyclerView list) {
        // An exact screen-sized 1080×1920 frame; only rows that fit get view holders, which is why
        // the tests tap the first few rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void tap(RecyclerView list, View child) {
        // The child's left and top are relative to the list, so these are the row's centre in the
        // list's coordinates.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, which reads as a tap rather
        // than a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Hands the player intents that the app started to the service, as the system would. */
    private static void deliver(PlayerService player) {
        Intent next;
        // The loop drains the whole started-service queue; intents for other services, such as
        // DownloadService, are removed and dropped.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (PlayerService.class.getName().equals(next.getComponent().getClassName())) {
                // Passing start id 1 every time mirrors a fresh start; the flags are 0 as for a
                // normal start.
                player.onStartCommand(next, 0, 1);
            }
        }
    }
}
