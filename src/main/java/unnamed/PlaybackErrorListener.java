package unnamed;

import android.media.MediaPlayer;

import com.telnovan.huangmei.music.PlayerService;

/**
 * A failed track is forgotten, so asking for the same URL again retries it.
 */
public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final PlayerService service;

    public PlaybackErrorListener(PlayerService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        PlayerService.isPlaying = false;
        service.currentUrl = null;
        mp.reset();
        service.updatePlayPauseState(false);
        service.sendPlayPauseBroadcast(true);
        ToastUtils.showToast(service, "播放失败，请稍后重试或给我们留言，感谢您!");
        return true;
    }
}
