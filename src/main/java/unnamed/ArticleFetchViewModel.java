/*
 * Turns fetched page content and its source URL into either article fields or a video share
 * message. parseArticle picks a branch by a substring of the URL. The two article branches fill
 * the observable title, author and cover fields and, when hasRequiredFields passes, start
 * fetchLatestArticle's backend query. The video branches pack an ArticleParcel and send it under
 * "mpvd" to the given handler. The constructor seeds the user id that hasRequiredFields demands
 * from clipboard text, and currentUser from the logged-in Bmob user.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.gather.PublishArticleService;
import com.telnovan.huangmei.gather.PublishVideoHandler;
import com.telnovan.huangmei.gather.SecretViewModel$fetchLastAndUploadNew$1;

import java.net.URLDecoder;

public final class ArticleFetchViewModel {

    /**
     * Holds the last parcel built by parseArticle; each call that reaches a share path replaces
     * it.
     */
    public ArticleParcel shareData;
    public FocusNews focusNews;
    public final PublishArticleService publishService;

    public final ObservableField userIdHolder = new ObservableField();

    public final ObservableField titleHolder = new ObservableField();

    public final ObservableField authorHolder = new ObservableField();

    public final ObservableField readCountHolder = new ObservableField();

    public final ObservableLong timestampHolder = new ObservableLong();

    public final ObservableField coverHolder = new ObservableField();

    public final ObservableBoolean loadingFlag = new ObservableBoolean(false);

    public final ObservableField currentUser = new ObservableField();

    public final ObservableBoolean errorFlag = new ObservableBoolean(false);

    public final ObservableBoolean refreshingFlag = new ObservableBoolean(false);

    public ArticleFetchViewModel(PublishArticleService publishService) {
        this.publishService = publishService;
        new ObservableInt();
        ObservableBoolean ready = new ObservableBoolean(false);

        // The user id comes from clipboard text obtained through the publish service; if that text
        // is empty, every later hasRequiredFields check fails.
        userIdHolder.set(AppUtils.getClipboardText(publishService));

        // currentUser stays null when no one is logged in.
        if (BmobUser.getCurrentUser(User.class) != null) {
            ObservableField userHolder = this.currentUser;
            userHolder.set(BmobUser.getCurrentUser(User.class));
        }

        boolean canPublish = this.currentUser.get() != null && !this.errorFlag.get();
        ready.set(canPublish);
    }

    public final void parseArticle(String articleContent, String sourceUrl, int sourceType, PublishVideoHandler handler, String articleTitle) {
        try {
            // Branches are checked in order and the first substring found wins; a URL matching
            // none leaves all state untouched and sends nothing. Content fields are pulled out by
            // numbered index through AppUtils2.matchGroup.
            if (sourceUrl.contains("mp.weixin.qq.com")) {
                this.titleHolder.set(AppUtils2.matchGroup(0, articleContent));
                this.authorHolder.set(AppUtils2.matchGroup(1, articleContent));

                try {
                    // The timestamp is parsed before the cover and read count are stored, so a
                    // non-numeric value skips both and leaves their earlier values.
                    this.timestampHolder.set(Long.parseLong(AppUtils2.matchGroup(3, articleContent)));
                    this.coverHolder.set(AppUtils2.matchGroup(2, articleContent));
                    this.readCountHolder.set(AppUtils2.matchGroup(23, articleContent));
                    // If validation fails, the call ends silently with no query and no message.
                    if (this.hasRequiredFields()) {
                        this.fetchLatestArticle();
                        return;
                    }
                } catch (NumberFormatException e) {
                    // Without a publish time the article is handed on as a share message instead
                    this.shareData = new ArticleParcel();
                    // String.valueOf turns a missing author or title into the text "null" rather
                    // than failing.
                    this.shareData.link = String.valueOf(this.authorHolder.get());
                    this.shareData.url = sourceUrl;
                    this.shareData.title = String.valueOf(this.titleHolder.get());
                    this.shareData.type = sourceType;

                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("mpvd", this.shareData);
                    msg.setData(bundle);
                    // With no handler, the message is built but never sent.
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                }
            } else if (sourceUrl.contains("www.toutiao.com/")) {
                // This path stores no timestamp or read count; whatever an earlier call left in
                // them stays.
                this.titleHolder.set(AppUtils2.matchGroup(20, articleContent));
                this.authorHolder.set(AppUtils2.matchGroup(21, articleContent));
                this.coverHolder.set(AppUtils2.matchGroup(22, articleContent));
                if (this.hasRequiredFields()) {
                    this.fetchLatestArticle();
                    return;
                }
            } else if (sourceUrl.contains(".miaopai.com")) {
                // Video paths skip hasRequiredFields and send whatever the indexes yielded.
                this.shareData = new ArticleParcel();
                this.shareData.link = AppUtils2.matchGroup(4, articleContent);
                this.shareData.videoName = AppUtils2.matchGroup(5, articleContent);
                this.shareData.title = AppUtils2.matchGroup(6, articleContent);
                this.shareData.type = sourceType;

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mpvd", this.shareData);
                msg.setData(bundle);
                if (handler != null) {
                    handler.sendMessage(msg);
                    return;
                }
            } else if (sourceUrl.contains("www.pear")) {
                this.shareData = new ArticleParcel();
                this.shareData.link = AppUtils2.matchGroup(7, articleContent);
                this.shareData.videoName = AppUtils2.matchGroup(8, articleContent);
                this.shareData.title = AppUtils2.matchGroup(9, articleContent);
                this.shareData.type = sourceType;

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mpvd", this.shareData);
                msg.setData(bundle);
                if (handler != null) {
                    handler.sendMessage(msg);
                    return;
                }
            } else if (sourceUrl.contains("haokan")) {
                this.shareData = new ArticleParcel();
                this.shareData.link = AppUtils2.matchGroup(10, articleContent);
                // Link, name and title are URL-decoded as UTF-8; a malformed percent sequence
                // throws IllegalArgumentException out of parseArticle.
                this.shareData.link = URLDecoder.decode(this.shareData.link, "UTF-8");

                this.shareData.videoName = AppUtils2.matchGroup(11, articleContent);
                String decodedName = URLDecoder.decode(this.shareData.videoName, "UTF-8");
                // Backslashes are removed only after decoding, so encoded ones are stripped too.
                this.shareData.videoName = decodedName.replace("\\", "");

                this.shareData.title = AppUtils2.matchGroup(12, articleContent);
                this.shareData.title = URLDecoder.decode(this.shareData.title, "UTF-8");

                // A title ending in the fixed suffix loses exactly that suffix: the suffix's
                // length is cut from the end, leaving everything before it.
                if (this.shareData.title.endsWith("_好看视频")) {
                    String title = this.shareData.title;
                    String result;
                    if (title.endsWith("_好看视频")) {
                        result = title.substring(0, title.length() - "_好看视频".length());
                    } else {
                        result = title;
                    }
                    this.shareData.title = result;
                }

                this.shareData.type = sourceType;

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mpvd", this.shareData);
                msg.setData(bundle);
                if (handler != null) {
                    handler.sendMessage(msg);
                    return;
                }
            } else if (sourceUrl.contains("youju.sohu.com")) {
                this.shareData = new ArticleParcel();
                this.shareData.link = AppUtils2.matchGroup(13, articleContent);
                this.shareData.videoName = AppUtils2.matchGroup(14, articleContent);
                this.shareData.title = AppUtils2.matchGroup(15, articleContent);
                this.shareData.type = sourceType;

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mpvd", this.shareData);
                msg.setData(bundle);
                if (handler != null) {
                    handler.sendMessage(msg);
                    return;
                }
            } else if (sourceUrl.contains("douyin")) {
                this.shareData = new ArticleParcel();
                this.shareData.link = AppUtils2.matchGroup(16, articleContent);
                this.shareData.videoName = AppUtils2.matchGroup(17, articleContent);

                // A non-empty caller title wins; otherwise the title is index 19, a colon, then
                // index 18. articleTitle must not be null on this path.
                if (articleTitle.length() > 0) {
                    this.shareData.title = articleTitle;
                } else {
                    this.shareData.title = AppUtils2.matchGroup(19, articleContent) + ":" + AppUtils2.matchGroup(18, articleContent);
                }

                this.shareData.type = sourceType;

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putParcelable("mpvd", this.shareData);
                msg.setData(bundle);
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows anything caught as is rather than wrapped, including the checked exception
            // that URLDecoder declares.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The user id, title and author must all be non-empty, and the title must not start with "Not
     * found", so "Not found: page" fails. The holders must contain strings, because they are cast
     * to CharSequence and String.
     */
    public final boolean hasRequiredFields() {
        boolean isValid = false;
        if (this.userIdHolder.get() != null
                && ((CharSequence) this.userIdHolder.get()).length() != 0) {
            if (this.titleHolder.get() != null
                    && ((CharSequence) this.titleHolder.get()).length() != 0
                    && !((String) this.titleHolder.get()).startsWith("Not found")) {
                if (this.authorHolder.get() != null
                        && ((CharSequence) this.authorHolder.get()).length() != 0) {
                    isValid = true;
                }
            }
        }

        if (!isValid) {
            // A single debug line is logged, whichever field failed.
            Log.d("ArticleFetchViewModel", "something is empty");
        }

        return isValid;
    }

    /**
     * Asks the backend for one record that is not flagged deleted, ordered by sortOrder descending
     * (the leading "-" in a BmobQuery order). The query runs asynchronously, and its result goes
     * to the callback given this view model.
     */
    public final void fetchLatestArticle() {
        BmobQuery bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereNotEqualTo("isDeleted", Boolean.TRUE);
        bmobQuery.setLimit(1);
        bmobQuery.order("-sortOrder");
        bmobQuery.findObjects(new SecretViewModel$fetchLastAndUploadNew$1(this));
    }

    // Rethrows checked exceptions (such as from URLDecoder) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged; the return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
