/*
 * At the end of a track, clears the static isPlaying flag, then sets the play/pause state to
 * paused and sends the play/pause broadcast with true.
 */
package unnamed;

import android.media.MediaPlayer;

import com.telnovan.huangmei.music.PlayerService;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerService service;

    public PlaybackCompletionListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        PlayerService.isPlaying = false;
        service.updatePlayPauseState(false);
        service.sendPlayPauseBroadcast(true);
    }
}
