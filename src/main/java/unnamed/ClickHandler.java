package unnamed;

import com.telnovan.huangmei.mvvm.artist.Artist;

/**
 * The artist picker's list tells its host which artist was tapped.
 */
public interface ClickHandler {
    void dismiss(int position, Artist artist);
}
