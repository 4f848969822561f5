/*
 * Writes each buffering percent, 0 to 100, into the service's broadcastIntent under "buffer". The
 * value is only stored here, not sent.
 */
package unnamed;

import android.media.MediaPlayer;

import com.telnovan.huangmei.music.PlayerService;

/**
 * Keeps the buffered percent in the progress broadcast.
 */
public final class PlaybackBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final PlayerService service;

    public PlaybackBufferingListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        service.broadcastIntent.putExtra("buffer", percent);
    }
}
