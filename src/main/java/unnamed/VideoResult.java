/*
 * Plain holder for a video lookup result: a title plus nested data whose source carries the video
 * url, each getter returning its field as stored, possibly null.
 */
package unnamed;

public final class VideoResult {
    public String title;
    public VideoData data;

    public String getTitle() {
        return title;
    }

    public VideoData getData() {
        return data;
    }

    public static final class VideoData {
        public VideoSource source;

        public VideoSource getSource() {
            return source;
        }

        public static final class VideoSource {
            public String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
