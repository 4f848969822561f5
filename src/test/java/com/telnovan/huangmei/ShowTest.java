/*
 * Tests of a show page against a local server rule. One test opens a show from the home list,
 * checks the ticket link, saves an edited title and reads it back on a new page. It then files a
 * report and polls the server until the report row appears. The other test saves a six-line info
 * text and checks that a fresh page shows it folded to four lines until the toggle is clicked.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.couplower.kun.R;
import com.telnovan.huangmei.entity.ResourceWarning;
import com.telnovan.huangmei.mvvm.show.ShowActivity;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.views.CollapsibleTextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import unnamed.AppContextHolder;
import unnamed.HomeMainFragment;

/** A show opened from the home page: its edit is saved and read back, and a report is saved; a long info folds. */
@RunWith(RobolectricTestRunner.class)
public class ShowTest {
    /**
     * Each test gets its own local server, whose base URL the ticket check compares against.
     */
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aShowFromTheHomePageIsEditedAndReported() {
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeMainFragment page = home.homeController();
        LinearLayout rows = page.showLayout.findViewById(R.id.ll_show_list);
        // Show rows are added after loading, so the first row is clicked only once one exists.
        Screens.waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(ShowActivity.class.getName(), open.getComponent().getClassName());

        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, open).setup().get();
        Screens.waitFor(() -> "《牡丹亭》精华版".equals(show.getTvShowTitle().getText().toString()));
        show.getBtnTicket().performClick();
        // The ticket button must open the server's ticket page at baseUrl + "/files/ticket.html".
        assertEquals(server.server.baseUrl() + "/files/ticket.html", shadowOf(show).getNextStartedActivity().getDataString());
        show.getEtTitle().setText("《牡丹亭》青春版");
        // Saves the edited title; a second page built from the same intent must then show it.
        show.getBtnEdit().performClick();

        ShowActivity again = Robolectric.buildActivity(ShowActivity.class, open).setup().get();
        Screens.waitFor(() -> "《牡丹亭》青春版".equals(again.getTvShowTitle().getText().toString()));

        // The report dialog is the latest one shown; its first EditText takes the report text.
        again.getLlEc().performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) Screens.find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText("票价写错了");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AtomicReference<List<ResourceWarning>> found = new AtomicReference<>();
        // Each outer round issues a fresh query for reports whose url equals the show id. It then
        // waits in a nested wait until the callback answers, and the round succeeds once the list
        // is non-empty. found keeps the last answer for the assertions.
        Screens.waitFor(() -> {
            AtomicReference<List<ResourceWarning>> answer = new AtomicReference<>();
            new BmobQuery<ResourceWarning>().addWhereEqualTo("url", again.getShowId())
                    .findObjects(new FindListener<ResourceWarning>() {
                        @Override
                        public void done(List<ResourceWarning> list, BmobException e) {
                            answer.set(list);
                        }
                    });
            Screens.waitFor(() -> answer.get() != null);
            found.set(answer.get());
            return !found.get().isEmpty();
        });
        assertEquals("票价写错了", found.get().get(0).eInfo);
        // A report from the show page is stored with type "5".
        assertEquals("5", found.get().get(0).type);
    }

    @Test
    public void aLongShowInfoOpensFoldedAndItsToggleUnfoldsIt() {
        // Opens the show by its id extra directly, without going through the home page.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), ShowActivity.class).putExtra("id", "sh00000001");
        ShowActivity show = Robolectric.buildActivity(ShowActivity.class, open).setup().get();
        Screens.waitFor(() -> "《牡丹亭》精华版".equals(show.getTvShowTitle().getText().toString()));
        // Six lines, more than the four that the folded view shows.
        show.getEtInfo().setText("游园\n惊梦\n寻梦\n写真\n闹殇\n冥判");
        show.getBtnEdit().performClick();

        // A third page built from the same intent reads the saved text; its description view is
        // checked.
        CollapsibleTextView desc = Robolectric.buildActivity(ShowActivity.class, open).setup().get().getTvDesc();
        // The toggle reading "展开" marks the folded state, with maxLines 4. After the click it
        // reads "收起" and maxLines becomes Integer.MAX_VALUE.
        Screens.waitFor(() -> "展开".equals(desc.toggleView.getText().toString()));
        assertEquals(4, desc.descView.getMaxLines());
        desc.toggleView.performClick();
        assertEquals("收起", desc.toggleView.getText().toString());
        assertEquals(Integer.MAX_VALUE, desc.descView.getMaxLines());
    }
}
