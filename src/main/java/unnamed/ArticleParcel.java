package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ArticleParcel implements Parcelable {
    public String title;
    public String url;
    public String backupUrl;
    public String webUrl;
    public String link;
    public String videoName;
    public String cover;
    public String coverImage;
    public int type;
    public int vType;
    public int width;
    public int height;

    public ArticleParcel() {
    }

    private ArticleParcel(Parcel in) {
        title = in.readString();
        url = in.readString();
        backupUrl = in.readString();
        webUrl = in.readString();
        link = in.readString();
        videoName = in.readString();
        cover = in.readString();
        coverImage = in.readString();
        type = in.readInt();
        vType = in.readInt();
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
        dest.writeString(backupUrl);
        dest.writeString(webUrl);
        dest.writeString(link);
        dest.writeString(videoName);
        dest.writeString(cover);
        dest.writeString(coverImage);
        dest.writeInt(type);
        dest.writeInt(vType);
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
