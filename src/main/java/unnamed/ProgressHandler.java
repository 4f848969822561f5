/*
 * Runs the once-a-second progress loop on the main looper. start() clears any pending tick and
 * posts one at once. Each tick reads the player's position and duration, writes them and a
 * percentage into the service's shared broadcastIntent, sends it locally, and posts the next tick.
 * The loop ends when isPlaying is false or the player throws IllegalStateException, because then
 * no next tick is posted.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnovan.huangmei.music.PlayerService;

/**
 * While the player plays, sends "hmm_play_progress" with the position and duration once a second.
 */
public final class ProgressHandler extends Handler {
    public static final int MSG_PROGRESS = 1;
    private final PlayerService service;

    public ProgressHandler(PlayerService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    public void start() {
        // Removing pending ticks first keeps a repeated start() from running two loops side by
        // side.
        removeMessages(MSG_PROGRESS);
        sendEmptyMessage(MSG_PROGRESS);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != MSG_PROGRESS || !PlayerService.isPlaying) {
            return;
        }
        int position;
        int duration;
        try {
            position = service.mPlayer.getCurrentPosition();
            duration = service.mPlayer.getDuration();
        } catch (IllegalStateException e) {
            return;
        }
        service.broadcastIntent.setAction("hmm_play_progress");
        service.broadcastIntent.putExtra("position", position);
        service.broadcastIntent.putExtra("duration", duration);
        // The long multiply avoids int overflow: 90000 ms of 180000 ms gives 50. A duration of
        // zero or below gives 0 instead of dividing by zero.
        service.broadcastIntent.putExtra("progress", duration > 0 ? (int) (position * 100L / duration) : 0);
        LocalBroadcastManager.getInstance(service).sendBroadcast(service.broadcastIntent);
        sendEmptyMessageDelayed(MSG_PROGRESS, 1000L);
    }
}
