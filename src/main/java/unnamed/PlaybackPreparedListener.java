/*
 * Runs once the PlayerService's MediaPlayer has finished preparing and reads the static autoPlay
 * flag: either it leaves playback stopped or it starts the player. In both cases it updates the
 * static isPlaying flag, the service's play/pause state and its broadcast.
 */
package unnamed;

import android.media.MediaPlayer;

import com.telnovan.huangmei.music.PlayerService;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerService service;

    public PlaybackPreparedListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!PlayerService.autoPlay) {
            PlayerService.isPlaying = false;
            service.updatePlayPauseState(false);
            service.sendPlayPauseBroadcast(true);
            return;
        }
        mp.start();
        PlayerService.isPlaying = true;
        service.updatePlayPauseState(true);
        service.sendPlayPauseBroadcast(false);
        // Progress ticks start only here, after isPlaying is set to true, because ProgressHandler
        // drops every tick while that flag is false.
        service.mHandler.start();
    }
}
