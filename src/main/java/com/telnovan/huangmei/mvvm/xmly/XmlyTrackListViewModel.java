package com.telnovan.huangmei.mvvm.xmly;

import com.telnovan.huangmei.mvvm.xmly.holder.Track;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils2;
import androidx.databinding.ObservableBoolean;

public final class XmlyTrackListViewModel {
    private String keyword = "黄梅戏";

    private final ArrayList<Track> tracks = new ArrayList();
    private ObservableBoolean isLoading = new ObservableBoolean(false);


    public final String getKeyword() {
        return this.keyword;
    }

    public final void setKeyword(String keyword) {

        this.keyword = keyword;
    }

    public final ArrayList<Track> getTracks() {
        return tracks;
    }

    public final ObservableBoolean isLoading() {
        return this.isLoading;
    }

    /**
     * Replaces the observable itself, so views bound to the old instance will not see later
     * changes.
     */
    public final void setLoading(ObservableBoolean isLoading) {

        this.isLoading = isLoading;
    }


    /**
     * The query merges the stored keyword and the argument through cleanSearchKeyword. count is
     * 200, and isLoading is raised only after the parameters are built.
     */
    public final void searchXmlyTracks(String keyword) {

        HashMap params = new HashMap();
        String keyWord = AppUtils2.cleanSearchKeyword(this.keyword, keyword);

        params.put("q", keyWord);
        params.put("calc_dimension", "3");
        String value = "200";
        params.put("count", value);

        this.isLoading.set(true);
    }
}
