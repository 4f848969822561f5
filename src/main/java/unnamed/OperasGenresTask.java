/*
 * Passes the held OperasActivity to OperasActivity$fetchGenres$1.onGenresFetched when run, so that
 * call can be queued as a Runnable.
 */
package unnamed;

import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.mvvm.opera.OperasActivity$fetchGenres$1;

/**
 * Shows the genres that OperasActivity$fetchGenres$1 put into the view model.
 */
public final class OperasGenresTask implements Runnable {
    public final OperasActivity payload;

    public OperasGenresTask(OperasActivity payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
                // The payload field is declared as OperasActivity, so this cast always succeeds.
                OperasActivity$fetchGenres$1.onGenresFetched((OperasActivity) this.payload);
                return;
    }
}
