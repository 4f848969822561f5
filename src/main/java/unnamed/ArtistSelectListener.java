/*
 * Receives either the artist the user picked or a cancellation.
 */
package unnamed;

import com.telnovan.huangmei.mvvm.artist.Artist;

public interface ArtistSelectListener {
    void onArtistSelected(Artist artist);

    void onCancel();
}
