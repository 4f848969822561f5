package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.couplower.kun.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnovan.huangmei.entity.User;
import com.telnovan.huangmei.mvvm.search.ResFragment;
import com.telnovan.huangmei.mvvm.search.SearchResActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

/** A long-pressed search result opens the edit / soft-delete dialog, whose changes reach the server. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aPictureIsEditedAndSoftDeletedAndAVideoSoftDeleted() {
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
        BmobObject pic = longPressFirstRow(res, 2);
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_description)).setText("游园剧照");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> "游园剧照".equals(row("HmPic", pic).get("description").getAsString()));

        longPressFirstRow(res, 2);
        AlertDialog delete = (AlertDialog) ShadowDialog.getLatestDialog();
        delete.findViewById(R.id.btn_delete).performClick();
        Screens.waitFor(() -> row("HmPic", pic).get("isDeleted").getAsBoolean());
        assertTrue(row("HmPic", pic).get("deleteUser").getAsString().startsWith("user000001:"));

        BmobObject video = longPressFirstRow(res, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> row("HmVideo", video).get("isDeleted").getAsBoolean());
        assertEquals("游园剧照", row("HmPic", pic).get("description").getAsString());
    }

    /** Long-presses the first row of a result tab and returns its item. */
    private static BmobObject longPressFirstRow(SearchResActivity res, int index) {
        ((ViewPager) res.findViewById(R.id.view_pager)).setCurrentItem(index);
        ResFragment tab = (ResFragment) res.fragments.get(index);
        Screens.waitFor(() -> tab.getRv() != null && !tab.getList().isEmpty());
        RecyclerView rv = tab.getRv();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        return (BmobObject) tab.getList().get(0);
    }

    private JsonObject row(String table, BmobObject object) {
        try (InputStreamReader in = new InputStreamReader(new URL(server.server.baseUrl() + "/1/classes/" + table + "/"
                + object.getObjectId()).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
