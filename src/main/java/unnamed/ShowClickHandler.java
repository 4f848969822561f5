/*
 * Handles three events for a ShowActivity. A position change opens search for one entry of the
 * show's plays, a generated Palette tints the status bar and toolbar, and an artist click opens
 * ArtistActivity. All three read their state from the activity given to the constructor.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.artist.ArtistActivity;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.mvvm.show.ShowActivity;

import kotlin.text.StringsKt;

public final class ShowClickHandler implements ViewPositionListener, BaseQuickAdapter.OnItemClickListener, Palette.PaletteAsyncListener {
    public final ShowActivity activity;

    public ShowClickHandler(ShowActivity activity) {
        this.activity = activity;
    }

    /**
     * With plays "A,B,C" and position 1, search opens for "B"; a position past the last entry
     * makes get throw.
     */
    @Override
    public void onPositionChanged(View view, int position) {
        // plays is a comma-separated list; open the entry at the clicked position
        SearchActivity.startSearchActivity(activity.getCtx(), (String) StringsKt.split(activity.getShow().getPlays(), new String[]{","}, false, 0).get(position));
    }

    @Override
    public void onGenerated(Palette palette) {
        // A null palette leaves the window and toolbar unchanged.
        if (palette != null) {
            // The fallback 0 marks a missing vibrant swatch, which sends control to the else
            // branch.
            int color = palette.getColorForTarget(Target.VIBRANT, 0);

            if (color != 0) {
                activity.getWindow().setStatusBarColor(color);
                ((Toolbar) activity.findViewById(R.id.toolbar)).setBackgroundColor(color);
            } else {
                int defaultColor = ContextCompat.getColor(activity.getCtx(), R.color.colorPrimary);
                // Without a muted swatch either, the theme's colorPrimary is used, so both views
                // always get a color once a palette exists.
                color = palette.getColorForTarget(Target.MUTED, defaultColor);
                activity.getWindow().setStatusBarColor(color);
                ((Toolbar) activity.findViewById(R.id.toolbar)).setBackgroundColor(color);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String banner = ((Artist) activity.getArtists().get(position)).banner;
        // Only artists with a non-empty banner open the artist screen. The name goes through
        // AppUtils.translateOrKeep, and the other two arguments stay null.
        if (banner != null && banner.length() != 0) {
            ArtistActivity.start(activity.getCtx(), null, AppUtils.translateOrKeep(((Artist) activity.getArtists().get(position)).getName()), null);
        }
    }
}
