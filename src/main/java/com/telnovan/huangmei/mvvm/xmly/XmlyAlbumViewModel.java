/*
 * Loads the tracks of one album into that album's own track list and exposes an observable loading
 * flag for binding. The constructor empties the album's tracks. When the xmly_track_switch string
 * equals "api", getAlbumTracks calls parseAlbumTracks, which requests the first page of ten tracks
 * and appends the usable ones from the async callback. In that path, isLoading is raised before
 * the request and lowered on both response and failure.
 */
package com.telnovan.huangmei.mvvm.xmly;

import com.telnovan.huangmei.entity.gson.Data;
import com.telnovan.huangmei.entity.gson.HxmlyEntiry;
import com.telnovan.huangmei.mvvm.xmly.holder.Album;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.AppContextHolder;
import unnamed.ApiClient2;

public final class XmlyAlbumViewModel {

    private final ObservableBoolean isLoading;
    private Album album;

    /**
     * The album object is shared with the caller, so the track list set here is the one views read
     * through getAlbum().getTracks().
     */
    public XmlyAlbumViewModel(Album album) {
        super();
        this.album = album;
        album.setTracks(new ArrayList<Track>());
        this.isLoading = new ObservableBoolean(false);
    }

    private final void parseAlbumTracks() {

        this.isLoading.set(true);

        XmlyService service = ApiClient2.getXmlyService();

        // Fixed query: page 1, ten tracks, ascending; metric is already URL-encoded, with %2C
        // standing for a comma.
        int pageId = 1;
        int pageSize = 10;
        boolean asc = true;
        String metric = "play%2Ccomment";

        // The album id is sent as text, and the current time in milliseconds is passed as the last
        // argument.
        Call<HxmlyEntiry> call = service.fetchTracks(String.valueOf(album.getId()), pageId, pageSize, asc,
                metric, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<HxmlyEntiry>() {
            @Override
            public void onResponse(Call<HxmlyEntiry> call, Response<HxmlyEntiry> response) {
                ArrayList temp = null;

                HxmlyEntiry body = response.body();
                if (body != null) {
                    Data data = body.getData();
                    if (data != null) {
                        Iterable<HmTrack> trackDetailInfos = data.getTrackDetailInfos();
                        if (trackDetailInfos != null) {
                            // Initial capacity is the source's size when it is a Collection,
                            // otherwise 10.
                            temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(trackDetailInfos, 10));
                            for (HmTrack element : trackDetailInfos) {

                                Track track = new Track();

                                String trackTitle = null;
                                if (element.getTrackInfo() != null) {
                                    trackTitle = element.getTrackInfo().getTitle();
                                }
                                // String.valueOf on a null title stores the four-letter text
                                // "null", not a null reference.
                                track.setTrackTitle(String.valueOf(trackTitle));
                                String playUrl64 = null;
                                if (element.getTrackInfo() != null) {
                                    playUrl64 = element.getTrackInfo().getPlayPath();
                                }
                                track.setPlayUrl64(playUrl64);
                                Integer duration = null;
                                if (element.getTrackInfo() != null) {
                                    duration = element.getTrackInfo().getDuration();
                                }

                                // A track with no info or no duration is skipped, so the rest of
                                // this page's tracks still get added.
                                if (duration == null) {
                                    continue;
                                }
                                track.setDuration(duration);
                                temp.add(track);
                            }
                        }
                    }
                }

                // temp stays null when the body, data or track list is missing, which leaves the
                // tracks untouched; otherwise results are appended to the existing tracks rather
                // than replacing them.
                if (temp != null) {
                    getAlbum().getTracks().addAll(temp);
                }
                isLoading().set(false);
            }

            @Override
            public void onFailure(Call<HxmlyEntiry> call, Throwable t) {
                // A failed call only clears the flag; the album and its tracks keep their previous
                // contents.
                isLoading().set(false);
            }
        });
    }

    public final Album getAlbum() {
        return this.album;
    }

    /**
     * Swaps the album without emptying its track list, unlike the constructor.
     */
    public final void setAlbum(Album album) {

        this.album = album;
    }

    /**
     * Any switch value other than exactly "api", including null, takes the first branch; only
     * "api" reaches parseAlbumTracks.
     */
    public final void getAlbumTracks() {
        String OPTIONS = AppContextHolder.getString("xmly_track_switch");
        if (!Intrinsics.areEqual(OPTIONS, "api")) {
            this.isLoading.set(true);

            HashMap temp = new HashMap();

            temp.put("album_id", String.valueOf(album.getId()));
            temp.put("sort", "asc");
            String count = "200";
            temp.put("count", count);
        } else {
            parseAlbumTracks();
        }
    }

    public final ObservableBoolean isLoading() {
        return this.isLoading;
    }

}
