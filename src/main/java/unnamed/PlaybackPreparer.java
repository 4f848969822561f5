/*
 * Runnable that records the URL as the service's current one and then calls the blocking
 * MediaPlayer.prepare(). Any Throwable resets currentUrl to null and shows a retry toast through
 * ToastUtils, which posts it to the main thread.
 */
package unnamed;

import com.telnovan.huangmei.music.PlayerService;

/**
 * Prepares the player off the main thread; the prepared listener starts it.
 */
public final class PlaybackPreparer implements Runnable {
    public final PlayerService service;
    public final int type;
    public final String url;

    public PlaybackPreparer(PlayerService service, int type, String url) {
        this.service = service;
        this.type = type;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            service.currentUrl = url;
            service.mPlayer.prepare();
        } catch (Throwable e) {
            // Undoes the assignment made before prepare, so a URL that failed to load does not
            // stay recorded.
            service.currentUrl = null;
            ToastUtils.showToast(service, "播放失败，请稍后重试或给我们留言，感谢您!");
        }
    }
}
