/*
 * Covers start-up and the home page against the local server. This includes the splash, privacy
 * consent, home content, ads for VIP and other users, banner turning, news paging and read counts,
 * favourites, entrance icons and keyword routing. It also covers the back confirmation and a
 * stopped server. Tests that need more than the seed data write it first with the Bmob SDK (save,
 * batch insert, sign-up), then open home through openHome, which records consent, sets the
 * activity up and idles the main looper. Results are read from the home fragment's fields, the
 * server's stored rows, Paper storage, recorded intents and toasts.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.artist.ArtistListActivity;
import com.telnovan.huangmei.mvvm.genre.GenreActivity;
import com.telnovan.huangmei.mvvm.image.SearchKeyword;
import com.telnovan.huangmei.mvvm.organization.OrganizationActivity;
import com.telnovan.huangmei.mvvm.search.SearchResActivity;
import com.telnovan.huangmei.framework.PrivacyDialogActivity;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.mvvm.hmnews.HmNews;
import com.telnovan.huangmei.ui.FavNewsActivity;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.SplashActivity;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;
import cn.bmob.v3.listener.SaveListener;
import io.paperdb.Paper;
import unnamed.AppContextHolder;
import unnamed.AppUtils2;
import unnamed.CategoryItem;
import unnamed.HomeMainFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void launchAcceptConsentAndSeeOperasAndNews() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash waits on the main looper's clock; two seconds of idle time let it start the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyDialogActivity.class.getName(), next.getComponent().getClassName());

        Activity privacy = Robolectric.buildActivity(PrivacyDialogActivity.class, next).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span is the privacy policy link.
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // Calls the span directly rather than locating its text on screen.
        links[1].onClick(content);
        Intent policy = shadowOf(privacy).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        // The policy page URL points at the local server's files.
        assertEquals(server.server.baseUrl() + "/files/privacy.html", policy.getStringExtra("url"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        Intent home = shadowOf(privacy).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits for an opera title from the server to show on screen.
        Screens.waitFor(() -> Screens.visibleTexts(root).stream().anyMatch(t -> t.contains("游园·皂罗袍")));
        HomeMainFragment page = activity.homeController();
        Screens.waitFor(() -> !page.newsList.isEmpty());
        // Adapter position 1 holds newsList item 0, an offset the favourites and paging tests
        // below also rely on. Scrolling brings that item on screen.
        page.newsRecyclerView.scrollToPosition(1);
        Screens.waitFor(() -> Screens.visibleTexts(root).contains("苏州举办昆曲传习周，百名曲友同唱《游园》"));
    }

    @Test
    public void refusingConsentLeavesWithoutHomeAndAcceptingIsRemembered() {
        Activity privacy = Robolectric.buildActivity(PrivacyDialogActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_refuse).performClick();
        assertTrue(privacy.isFinishing());
        // Refusing finishes the screen without starting anything else.
        assertNull(shadowOf(privacy).getNextStartedActivity());
        // The default true makes this pass whether the key is missing or true; only a stored false
        // would fail it.
        assertTrue(AppContextHolder.prefs.getBoolean("privacy", true));

        Activity again = Robolectric.buildActivity(PrivacyDialogActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // With the default true, a false result can only come from a stored value.
        assertFalse(AppContextHolder.prefs.getBoolean("privacy", true));
        assertNotNull(shadowOf(again).getNextStartedActivity());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With consent stored, the splash goes straight to home, skipping the privacy screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsAndVideosShowForOthersButNotForVipUsers() {
        HomeMainFragment page = openHome();
        // For a user who is not VIP, the ad card and video layout become visible and the banner
        // has data.
        Screens.waitFor(() -> page.adCard.getVisibility() == View.VISIBLE && page.videoLayout.getVisibility() == View.VISIBLE);
        assertFalse(page.bannerDatas.isEmpty());

        User vip = new User();
        vip.setUsername("paid-listener");
        vip.setPassword("secret");
        vip.isVip = true;
        AtomicReference<Object> done = new AtomicReference<>();
        // Signs up a VIP user; the home page opened next is expected to treat the visitor as VIP.
        vip.signUp(new SaveListener<User>() {
            @Override
            public void done(User user, BmobException e) {
                done.set(e == null ? "ok" : e);
            }
        });
        Screens.waitFor(() -> done.get() != null);
        assertEquals("ok", done.get());

        HomeMainFragment vipPage = openHome();
        Screens.waitFor(() -> !vipPage.operaList.isEmpty() && !vipPage.newsList.isEmpty());
        // Absence can't be waited for, so a further second of main looper time lets any late work
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(vipPage.bannerDatas.isEmpty());
        assertEquals(View.GONE, vipPage.adCard.getVisibility());
        assertEquals(View.GONE, vipPage.videoLayout.getVisibility());
    }

    @Test
    public void theBannerTurnsToTheNextAdByItself() {
        // A second home ad; together with the seeded one, the banner gets two pages.
        HmAd second = new HmAd();
        second.setTitle("曲社冬季雅集");
        second.setImage(server.server.baseUrl() + "/files/news.png");
        second.setLocation("home");
        AtomicReference<Object> saved = new AtomicReference<>();
        second.save(new SaveListener<String>() {
            @Override
            public void done(String id, BmobException e) {
                saved.set(e == null ? id : e);
            }
        });
        Screens.waitFor(() -> saved.get() != null);

        HomeMainFragment page = openHome();
        Screens.waitFor(() -> page.bannerDatas.size() == 2);
        // Child 1 of the banner view is the dot row, and the white dot marks the page on show.
        LinearLayout dots = (LinearLayout) page.bannerView.getChildAt(1);
        assertEquals(0xFFFFFFFF, ((GradientDrawable) dots.getChildAt(0).getBackground()).getColor().getDefaultColor());
        // Three seconds of main looper time are enough for the banner to move on, turning dot 1
        // white.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0xFFFFFFFF, ((GradientDrawable) dots.getChildAt(1).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void newsLoadsPageByPageAndATapOpensTheArticle() {
        List<BmobObject> more = new ArrayList<>();
        // Six extra news rows, all pointing at the same local article page.
        for (int i = 0; i < 6; i++) {
            HmNews news = new HmNews();
            news.title = "曲会简讯 " + i;
            news.url = server.server.baseUrl() + "/files/news-1.html";
            more.add(news);
        }
        AtomicReference<Object> saved = new AtomicReference<>();
        new BmobBatch().insertBatch(more).doBatch(new QueryListListener<BatchResult>() {
            @Override
            public void done(List<BatchResult> list, BmobException e) {
                saved.set(e == null ? list : e);
            }
        });
        Screens.waitFor(() -> saved.get() != null);

        HomeMainFragment page = openHome();
        // The first page holds 8 items.
        Screens.waitFor(() -> page.newsList.size() == 8);
        RecyclerView list = page.newsRecyclerView;
        // A 20000 px tall layout shows the end of the list, which makes the page load the next
        // page: 8 + 3 = 11 items and a page counter of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        Screens.waitFor(() -> page.newsList.size() == 11);
        assertEquals(2, page.page);

        // Lays the list out again after the new rows arrived, so the view holders match the grown
        // list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        String id = ((HmNews) page.newsList.get(0)).getObjectId();
        // The read count before the tap; readCount gives 0 for a row without the field.
        int before = readCount(id);
        // Position 1 is newsList item 0, whose id was read above.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        Intent web = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // One tap opens WebActivity and raises the server count by exactly one.
        Screens.waitFor(() -> readCount(id) == before + 1);
    }

    @Test
    public void aLongPressKeepsANewsItemAmongTheFavouritesOnceAndTheFavouritesScreenShowsItOnReturn() {
        ActivityController<FavNewsActivity> favouritesScreen = Robolectric.buildActivity(FavNewsActivity.class).setup();
        // With no favourites yet, the empty layout shows.
        assertEquals(View.VISIBLE, favouritesScreen.get().noDataLayout.getVisibility());
        // Paused so that resuming it later shows whether it reloads on return.
        favouritesScreen.pause();
        HomeMainFragment page = openHome();
        Screens.waitFor(() -> !page.newsList.isEmpty());
        page.newsRecyclerView.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = page.newsRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.performLongClick();
        // A second long press on the same row must not add a second entry.
        row.performLongClick();
        // Favourites are stored by Paper under fav_fav_info; an absent key reads as the empty list
        // passed as the default.
        List<WebInfo> favourites = Paper.book().read("fav_fav_info", new ArrayList<>());
        assertEquals(1, favourites.size());
        assertEquals(((HmNews) page.newsList.get(0)).getTitle(), favourites.get(0).title);
        // The toast is posted, so the looper must idle before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());

        // Resuming alone, with no rebuild, must refresh the list from storage.
        favouritesScreen.resume();
        assertEquals(View.VISIBLE, favouritesScreen.get().listView.getVisibility());
        assertEquals(View.GONE, favouritesScreen.get().noDataLayout.getVisibility());
        assertEquals(1, favouritesScreen.get().listView.getAdapter().getCount());
    }

    @Test
    public void anEntranceIconOpensItsRoute() {
        HomeMainFragment page = openHome();
        View root = page.getActivity().getWindow().getDecorView();
        Screens.waitFor(() -> Screens.visibleTexts(root).contains("角儿"));
        clickRow(root, "角儿");
        Intent route = shadowOf(page.getActivity()).getNextStartedActivity();
        // The icon starts a route URL rather than a named class. Resolving it through the package
        // manager shows that the manifest maps it to ArtistListActivity.
        assertEquals("arouter://app.example/artist/list", route.getDataString());
        assertEquals(ArtistListActivity.class.getName(),
                page.getActivity().getPackageManager().resolveActivity(route, 0).activityInfo.name);
    }

    @Test
    public void theArtistListsGenreTabsFilterItsArtists() {
        ArtistListActivity list = Robolectric.buildActivity(ArtistListActivity.class).setup().get();
        // Seven genre tabs and six artists load asynchronously, before any filter is chosen.
        Screens.waitFor(() -> list.tabs.getTabCount() == 7 && list.items.size() == 6);
        assertEquals("闺门旦", list.tabs.getTabAt(1).getText().toString());
        list.tabs.getTabAt(1).select();
        // Selecting 闺门旦 leaves one artist.
        Screens.waitFor(() -> list.items.size() == 1);
        assertEquals("林婉秋", ((Artist) list.items.get(0)).getName());
    }

    @Test
    public void storedEntranceIconsReplaceTheDefaultsUnlessTheyAreBroken() {
        HomeMainFragment page = openHome();
        Screens.waitFor(() -> page.iconList.size() == 12);
        // Item 9 is the face pattern entrance, whose icon must be the ic_home_fp resource found by
        // getIdentifier.
        CategoryItem icon = (CategoryItem) page.iconList.get(9);
        assertEquals("脸谱", icon.getTitle());
        assertEquals(page.getResources().getIdentifier("ic_home_fp", "drawable", page.getActivity().getPackageName()), icon.getIc());

        // Stores truncated JSON as the saved icons.
        AppContextHolder.putString("home_entrance_icons", "[{\"id\":");
        // Unparsable stored icons fall back to the built-in menus, so the counts match.
        assertEquals(AppUtils2.buildHomeMenus().size(), page.loadHomeIcons().size());
    }

    @Test
    public void aKeywordOpensWhatItsTextOrTypeNames() {
        HomeMainFragment page = openHome();
        Activity activity = page.getActivity();
        Screens.waitFor(() -> Screens.visibleTexts(activity.getWindow().getDecorView()).contains("牡丹亭"));
        clickRow(activity.getWindow().getDecorView(), "牡丹亭");
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("牡丹亭", search.getStringExtra("keyword"));

        // With a null type the text decides: 昆曲长生殿 opens the search for 长生殿, with the leading 昆曲
        // dropped.
        AppUtils2.openKeyword(activity, keyword("昆曲长生殿", null));
        assertEquals("长生殿", shadowOf(activity).getNextStartedActivity().getStringExtra("keyword"));

        // With an empty type, 俞派 opens GenreActivity with its name. 姑苏昆剧院, with a null type below,
        // opens OrganizationActivity.
        AppUtils2.openKeyword(activity, keyword("俞派", ""));
        Intent genre = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenreActivity.class.getName(), genre.getComponent().getClassName());
        assertEquals("俞派", genre.getStringExtra("name"));

        AppUtils2.openKeyword(activity, keyword("姑苏昆剧院", null));
        Intent org = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrganizationActivity.class.getName(), org.getComponent().getClassName());
        assertEquals("姑苏昆剧院", org.getStringExtra("name"));
    }

    private static SearchKeyword keyword(String text, String type) {
        SearchKeyword keyword = new SearchKeyword();
        keyword.text = text;
        keyword.type = type;
        return keyword;
    }

    @Test
    public void backLeavesHomeOnlyOnceConfirmed() {
        HomeActivity home = (HomeActivity) openHome().getActivity();
        // The first back press only asks; the activity keeps running until the dialog's positive
        // button is pressed.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the click posted before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void anUnreachableServerIsReportedOnce() {
        // Stopping the server before home opens makes every request to it fail.
        server.server.stop();
        openHome();
        Screens.waitFor(() -> "服务器故障，工程师紧急修复中，请稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
        // However many requests fail, only one toast is shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Clicks the list row that shows the text. */
    private static void clickRow(View root, String text) {
        View row = Screens.find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
        // Climbs to the direct child of the RecyclerView, the row view that holds the click
        // listener. The text must sit inside a RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** The read count that the server holds for a news row. */
    private int readCount(String id) {
        JsonElement count = server.row("HmNews", id).get("readCount");
        // A row without a readCount field counts as 0.
        return count == null ? 0 : count.getAsInt();
    }

    private static HomeMainFragment openHome() {
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling runs the work home posts during setup before the caller reads its fields.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.homeController();
    }
}
