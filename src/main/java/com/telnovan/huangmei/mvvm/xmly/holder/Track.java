/*
 * Parcelable track holder with a title, a duration, three cover sizes, several play URLs, a
 * download URL and the album the track belongs to. It is passed in intent extras to the player
 * service and read back through CREATOR, so the write and read sequences must stay in step.
 */
package com.telnovan.huangmei.mvvm.xmly.holder;

import android.os.Parcel;
import android.os.Parcelable;

public class Track implements Parcelable {
    private String trackTitle;
    private int duration;
    private String coverUrlSmall;
    private String coverUrlMiddle;
    private String coverUrlLarge;
    /**
     * Play and download URLs start as empty strings rather than null, so a Track built with the
     * no-argument constructor has none that is null. A parcel can still bring back null if null
     * was written.
     */
    private String playUrl32 = "";
    private String playUrl64 = "";
    private String playUrl24M4a = "";
    private String playUrl64M4a = "";
    private String playUrlAmr = "";
    private String downloadUrl = "";
    private SubordinatedAlbum album;

    public Track() {
    }

    protected Track(Parcel in) {
        trackTitle = in.readString();
        duration = in.readInt();
        coverUrlSmall = in.readString();
        coverUrlMiddle = in.readString();
        coverUrlLarge = in.readString();
        playUrl32 = in.readString();
        playUrl64 = in.readString();
        playUrl24M4a = in.readString();
        playUrl64M4a = in.readString();
        playUrlAmr = in.readString();
        downloadUrl = in.readString();
        // Reads the nested album with SubordinatedAlbum's class loader so that its CREATOR can be
        // found. A null album comes back as null.
        album = in.readParcelable(SubordinatedAlbum.class.getClassLoader());
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public String getCoverUrlMiddle() {
        return coverUrlMiddle;
    }

    public void setCoverUrlMiddle(String coverUrlMiddle) {
        this.coverUrlMiddle = coverUrlMiddle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public String getPlayUrl32() {
        return playUrl32;
    }

    public String getPlayUrl64() {
        return playUrl64;
    }

    public void setPlayUrl64(String playUrl64) {
        this.playUrl64 = playUrl64;
    }

    public String getPlayUrl24M4a() {
        return playUrl24M4a;
    }

    public String getPlayUrl64M4a() {
        return playUrl64M4a;
    }

    public String getPlayUrlAmr() {
        return playUrlAmr;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public SubordinatedAlbum getAlbum() {
        return album;
    }

    public void setAlbum(SubordinatedAlbum album) {
        this.album = album;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes eleven values and then the album, in the same order the Parcel constructor reads
        // them. A field added to one side must be added to the other at the same position.
        dest.writeString(trackTitle);
        dest.writeInt(duration);
        dest.writeString(coverUrlSmall);
        dest.writeString(coverUrlMiddle);
        dest.writeString(coverUrlLarge);
        dest.writeString(playUrl32);
        dest.writeString(playUrl64);
        dest.writeString(playUrl24M4a);
        dest.writeString(playUrl64M4a);
        dest.writeString(playUrlAmr);
        dest.writeString(downloadUrl);
        // writeParcelable stores the class name ahead of the fields, which is why the read side
        // needs a class loader.
        dest.writeParcelable(album, flags);
    }

    public static final Creator<Track> CREATOR = new Creator<Track>() {
        @Override
        public Track createFromParcel(Parcel in) {
            return new Track(in);
        }

        @Override
        public Track[] newArray(int size) {
            return new Track[size];
        }
    };
}
