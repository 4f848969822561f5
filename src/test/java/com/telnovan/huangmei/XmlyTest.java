/*
 * Robolectric tests of the Ximalaya screens against the local server. The first walks from the
 * home icon to the album list, an album and a track tap, then checks the intent that starts the
 * player service. The second opens the track list straight from an intent with a keyword,
 * long-presses a track and checks the share panel that opens.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.xmly.XMLYAlbumListActivity;
import com.telnovan.huangmei.mvvm.xmly.XMLYTrackListActivity;
import com.telnovan.huangmei.mvvm.xmly.XmlyAlbumActivity;
import com.telnovan.huangmei.mvvm.xmly.holder.Track;
import com.telnovan.huangmei.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppContextHolder;
import unnamed.CategoryItem;
import unnamed.HomeMainFragment;

/** Ximalaya: an album from the home icon lists its tracks and plays one; the notification's track list shares one. */
@RunWith(RobolectricTestRunner.class)
public class XmlyTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void anAlbumFromTheHomeIconListsItsTracksAndATapPlaysOne() {
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeMainFragment page = home.homeController();
        // The test waits for all twelve icons and for the setting xmly_track_switch to read "api"
        // before it taps anything.
        Screens.waitFor(() -> page.iconList.size() == 12 && "api".equals(AppContextHolder.getString("xmly_track_switch")));
        int icon = 0;
        while (!"xmly".equals(((CategoryItem) page.iconList.get(icon)).getId())) icon++;
        row(page.iconsRecyclerView, icon).performClick();
        XMLYAlbumListActivity albums = Robolectric.buildActivity(XMLYAlbumListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The album list must load three albums from the server before the first is tapped.
        Screens.waitFor(() -> albums.getAlbums().size() == 3);
        row(albums.findViewById(R.id.rv_xmly_albums), 0).performClick();

        XmlyAlbumActivity album = Robolectric.buildActivity(XmlyAlbumActivity.class, shadowOf(albums).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> album.viewModel.getAlbum().getTracks().size() == 5);
        row(album.findViewById(R.id.rv_tracks), 1).performClick();
        // A track tap starts a service, not an activity, so the intent is read from the
        // application's started services.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("action_opera_play", play.getAction());
        // The play URL must point at the local server's /files/silence.wav.
        assertEquals(server.server.baseUrl() + "/files/silence.wav", play.getStringExtra("opera_play_url"));
        assertEquals("惊梦·山桃红", ((Track) play.getParcelableExtra("track_info")).getTrackTitle());
        // The track and its album travel as Parcelable extras; the album's id must match the album
        // shown on the page.
        assertEquals(album.viewModel.getAlbum().getId(), ((com.telnovan.huangmei.mvvm.xmly.holder.Album) play.getParcelableExtra("album_info")).getId());
    }

    @Test
    public void theNotificationsTrackListOpensTheSharePanelOfALongPressedTrack() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), XMLYTrackListActivity.class).putExtra("keyword", "昆曲名段");
        XMLYTrackListActivity list = Robolectric.buildActivity(XMLYTrackListActivity.class, open).setup().get();
        RecyclerView tracks = list.findViewById(R.id.rv_tracks);
        // The page's tracks are counted through the adapter; five must load before the first row
        // is long-pressed.
        Screens.waitFor(() -> tracks.getAdapter().getItemCount() == 5);
        row(tracks, 0).performLongClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog panel = ShadowDialog.getLatestDialog();
        // The panel's whole window is searched for a visible text that names the first track in
        // its share line.
        assertTrue(Screens.visibleTexts(panel.getWindow().getDecorView()).contains("分享:《游园·皂罗袍》"));
        panel.findViewById(R.id.iv_share_wechat_friend).performClick();
        // No WeChat app is installed in the test environment, so the WeChat friend button only
        // shows the not-installed toast.
        assertEquals(list.getString(R.string.wx_not_installed), ShadowToast.getTextOfLatestToast());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
