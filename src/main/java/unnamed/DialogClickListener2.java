package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;

import com.couplower.kun.R;
import com.telnovan.huangmei.bmob.BmobUtilKt$delete$1$1;
import com.telnovan.huangmei.entity.Feedback;
import com.telnovan.huangmei.entity.FocusNews;
import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.entity.SnsComment;
import com.telnovan.huangmei.entity.SnsInfo;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.framework.KBaseActivity$reportThis$1$2;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.mvvm.config.AppVersion;
import com.telnovan.huangmei.mvvm.genre.GenreActivity;
import com.telnovan.huangmei.mvvm.hmnews.HmNews;
import com.telnovan.huangmei.mvvm.opera.CachedOperasActivity;
import com.telnovan.huangmei.ui.OperaActivity;
import com.telnovan.huangmei.mvvm.show.HmShow;
import com.telnovan.huangmei.mvvm.video.HmVideo;
import com.telnovan.huangmei.mvvm.video.VideoPlayActivity;
import com.telnovan.huangmei.mvvm.xmly.XMLYAlbumListActivity;
import com.telnovan.huangmei.ui.AppInfoActivity;
import com.telnovan.huangmei.utils.BizUtilKt$showDeleteBmobObjectDialog$3$1;
import com.telnovan.huangmei.wxapi.WXShareCenter;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * One dialog click handler shared by several dialogs. kind selects the action, and the types of
 * first and second depend on kind.
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickListener2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                KBaseActivity baseContext = (WebActivity) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                int none = WebActivity.NONE;
                // Item 0 saves the bitmap to the gallery under a timestamp file name. Any other
                // item shares it through WXShareCenter.
                if (i == 0) {
                    AppUtils.saveImageToGallery(baseContext.mContext, bitmap, System.currentTimeMillis() + ".jpg");
                    return;
                } else {
                    WXShareCenter.Companion.getInstance(baseContext.mContext).shareBitmap(bitmap, false);
                    return;
                }
            case 1:
                Pair pair = (Pair) this.first;
                Context context = (Context) this.second;
                // A null pair or null text makes the click do nothing.
                if (pair != null) {
                    String text = (String) pair.getSecond();
                    if (text != null) {
                        AppUtils2.handleText(context, text);
                    }
                }
                return;
            case 2:
                Activity activity = (Activity) this.first;
                PartCallback.share(activity, ((AppVersion) ((Ref.ObjectRef) this.second).element).getWebPageUrl(), activity.getString(R.string.app_slogan), activity.getString(R.string.app_slogan), null);
                return;
            case 3:
                BmobObject bmobObject = (BmobObject) this.first;
                Context deleteContext = (Context) this.second;
                // A soft delete: the deleted flag is set and the object is updated, not removed.
                // Types not listed are updated unchanged.
                if (bmobObject instanceof HmVideo) {
                    ((HmVideo) bmobObject).setDeleted(true);
                } else if (bmobObject instanceof HmAd) {
                    ((HmAd) bmobObject).setDeleted(true);
                } else if (bmobObject instanceof HmNews) {
                    ((HmNews) bmobObject).setDeleted(true);
                } else if (bmobObject instanceof HmShow) {
                    ((HmShow) bmobObject).setDeleted(true);
                } else if (bmobObject instanceof FocusNews) {
                    ((FocusNews) bmobObject).isDeleted = true;
                }
                bmobObject.update(new BizUtilKt$showDeleteBmobObjectDialog$3$1(deleteContext));
                return;
            case 4:
                CachedOperasActivity cachedOperasActivity = (CachedOperasActivity) this.first;
                Opera opera = (Opera) this.second;
                // The opera is removed from the on-screen list, then from the persisted
                // "operas_cache" list, then its cache file is deleted.
                cachedOperasActivity.cachedOperas.remove(opera);
                cachedOperasActivity.getAdapter().notifyDataSetChanged();
                Book book = Paper.book();
                ArrayList cachedList = book.read("operas_cache", new ArrayList());
                // Removal depends on Opera equality, because the list is freshly read from
                // storage.
                cachedList.remove(opera);
                book.write("operas_cache", cachedList);
                String cachePath = AppFiles.getAudioPath(OperaActivity.cacheName(opera));
                AppFiles.delete(AppFiles.fileOf(cachePath));
                return;
            case 5:
                KBaseActivity kBaseActivity = (KBaseActivity) this.second;
                Feedback feedback = new Feedback();
                Object source = this.first;
                // resType is 6 for SnsInfo, 7 for SnsComment, 5 for a string starting "http", 4
                // for any other string, and 0 otherwise.
                int resType = source instanceof SnsInfo ? 6 : ((source instanceof SnsComment) ? 7 : ((source instanceof String) ? (StringsKt.startsWith((String) source, "http", false) ? 5 : 4) : 0));
                Object resId;
                if (source instanceof BmobObject) {
                    resId = ((BmobObject) source).getObjectId();
                } else {
                    // Sources that are not a BmobObject are reported with resId "0".
                    resId = 0;
                }
                String content;
                if (source instanceof SnsInfo) {
                    content = ((SnsInfo) source).content;
                } else if (source instanceof SnsComment) {
                    content = ((SnsComment) source).content;
                } else {
                    // The text is the post or comment content, the URL for resType 5, and empty
                    // otherwise.
                    content = resType == 5 ? String.valueOf(source) : "";
                }
                feedback.setResType(resType);
                feedback.setResId(resId.toString());
                feedback.setText(content);
                feedback.setContent("");
                feedback.setUser(BmobUser.getCurrentUser(User.class));
                String pushId = AppContextHolder.getString("umeng_device_token");
                feedback.setPushId(pushId);
                feedback.setReportType("report");
                feedback.save(new KBaseActivity$reportThis$1$2(kBaseActivity));
                return;
            case 6:
                View view = (View) this.first;
                String[] items = (String[]) this.second;
                Context spinnerContext = ((TextView) view).getContext();
                // i indexes items directly. A position outside the array throws.
                String item = items[i];
                Intent intent = new Intent(spinnerContext, GenreActivity.class);
                intent.putExtra("Genre", (Serializable) null);
                intent.putExtra("name", AppUtils.translateOrKeep(item));
                HeroTransitions.startActivityWithHero(spinnerContext, intent, null);
                return;
            case 7:
                Context infoContext = (AppInfoActivity) this.first;
                String phoneNumber = (String) this.second;
                // Opens the dialer with the number filled in and does not place the call.
                infoContext.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phoneNumber))));
                return;
            case 8:
                VideoPlayActivity videoPlayActivity = (VideoPlayActivity) this.first;
                BmobObject comment = (SnsComment) this.second;
                // The comment is removed locally before the server update is sent.
                videoPlayActivity.viewModel.comments.remove(comment);
                videoPlayActivity.getAdapter().notifyDataSetChanged();
                comment.update(new BmobUtilKt$delete$1$1());
                return;
            default:
                // Any kind outside 0 to 8 is treated as the search confirmation dialog.
                XMLYAlbumListActivity.confirmSearchDialog((XMLYAlbumListActivity) this.first, (View) this.second, dialogInterface, i);
                return;
        }
    }
}
