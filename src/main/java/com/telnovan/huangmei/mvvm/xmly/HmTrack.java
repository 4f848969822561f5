/*
 * Wraps one track's title, play path and duration in a nested holder that is read through plain
 * getters.
 */
package com.telnovan.huangmei.mvvm.xmly;

public class HmTrack {
    public TrackInfo trackInfo;

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }

    /**
     * Every getter returns its field as is, so a field that was never set comes back null.
     */
    public static class TrackInfo {
        public String title;
        public String playPath;
        public Integer duration;

        public String getTitle() {
            return title;
        }

        public String getPlayPath() {
            return playPath;
        }

        public Integer getDuration() {
            return duration;
        }
    }
}
