/*
 * Loads operas from Bmob one page at a time into operas, filtered by selectedArtist and by the
 * checked genre tab. loading is set while a request is out. refresh restarts at page 0, and
 * loadMore asks for the next page. generation ensures that only the newest request's answer
 * changes the list.
 */
package com.telnovan.huangmei.mvvm.opera;

import androidx.databinding.ObservableBoolean;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.genre.Genre;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArtistTab;

/**
 * Operas page by page (pageSize a page), filtered by the picked artist and the checked genre tab.
 */
public final class OperasViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ArrayList<Opera> operas = new ArrayList<>();
    public final ArrayList<ArtistTab> tabs = new ArrayList<>();
    public final ArrayList<Genre> genres = new ArrayList<>();
    public final int pageSize = 15;
    public int page;
    public Artist selectedArtist;
    private int generation;

    public final void refresh() {
        page = 0;
        load();
    }

    public final void loadMore() {
        // While a request is out, further load-more calls are ignored; refresh has no such check.
        if (!loading.get()) {
            page++;
            load();
        }
    }

    public final String selectedGenre() {
        for (ArtistTab tab : tabs) {
            if ("genre".equals(tab.getField()) && tab.isChecked()) {
                return tab.getText();
            }
        }
        return null;
    }

    public final void load() {
        final int requested = page;
        final int gen = ++generation;
        BmobQuery<Opera> query = new BmobQuery<>();
        query.addWhereEqualTo("isDeleted", false);
        if (selectedArtist != null) {
            query.addWhereEqualTo("artist", selectedArtist.getName());
        }
        String genre = selectedGenre();
        if (genre != null) {
            query.addWhereEqualTo("genre", genre);
        }
        query.order("-sortOrder");
        query.setLimit(pageSize);
        // Pages are counted from 0: page 2 skips 30 rows and takes the next 15.
        query.setSkip(requested * pageSize);
        loading.set(true);
        query.findObjects(new FindListener<Opera>() {
            @Override
            public void done(List<Opera> list, BmobException e) {
                // An older request that answers after a newer one is ignored, and loading stays as
                // the newer request sets it.
                if (gen != generation) {
                    return;
                }
                // An answer for the first page replaces the list, even on failure, which leaves
                // the list empty.
                if (requested == 0) {
                    operas.clear();
                }
                if (e == null && list != null) {
                    operas.addAll(list);
                } else if (requested > 0) {
                    // A failed later page steps page back by one, so the next loadMore asks for
                    // that same page again.
                    page = requested - 1;
                }
                loading.set(false);
            }
        });
    }
}
