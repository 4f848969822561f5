/*
 * Moves an ArtistListActivity to its next page and asks it to load data.
 */
package unnamed;

import com.telnovan.huangmei.mvvm.artist.ArtistListActivity;

/**
 * Load-more listener owned by an ArtistListActivity.
 */
public final class LoadMoreHandler implements OnLoadMoreListener {
    public final Object owner;

    public LoadMoreHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        // The owner must be an ArtistListActivity; any other object fails this cast.
        ArtistListActivity activity = (ArtistListActivity) owner;
        // The page is incremented first so that loadData fetches the next page.
        activity.page++;
        activity.loadData();
    }
}
