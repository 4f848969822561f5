/*
 * Searches tracks by keyword and keeps the results in one list that callers read through
 * getTracks, with an observable loading flag for binding. searchXmlyTracks sends a single search
 * for tracks on page 1 with a count of 200. The response callback rebuilds the list from each
 * hit's track info, and both callbacks clear the flag.
 */
package com.telnovan.huangmei.mvvm.xmly;

import com.telnovan.huangmei.entity.gson.HxmlySearchEntity;
import com.telnovan.huangmei.entity.gson.XTrack;
import com.telnovan.huangmei.mvvm.xmly.holder.SubordinatedAlbum;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient2;
import unnamed.AppUtils2;
import androidx.databinding.ObservableBoolean;

public final class XmlyTrackListViewModel {
    /**
     * Default keyword, combined with the argument by cleanSearchKeyword on each search.
     */
    private String keyword = "黄梅戏";

    /**
     * Final and returned directly, so callers hold the same list that the response callback clears
     * and refills.
     */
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
     * Views bound to the old flag stop seeing updates; the callbacks read this field when they
     * run, so they set whichever instance is current then.
     */
    public final void setLoading(ObservableBoolean isLoading) {

        this.isLoading = isLoading;
    }


    /**
     * The query merges the stored keyword and the argument through cleanSearchKeyword. count is
     * 200, and isLoading is raised only after the parameters are built. The found tracks replace
     * the list; a failed search leaves it as it was.
     */
    public final void searchXmlyTracks(String keyword) {

        HashMap params = new HashMap();
        String keyWord = AppUtils2.cleanSearchKeyword(this.keyword, keyword);

        params.put("q", keyWord);
        params.put("calc_dimension", "3");
        // The same "200" text is parsed into the int count passed to the search call.
        String value = "200";
        params.put("count", value);

        this.isLoading.set(true);
        ApiClient2.getXmlyService().search(keyWord, "track", 1, Integer.parseInt(value)).enqueue(new Callback<HxmlySearchEntity>() {
            @Override
            public void onResponse(Call<HxmlySearchEntity> call, Response<HxmlySearchEntity> response) {
                HxmlySearchEntity body = response.body();
                // The list is cleared only when body, track views and track list are all present,
                // so a response lacking them keeps the previous results.
                if (body != null && body.getData().getTrackViews() != null && body.getData().getTrackViews().getTracks() != null) {
                    tracks.clear();
                    for (XTrack found : body.getData().getTrackViews().getTracks()) {
                        XTrack.TrackInfo info = found.getTrackInfo();
                        Track track = new Track();
                        track.setTrackTitle(info.getTitle());
                        // The play path becomes playUrl64, the first URL that shareTrack tries.
                        track.setPlayUrl64(info.getPlay_path());
                        track.setDuration(info.getDuration());
                        track.setCoverUrlMiddle(info.getCover_path());
                        // Each hit's album id, title and cover path are kept in a
                        // SubordinatedAlbum on the track.
                        SubordinatedAlbum album = new SubordinatedAlbum();
                        album.setAlbumId(info.getAlbum_id());
                        album.setAlbumTitle(info.getAlbum_title());
                        album.setCoverUrlLarge(info.getAlbum_cover_path());
                        track.setAlbum(album);
                        tracks.add(track);
                    }
                }
                isLoading.set(false);
            }

            @Override
            public void onFailure(Call<HxmlySearchEntity> call, Throwable t) {
                isLoading.set(false);
            }
        });
    }
}
