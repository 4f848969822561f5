/*
 * End-to-end tests of search against a local server rule. The search screen opens a result page
 * whose pager tabs fill from the server. The artist, drama and history pages reuse the same tabs,
 * and the knowledge deck reports likes and loads more cards. kindsWithRows and tapFirstRow drive
 * those tabs through the shared ViewPager id. Each test builds the next activity by hand from the
 * intent the previous one started, because Robolectric records started intents instead of
 * launching them.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.couplower.kun.R;
import com.google.gson.JsonElement;
import com.telnovan.huangmei.mvvm.artist.ArtistActivity;
import com.telnovan.huangmei.mvvm.drama.DramaDetailActivity;
import com.telnovan.huangmei.mvvm.history.ResHistoryActivity;
import com.telnovan.huangmei.mvvm.image.SearchKeyword;
import com.telnovan.huangmei.mvvm.nlg.Knowledge;
import com.telnovan.huangmei.mvvm.nlg.NlgListActivity;
import com.telnovan.huangmei.mvvm.search.ResFragment;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.mvvm.search.SearchResActivity;
import com.telnovan.huangmei.mvvm.show.ShowActivity;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.OperaActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.bmob.v3.BmobBatch;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BatchResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListListener;
import io.paperdb.Paper;
import unnamed.AppContextHolder;
import unnamed.AppUtils2;

/** Search with its result tabs, and the pages built on those tabs: artist, drama, history; the knowledge deck. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The rule gives every test its own local server; later checks read rows back through it.
     */
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aTypedKeywordOpensTabsFilledFromTheServerAndAnOpenedOperaJoinsTheHistory() {
        HomeActivity home = openHome();
        // Waits until the app has stored "api" for xmly_search_switch, so the search below runs
        // with that setting already in place.
        Screens.waitFor(() -> "api".equals(AppContextHolder.getString("xmly_search_switch")));
        home.homeController().headerView.findViewById(R.id.ll_search).performClick();
        // The tap only records an intent; the search screen is built from that recorded intent.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        search.binding.searchEdit.setText("牡丹亭");
        // Sending the IME search action submits the typed keyword, which must start the result
        // page.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResActivity.class.getName(), results.getComponent().getClassName());

        SearchResActivity res = Robolectric.buildActivity(SearchResActivity.class, results).setup().get();
        // All seven tabs must have rows, in this order; an empty tab would be missing from the
        // list.
        assertEquals(Arrays.asList("opera", "pic", "video", "show", "news", "mp", "xmly"), kindsWithRows(res, res.fragments));
        // Tab 0 holds opera rows, and its first row must open the opera page.
        Intent opera = tapFirstRow(res, res.fragments, 0);
        assertEquals(OperaActivity.class.getName(), opera.getComponent().getClassName());
        OperaActivity page = Robolectric.buildActivity(OperaActivity.class, opera).setup().get();
        // Waiting until the opera has loaded lets the visit be recorded before the history page is
        // read.
        Screens.waitFor(() -> page.opera != null);

        ResHistoryActivity history = Robolectric.buildActivity(ResHistoryActivity.class).setup().get();
        assertTrue(kindsWithRows(history, history.fragments).contains("opera"));
        // The history row must point back at the same opera by its object id.
        assertEquals(page.opera.getObjectId(), tapFirstRow(history, history.fragments, 0).getStringExtra("opera_id"));
    }

    @Test
    public void aSearchedKeywordIsKeptAmongTheRecentOnesUntilCleared() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        search.search("长生殿");
        // The same keyword is searched twice to check that a repeat does not add a second entry.
        search.search("长生殿");
        // Reads the stored recent list directly; the default empty list covers a missing key.
        List<SearchKeyword> recent = Paper.book().read("recent_keyword", new ArrayList<SearchKeyword>());
        assertEquals("长生殿", recent.get(0).text);
        // Exactly one entry for the keyword, and it sits at index 0.
        assertEquals(1, recent.stream().filter(k -> "长生殿".equals(k.text)).count());

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        // A fresh screen must show the kept keyword as the first TextView in the recent-keyword
        // layout.
        assertEquals("长生殿", ((TextView) Screens.find(again.tflRecent, v -> v instanceof TextView)).getText().toString());
        again.binding.tvClear.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing is waited for, not assumed immediate, before the stored list is checked.
        Screens.waitFor(() -> again.tflRecent.getChildCount() == 0);
        assertTrue(Paper.book().read("recent_keyword", new ArrayList<SearchKeyword>()).isEmpty());
    }

    @Test
    public void anArtistByNameAndADramaFromAShowShowTheirTabsRows() {
        HomeActivity home = openHome();
        SearchKeyword keyword = new SearchKeyword();
        keyword.text = "林婉秋";
        keyword.type = "artist";
        // A keyword of type "artist" must start the artist page.
        AppUtils2.openKeyword(home, keyword);
        ArtistActivity artist = Robolectric.buildActivity(ArtistActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView info = artist.findViewById(R.id.tv_info);
        // contentEquals compares the CharSequence text without needing toString.
        Screens.waitFor(() -> "闺门旦 · 姑苏昆剧院".contentEquals(info.getText()));
        // Only these four tabs exist on the artist page, and all of them must be filled.
        assertEquals(Arrays.asList("pic", "opera", "video", "show"), kindsWithRows(artist, artist.fragments));
        // Index 3 is the show tab, the fourth kind in the list above.
        Intent show = tapFirstRow(artist, artist.fragments, 3);
        assertEquals(ShowActivity.class.getName(), show.getComponent().getClassName());

        ShowActivity showPage = Robolectric.buildActivity(ShowActivity.class, show).setup().get();
        // The drama card becomes visible only once the show has loaded, so it is clicked only
        // after that.
        Screens.waitFor(() -> showPage.getDramaCardView().getVisibility() == View.VISIBLE);
        showPage.getDramaCardView().performClick();
        DramaDetailActivity drama = Robolectric.buildActivity(DramaDetailActivity.class, shadowOf(showPage).getNextStartedActivity()).setup().get();
        // A non-null pager adapter marks the drama page as loaded, so the type label and tabs can
        // be read.
        Screens.waitFor(() -> drama.getPagerAdapter() != null);
        assertEquals("传统戏", ((TextView) drama.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(Arrays.asList("pic", "mpByKeyword", "opera", "show"), kindsWithRows(drama, drama.getPageList()));
    }

    @Test
    public void aSwipedKnowledgeCardCountsALikeOnTheServer() {
        HomeActivity home = openHome();
        // The empty string is passed as the argument to openTextPageActivity.
        NlgListActivity.openTextPageActivity(home, "");
        NlgListActivity nlg = Robolectric.buildActivity(NlgListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> nlg.flingView.getChildCount() > 0);
        // The id is taken before swiping, because the swipe changes the deck.
        String id = nlg.deck.get(0).getObjectId();
        // A right swipe on the top card must end with likeCount 1 in that row on the local server.
        nlg.flingView.getTopCardListener().selectRight();
        Screens.waitFor(() -> {
            JsonElement count = server.row("Knowledge", id).get("likeCount");
            return count != null && count.getAsInt() == 1;
        });
    }

    @Test
    public void moreKnowledgeCardsLoadWhenThreeAreLeft() {
        // Twenty knowledge cards are seeded in one batch before the deck opens.
        List<BmobObject> more = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Knowledge card = new Knowledge();
            card.content = "昆曲知识" + i;
            more.add(card);
        }
        AtomicReference<Object> saved = new AtomicReference<>();
        new BmobBatch().insertBatch(more).doBatch(new QueryListListener<BatchResult>() {
            @Override
            public void done(List<BatchResult> list, BmobException e) {
                // Either a result list or the exception is stored, so the wait below ends on
                // success or failure alike.
                saved.set(e == null ? list : e);
            }
        });
        Screens.waitFor(() -> saved.get() != null);

        NlgListActivity nlg = Robolectric.buildActivity(NlgListActivity.class).setup().get();
        // The deck must start with exactly the 20 seeded cards, and at least one card view must be
        // on screen.
        Screens.waitFor(() -> nlg.deck.size() == 20 && nlg.flingView.getChildCount() > 0);
        // Each left swipe waits until the deck size changes, so swipes never overlap. The loop
        // stops at 3 cards after 20 − 3 = 17 swipes.
        while (nlg.deck.size() > 3) {
            int left = nlg.deck.size();
            nlg.flingView.getTopCardListener().selectLeft();
            Screens.waitFor(() -> nlg.deck.size() != left);
        }
        // Once three cards are left, more must load until the deck holds 7. The count label must
        // then read "17".
        Screens.waitFor(() -> nlg.deck.size() == 7);
        assertEquals("17", ((TextView) nlg.findViewById(R.id.tv_last_count)).getText().toString());
    }

    /** The kinds of the pager's tabs that show rows, each tab opened in turn until it has loaded. */
    private static List<String> kindsWithRows(Activity activity, List<Fragment> tabs) {
        // Setting each page makes the pager create and show that tab. A tab counts as loaded once
        // its swipe-refresh layout exists and has stopped refreshing. Kinds come back in tab
        // order, with empty tabs left out.
        ViewPager pager = activity.findViewById(R.id.view_pager);
        List<String> filled = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            pager.setCurrentItem(i);
            ResFragment tab = (ResFragment) tabs.get(i);
            Screens.waitFor(() -> tab.getSwipe() != null && !tab.getSwipe().isRefreshing());
            if (!tab.getList().isEmpty()) filled.add(tab.getType());
        }
        return filled;
    }

    /** Taps the first row of a tab and returns the page it starts. */
    private static Intent tapFirstRow(Activity activity, List<Fragment> tabs, int index) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index);
        // The RecyclerView exists only after the tab's view is created, hence the wait.
        Screens.waitFor(() -> ((ResFragment) tabs.get(index)).getRv() != null);
        RecyclerView rv = ((ResFragment) tabs.get(index)).getRv();
        // A fixed 1080 by 2000 layout makes the RecyclerView bind its first view holder; without a
        // layout, position 0 would have no holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns the intent the click recorded, or null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static HomeActivity openHome() {
        // Stores "privacy" as false before the home screen is built, so the home screen is created
        // with that value already set.
        AppContextHolder.putBoolean("privacy", false);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }
}
