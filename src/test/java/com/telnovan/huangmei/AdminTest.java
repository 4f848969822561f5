/*
 * Exercises the admin paths end to end against the local server. Links are handed to
 * PublishArticleService through its intent action, and a long press on the WebActivity toolbar
 * publishes the page. Long presses in SearchResActivity open edit, delete or confirm dialogs.
 * Results are read back through a Bmob query for videos, through the home fragment's banner data,
 * or straight from the server's stored rows via server.row. The first test opens home before
 * sending its link, and the last signs in before building the search screen.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.gather.PublishArticleService;
import com.telnovan.huangmei.mvvm.search.ResFragment;
import com.telnovan.huangmei.mvvm.search.SearchResActivity;
import com.telnovan.huangmei.mvvm.video.HmVideo;
import com.telnovan.huangmei.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import unnamed.AppContextHolder;
import unnamed.HomeMainFragment;

/**
 * Admin jobs: a shared video link is saved as a video, a web page is published as a home ad, and a
 * long-pressed search result is edited or soft-deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aVideoLinkSentToTheServiceIsSavedWithTheNextSortOrder() {
        openHome();
        // Opening home stores max_video_sort 4 from the server. The saved video is numbered from
        // it, giving the 4 + 1 = 5 asserted below.
        Screens.waitFor(() -> AppContextHolder.prefs.getInt("max_video_sort", 0) == 4);
        // The link names a local HTML page whose file name carries the video site's host, as the
        // other links sent below do.
        send(server.server.baseUrl() + "/files/www.pearvideo.com.html");

        Screens.waitFor(() -> !videos("昆曲《牡丹亭·惊梦》身段示范").isEmpty());
        HmVideo video = videos("昆曲《牡丹亭·惊梦》身段示范").get(0);
        assertEquals(5, video.getOrder());
        // v_type 2 is the extra that send always adds.
        assertEquals(2, video.getVType());
        assertEquals(server.server.baseUrl() + "/files/video-5.mp4", video.getUrl());
        assertEquals(server.server.baseUrl() + "/files/opera-2.png", video.coverImage);
        // The width and height must have been filled in with positive values.
        assertTrue(video.width > 0 && video.height > 0);
    }

    @Test
    public void aLongPressOnAWebPageToolbarPublishesItAsTheFirstHomeAd() {
        String page = server.server.baseUrl() + "/files/mp.weixin.qq.com.html";
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), WebActivity.class).putExtra("url", page);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, open).setup().get();
        // A long press on the toolbar publishes the page on show, and the wait ends on the success
        // toast.
        web.findViewById(R.id.toolbar).performLongClick();
        Screens.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        // A home screen opened afterwards loads the banner from the server, so the new ad must
        // come back first.
        HomeMainFragment home = openHome();
        Screens.waitFor(() -> !home.bannerDatas.isEmpty());
        HmAd ad = (HmAd) home.bannerDatas.get(0);
        assertEquals("曲社冬季雅集：一夜清曲到天明", ad.getTitle());
        assertEquals(server.server.baseUrl() + "/files/news.png", ad.getImage());

        // Taps a clickable ImageView in the banner and expects it to open the ad's page in
        // WebActivity.
        Screens.find(home.bannerView, v -> v instanceof android.widget.ImageView && v.hasOnClickListeners()).performClick();
        Intent tapped = shadowOf(home.getActivity()).getNextStartedActivity();
        // The intent is resolved through the package manager, so the check holds whether it names
        // the class or is matched by a manifest filter.
        assertEquals(WebActivity.class.getName(),
                home.getActivity().getPackageManager().resolveActivity(tapped, 0).activityInfo.name);
        assertEquals(page, tapped.getStringExtra("url"));
    }

    @Test
    public void linksThatCannotBeSavedOnlyToast() {
        // Text that is not a URL ends in a toast naming the exception.
        send("梨视频 www.pearvideo.com");
        Screens.waitFor(() -> "MalformedURLException".equals(ShadowToast.getTextOfLatestToast()));

        // A real URL that carries the host only in its query, pointing at an ordinary news page,
        // ends in the "url空" toast instead of a save.
        send(server.server.baseUrl() + "/files/news-1.html?from=www.pearvideo.com");
        Screens.waitFor(() -> "url空".equals(ShadowToast.getTextOfLatestToast()));

        // This is the link the first test saves, but home has not been opened in this test, and it
        // ends in the "order!" toast.
        send(server.server.baseUrl() + "/files/www.pearvideo.com.html");
        Screens.waitFor(() -> "order!".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void send(String link) {
        Context app = ApplicationProvider.getApplicationContext();
        // An implicit intent limited to this package, carrying the URL and v_type extras.
        Intent intent = new Intent("com.telnovan.huangmei.mvvm.secret.action.submitarticles")
                .setPackage(app.getPackageName())
                .putExtra("com.telnovan.huangmei.mvvm.secret.extra.url", link)
                .putExtra("com.telnovan.huangmei.mvvm.secret.extra.v_type", 2);
        // Checks that the manifest routes the action to the service before the service is driven
        // directly.
        assertEquals(PublishArticleService.class.getName(),
                app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // startCommand(0, 1) calls onStartCommand with no flags and start id 1, after create, as
        // the system would.
        Robolectric.buildService(PublishArticleService.class, intent).create().startCommand(0, 1);
    }

    private static HomeMainFragment openHome() {
        AppContextHolder.putBoolean("privacy", false);
        return Robolectric.buildActivity(HomeActivity.class).setup().get().homeController();
    }

    private static List<HmVideo> videos(String title) {
        // The listener runs later, so the answer is passed out through an AtomicReference that
        // stays null until it does.
        AtomicReference<List<HmVideo>> answer = new AtomicReference<>();
        new BmobQuery<HmVideo>().addWhereEqualTo("title", title).findObjects(new FindListener<HmVideo>() {
            @Override
            public void done(List<HmVideo> list, BmobException e) {
                answer.set(list);
            }
        });
        Screens.waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void aPictureIsEditedAndSoftDeletedAndAVideoSoftDeleted() {
        // Signs in first, so the long-press dialogs below are used while signed in. The wait ends
        // on either a user or an exception, and neither is checked.
        User admin = new User();
        admin.setUsername("kunmi");
        admin.setPassword("kunqu2026");
        AtomicReference<Object> signedIn = new AtomicReference<>();
        admin.login(new SaveListener<User>() {
            @Override
            public void done(User user, BmobException e) {
                signedIn.set(e == null ? user : e);
            }
        });
        Screens.waitFor(() -> signedIn.get() != null);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchResActivity.class).putExtra("keyword", "牡丹亭");
        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class, open).setup().get();
        // Tab 2 lists pictures, whose rows live in the HmPic table. Tab 3, used below, lists
        // videos.
        BmobObject pic = longPressFirstRow(res, 2);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_description)).setText("游园剧照");
        // Confirming saves the new description, which is read back from the server's HmPic row.
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "游园剧照".equals(server.row("HmPic", pic.getObjectId()).get("description").getAsString()));

        longPressFirstRow(res, 2);
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        // Delete only marks the row: it stays on the server with isDeleted true and a deleteUser
        // value.
        delete.findViewById(R.id.btn_delete).performClick();
        Screens.waitFor(() -> server.row("HmPic", pic.getObjectId()).get("isDeleted").getAsBoolean());
        assertTrue(server.row("HmPic", pic.getObjectId()).get("deleteUser").getAsString().startsWith("user000001:"));

        BmobObject video = longPressFirstRow(res, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> server.row("HmVideo", video.getObjectId()).get("isDeleted").getAsBoolean());
        // The later deletes left the picture's edited description in place.
        assertEquals("游园剧照", server.row("HmPic", pic.getObjectId()).get("description").getAsString());
    }

    /** Long-presses the first row of a result tab and returns its item. */
    private static BmobObject longPressFirstRow(SearchResActivity res, int index) {
        ((ViewPager) res.findViewById(R.id.view_pager)).setCurrentItem(index);
        ResFragment tab = (ResFragment) res.fragments.get(index);
        // The tab loads its list asynchronously, and its RecyclerView may not exist before the
        // page is shown.
        Screens.waitFor(() -> tab.getRv() != null && !tab.getList().isEmpty());
        RecyclerView rv = tab.getRv();
        // Nothing lays the list out during the test, so without this explicit 1080 x 2000 pass no
        // view holder would exist for position 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Returns the list item at position 0, the one behind the pressed row.
        return (BmobObject) tab.getList().get(0);
    }

}
