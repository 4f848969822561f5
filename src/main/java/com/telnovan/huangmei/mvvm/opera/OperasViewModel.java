package com.telnovan.huangmei.mvvm.opera;

import androidx.databinding.ObservableBoolean;

import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.genre.Genre;

import java.util.ArrayList;

import unnamed.ArtistTab;

public final class OperasViewModel {
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ArrayList<Opera> operas = new ArrayList<>();
    public final ArrayList<ArtistTab> tabs = new ArrayList<>();
    public final ArrayList<Genre> genres = new ArrayList<>();
    public final int pageSize = 15;
    public int page;
    public Artist selectedArtist;

    public final void refresh() {
    }
}
