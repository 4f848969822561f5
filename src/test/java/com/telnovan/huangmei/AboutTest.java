/*
 * Drives the about screen as a user would, building each screen by hand from the intent its
 * predecessor recorded. Results are checked in the local server's AppVersion row. The first test
 * waits for home to store latest_version_code 236, then walks through the rating, the dial, the
 * comments and the version dialog. The second sets that preference directly and calls
 * AppUtils2.openUrl on a route no screen handles. The count helper reads the counters of row
 * ver0000236, the row for code 236.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.hsalf.smilerating.SmileRating;
import com.telnovan.huangmei.tool.XCommentListActivity;
import com.telnovan.huangmei.ui.AppInfoActivity;
import com.telnovan.huangmei.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContextHolder;
import unnamed.AppUtils2;

/** The about screen from the mine page: a rating, the dial, the comment list, and the update check with its counts. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * JUnit makes a new test instance, and so a new rule, for each test method.
     */
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aboutFromTheMinePageRatesListsCommentsAndOffersTheUpdate() {
        // false is what accepting the consent stores, so home opens as if the user had agreed.
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The later version dialog and the server counters depend on this value having arrived
        // from the server.
        Screens.waitFor(() -> AppContextHolder.prefs.getInt("latest_version_code", 0) == 236);
        home.findViewById(R.id.rb_home_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_mine_about).performClick();
        // Robolectric only records started intents, so the test builds each next screen itself
        // from the recorded intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(AppInfoActivity.class.getName(), open.getComponent().getClassName());
        AppInfoActivity about = Robolectric.buildActivity(AppInfoActivity.class, open).setup().get();

        ((SmileRating) about.findViewById(R.id.smile_rating)).getChildAt(3).performClick();
        TextView message = about.snackbar.getView().findViewById(R.id.snackbar_text);
        assertTrue(message.getText().toString().contains("五星好评"));
        // The snackbar action posts its work. Idling lets the toast appear, and the test expects
        // the message reporting that no market was found.
        about.snackbar.getView().findViewById(R.id.snackbar_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未找到已安装的应用市场", ShadowToast.getTextOfLatestToast());

        Screens.find(about.getWindow().getDecorView(), v -> v instanceof TextView && "客服电话".contentEquals(((TextView) v).getText())).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dial confirmation is a framework AlertDialog, unlike the appcompat one that the
        // version check shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_DIAL, shadowOf(about).getNextStartedActivity().getAction());

        about.findViewById(R.id.tv_contact_me).performClick();
        XCommentListActivity comments = Robolectric.buildActivity(XCommentListActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        RecyclerView list = comments.findViewById(R.id.rv);
        // Three comment rows come from the server's data. The first row's first TextView holds the
        // question text.
        Screens.waitFor(() -> list.getChildCount() == 3);
        assertEquals("曲谱能不能加上工尺谱对照？", ((TextView) Screens.find(list.getChildAt(0), v -> v instanceof TextView)).getText().toString());

        about.findViewById(R.id.tv_version).performClick();
        // The version check answers asynchronously, so the test waits for a showing appcompat
        // dialog rather than reading it at once.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString().endsWith("2.3.6"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the update must bring both counters of the 236 row to 1.
        Screens.waitFor(() -> count("updateCount") == 1 && count("showCount") == 1);
    }

    @Test
    public void anUnsupportedRouteChecksForUpdatesOnlyWhenANewerVersionIsKnown() {
        // Built without setup, the activity only serves as a Context for openUrl. commit writes
        // the preference synchronously, so openUrl sees it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).get();
        AppContextHolder.prefs.edit().putInt("latest_version_code", 235).commit();
        AppUtils2.openUrl(home, "/unknown/route");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前版本不支持，请更新到最新版", ShadowToast.getTextOfLatestToast());
        // With 235 stored, the unknown route only toasts and no update dialog is shown.
        assertTrue(ShadowDialog.getLatestDialog() == null);

        AppContextHolder.prefs.edit().putInt("latest_version_code", 236).commit();
        AppUtils2.openUrl(home, "/unknown/route");
        // With 236 stored, the same route leads to the update dialog, and showCount reaches 1.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && count("showCount") == 1);
    }

    private int count(String field) {
        return server.row("AppVersion", "ver0000236").get(field).getAsInt();
    }
}
