/*
 * Immutable holder that pairs a playback's launch Intent with its title, subtitle, cover and
 * avatar strings; the constructor stores its five arguments as given.
 */
package unnamed;

import android.content.Intent;

public final class PlaybackInfo {
    public final Intent intent;
    public final String title;
    public final String subtitle;
    public final String cover;
    public final String avatar;

    public PlaybackInfo(Intent intent, String title, String subtitle, String cover, String avatar) {
        this.intent = intent;
        this.title = title;
        this.subtitle = subtitle;
        this.cover = cover;
        this.avatar = avatar;
    }
}
