/*
 * A Runnable that, when run, passes its ArtistListActivity to
 * ArtistListActivity$fetchGenres$1.onGenresFetched on whatever thread runs it.
 */
package unnamed;

import com.telnovan.huangmei.mvvm.artist.ArtistListActivity;
import com.telnovan.huangmei.mvvm.artist.ArtistListActivity$fetchGenres$1;

/**
 * Shows the genres that ArtistListActivity$fetchGenres$1 put into the activity's list.
 */
public final class ArtistGenresTask implements Runnable {
    public final ArtistListActivity payload;

    public ArtistGenresTask(ArtistListActivity payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
                ArtistListActivity$fetchGenres$1.onGenresFetched((ArtistListActivity) this.payload);
                return;
    }
}
