/*
 * Parcelable album holder that travels in intent extras between screens and the player service,
 * carrying its tracks with it. The Parcel constructor and writeToParcel must keep the same field
 * order. Android rebuilds the object through CREATOR.
 */
package com.telnovan.huangmei.mvvm.xmly.holder;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Album implements Parcelable {
    private long id;
    private String albumTitle;
    private String albumIntro;
    private String coverUrlLarge;
    private long playCount;
    private long includeTrackCount;
    private List<Track> tracks;

    /**
     * No-argument constructor; the numbers stay 0 and the strings and track list stay null until
     * they are set.
     */
    public Album() {
    }

    protected Album(Parcel in) {
        id = in.readLong();
        albumTitle = in.readString();
        albumIntro = in.readString();
        coverUrlLarge = in.readString();
        playCount = in.readLong();
        includeTrackCount = in.readLong();
        // Reads the list written by writeTypedList and rebuilds each Track through its CREATOR. A
        // null list is written as -1 and comes back as null.
        tracks = in.createTypedArrayList(Track.CREATOR);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public void setAlbumIntro(String albumIntro) {
        this.albumIntro = albumIntro;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }

    public void setIncludeTrackCount(long includeTrackCount) {
        this.includeTrackCount = includeTrackCount;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public void setTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly: id, title, intro, cover, play
        // count, track count, then tracks. Changing one side alone shifts every later read.
        dest.writeLong(id);
        dest.writeString(albumTitle);
        dest.writeString(albumIntro);
        dest.writeString(coverUrlLarge);
        dest.writeLong(playCount);
        dest.writeLong(includeTrackCount);
        dest.writeTypedList(tracks);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
