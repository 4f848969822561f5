package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parsed video link: link is its cover image, videoName the video's address, url the web page
 * (set when the page stands in for the video), type the video kind.
 */
public final class ArticleParcel implements Parcelable {
    public String title;
    public String url;
    public String link;
    public String videoName;
    public int type;
    public int width;
    public int height;

    public ArticleParcel() {
    }

    private ArticleParcel(Parcel in) {
        title = in.readString();
        url = in.readString();
        link = in.readString();
        videoName = in.readString();
        type = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(link);
        dest.writeString(videoName);
        dest.writeInt(type);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public static final Creator<ArticleParcel> CREATOR = new Creator<ArticleParcel>() {
        @Override
        public ArticleParcel createFromParcel(Parcel in) {
            return new ArticleParcel(in);
        }

        @Override
        public ArticleParcel[] newArray(int size) {
            return new ArticleParcel[size];
        }
    };
}
