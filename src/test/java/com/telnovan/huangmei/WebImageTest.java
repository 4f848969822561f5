/*
 * Robolectric test that opens a local news page in WebActivity, fakes an image under the finger
 * and checks that the long-press menu's first item saves the image to the gallery. The page and
 * the image both come from the LocalServerRule server.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.AppContextHolder;

/** A web page's image, long-pressed, is saved to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class WebImageTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void aLongPressedImageIsSavedToTheGallery() {
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebActivity.open(home, server.server.baseUrl() + "/files/news-1.html", "昆曲资讯");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView page = web.findViewById(R.id.webview);
        // The shadow WebView has no rendered page to hit, so the long-pressed target is set by
        // hand as an image at the server's news.png.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE,
                server.server.baseUrl() + "/files/news.png"));
        // Calls the long-click listener as a press would; it must return true, taking the event.
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
        // The menu may appear only after background work, so the test polls for a showing
        // AlertDialog.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(web.getString(R.string.web_image_save), items.getAdapter().getItem(0));
        items.performItemClick(null, 0, 0);
        // Choosing item 0 must insert into the external images table, which the shadow content
        // resolver records.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(web.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
