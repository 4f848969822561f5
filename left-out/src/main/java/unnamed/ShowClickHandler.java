package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.show.ShowActivity;

public final class ShowClickHandler implements ViewPositionListener, BaseQuickAdapter.OnItemClickListener, PaletteListener {
    public final ShowActivity activity;

    public ShowClickHandler(ShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayItemClick(View view, int position) {
        // plays is a comma-separated list; open the entry at the clicked position
        Kotlin_Utils.startSearch(activity.getCtx(), (String) TextSplitter.split(activity.getShow().getPlays(), new String[]{","}, 6).get(position));
    }

    @Override // unnamed.PaletteListener
    public void onPaletteReady(ColorPalette palette) {
        // A null palette leaves the status bar and toolbar colours unchanged; otherwise both
        // always get the same colour.
        if (palette != null) {
            int color = palette.getColor(PaletteTarget.PRIMARY, 0);

            // A colour of 0 means the palette had no primary colour, so the fallback target is
            // tried with the app's colorPrimary as default.
            if (color != 0) {
                activity.getWindow().setStatusBarColor(color);
                ((Toolbar) activity.findViewById(R.id.toolbar)).setBackgroundColor(color);
            } else {
                int defaultColor = PackageVersions.getColor(activity.getCtx(), R.color.colorPrimary);
                color = palette.getColor(PaletteTarget.FALLBACK, defaultColor);
                activity.getWindow().setStatusBarColor(color);
                ((Toolbar) activity.findViewById(R.id.toolbar)).setBackgroundColor(color);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String banner = ((Artist) activity.artists.get(position)).banner;
        // Only artists with a non-empty banner open the artist page; the name goes through
        // translateOrKeep first.
        if (banner != null && banner.length() != 0) {
            ArtistActivityStarter.start(activity.getCtx(), null, AppUtils.translateOrKeep(((Artist) activity.artists.get(position)).getName()), null, 26);
        }
    }
}
