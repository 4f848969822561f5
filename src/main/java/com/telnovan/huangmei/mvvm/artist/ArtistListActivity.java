package com.telnovan.huangmei.mvvm.artist;

import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.genre.Genre;

import java.util.ArrayList;

/**
 * Paged list of artists; the genres are fetched for it.
 */
public final class ArtistListActivity extends KBaseActivity {

    public int page;
    public final ArrayList<Genre> genres = new ArrayList<>();

    public void loadData() {
    }
}
