/*
 * Small parcelable holder for the album a track belongs to, with its id, title and large cover
 * URL. It is written inside a Track's parcel.
 */
package com.telnovan.huangmei.mvvm.xmly.holder;

import android.os.Parcel;
import android.os.Parcelable;

public class SubordinatedAlbum implements Parcelable {
    private long albumId;
    private String albumTitle;
    private String coverUrlLarge;

    /**
     * No-argument constructor; albumId starts at 0 and the strings start as null.
     */
    public SubordinatedAlbum() {
    }

    protected SubordinatedAlbum(Parcel in) {
        albumId = in.readLong();
        albumTitle = in.readString();
        coverUrlLarge = in.readString();
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getCoverUrlLarge() {
        return coverUrlLarge;
    }

    public void setCoverUrlLarge(String coverUrlLarge) {
        this.coverUrlLarge = coverUrlLarge;
    }

    /**
     * Treats an empty URL like a missing one. Both "" and null give null, and any other value is
     * returned as is.
     */
    public String getValidCover() {
        return coverUrlLarge == null || coverUrlLarge.isEmpty() ? null : coverUrlLarge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (albumId, title, cover) must match the Parcel constructor, or every
        // later read shifts.
        dest.writeLong(albumId);
        dest.writeString(albumTitle);
        dest.writeString(coverUrlLarge);
    }

    public static final Creator<SubordinatedAlbum> CREATOR = new Creator<SubordinatedAlbum>() {
        @Override
        public SubordinatedAlbum createFromParcel(Parcel in) {
            return new SubordinatedAlbum(in);
        }

        @Override
        public SubordinatedAlbum[] newArray(int size) {
            return new SubordinatedAlbum[size];
        }
    };
}
