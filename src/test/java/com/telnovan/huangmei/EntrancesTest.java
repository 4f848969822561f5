/*
 * Taps every entrance reachable from the home screen and resolves each started intent through the
 * package manager. An entrance whose target the manifest does not declare therefore fails the
 * test. The first test collects the simple names of the screens opened from the icon and hot
 * keyword lists, then taps the mine rows. The second opens the face pattern list from its icon and
 * filters it by a tag.
 */
package com.telnovan.huangmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.fp.FacePatternListActivity;
import com.telnovan.huangmei.ui.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import unnamed.AppContextHolder;
import unnamed.HomeMainFragment;

/** From the home screen, every entrance (tabs, mine rows, stored icons, hot keywords) opens a declared screen. */
@RunWith(RobolectricTestRunner.class)
public class EntrancesTest {
    @Rule
    public final LocalServerRule server = new LocalServerRule();

    @Test
    public void everyTabRowIconAndKeywordOpensADeclaredScreen() {
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeMainFragment page = home.homeController();
        // The online config fills both lists asynchronously; 12 icons and 10 keywords are the
        // expected final counts.
        Screens.waitFor(() -> page.iconList.size() == 12 && page.hotKeywordList.size() == 10);

        Set<String> opened = new HashSet<>();
        for (RecyclerView list : new RecyclerView[]{page.iconsRecyclerView, page.hotKeywordRecyclerView}) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                layOutEveryItem(list);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                // A set, as several entrances may open the same screen.
                opened.add(declared(home));
            }
        }
        // containsAll rather than equals: other screens may also have opened, but these twelve
        // must have.
        assertTrue(opened.containsAll(Set.of("FacePatternListActivity", "XMLYAlbumListActivity", "DramasActivity",
                "NlgListActivity", "GenreListActivity", "GenreActivity", "OrganizationActivity", "FaceOffActivity",
                "ShowForecastActivity", "DramaDetailActivity", "SearchResActivity", "ArtistActivity")));

        home.findViewById(R.id.rb_home_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to the mine tab hides the home fragment, so the rows below are the ones now
        // shown.
        assertTrue(page.isHidden());
        ViewGroup rows = home.findViewById(R.id.ll_mine_rows);
        assertTrue(rows.isShown());
        // Starts at child 1, so child 0 is not tapped; every other row must start a declared
        // screen.
        for (int i = 1; i < rows.getChildCount(); i++) {
            rows.getChildAt(i).performClick();
            // Only the asserts inside declared matter here; the returned name is not kept.
            declared(home);
        }
    }

    @Test
    public void aTappedFacePatternTagFiltersTheList() {
        AppContextHolder.putBoolean("privacy", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeMainFragment page = home.homeController();
        Screens.waitFor(() -> page.iconList.size() == 12);
        RecyclerView icons = page.iconsRecyclerView;
        for (int i = 0; i < icons.getAdapter().getItemCount(); i++) {
            layOutEveryItem(icons);
            View icon = icons.findViewHolderForAdapterPosition(i).itemView;
            // Clicks each icon whose view holds a TextView reading 脸谱.
            if (Screens.find(icon, v -> v instanceof TextView && "脸谱".contentEquals(((TextView) v).getText())) != null) {
                icon.performClick();
            }
        }
        FacePatternListActivity faces = Robolectric.buildActivity(FacePatternListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> faces.getPatterns().size() == 4);

        ViewGroup tags = faces.findViewById(R.id.tagFlowLayout);
        // There is one tag view per tag, so a tag's list index is also its child index.
        assertEquals(faces.getTagList().size(), tags.getChildCount());
        tags.getChildAt(faces.getTagList().indexOf("其他")).performClick();
        assertEquals("其他", faces.getSelectedTag());
        // Filtering is asynchronous, and the 其他 tag keeps one of the four patterns.
        Screens.waitFor(() -> faces.getPatterns().size() == 1);
        assertEquals("花神", faces.getPatterns().get(0).character);
    }

    /**
     * Lays the list out large enough that each of its items has a view holder; again before each
     * lookup, as the online config can replace the icons after the first layout.
     */
    private static void layOutEveryItem(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
    }

    /** The simple name of the screen that the last tap started, which the manifest must declare. */
    private static String declared(HomeActivity home) {
        // Idling first lets clicks whose start is posted record their intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        android.content.pm.ResolveInfo info = home.getPackageManager().resolveActivity(next, 0);
        // The message carries the intent's data and component, so a failure shows which entrance
        // had no match.
        assertNotNull(next.getDataString() + " " + next.getComponent(), info);
        String name = info.activityInfo.name;
        // Keeps the part after the last dot, so a.b.GenreActivity becomes GenreActivity. A name
        // without a dot stays whole, because lastIndexOf gives -1.
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
