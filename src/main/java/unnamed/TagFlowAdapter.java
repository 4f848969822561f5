/*
 * Supplies tag views for a TagFlowLayout in one of three activities, chosen by type. Type 0 shows
 * string names padded with spaces in an ImageWallActivity, and type 1 shows ArtistTab text in an
 * OperasActivity. Any other type shows SearchKeyword text in a SearchActivity. Each case casts
 * both host and tag to the types it expects, so type must agree with the activity and the list
 * passed in. isSelected preselects only position 0, and only for type 0.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.couplower.kun.R;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.image.SearchKeyword;
import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.mvvm.search.SearchActivity;
import com.telnovan.huangmei.ui.ImageWallActivity;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagFlowAdapter extends TagAdapter {

    public final KBaseActivity host;
    public final int type;

    public TagFlowAdapter(KBaseActivity host2, List mTagDatas, int i) {
        super(mTagDatas);
        this.type = i;
        host = host2;
    }

    @Override
    public TextView getView(TagFlowLayout parent, Object tag) {
        switch (type) {
            case 0:
                String name = (String) tag;
                ImageWallActivity host = (ImageWallActivity) this.host;
                // Inflating with attachToRoot false takes layout params from the parent while
                // leaving the flow layout to add the view itself.
                TextView artistTagTv = (TextView) host.getLayoutInflater().inflate(R.layout.artist_tag_tv, host.tagLayout, false);
                // Two spaces on each side widen the label; for example, "Tea" becomes "  Tea  ".
                artistTagTv.setText("  " + name + "  ");
                return artistTagTv;
            case 1:
                ArtistTab tab = (ArtistTab) tag;
                // getClass() works as a null check, so a null tag throws NullPointerException
                // before anything is inflated.
                tab.getClass();

                OperasActivity host1 = (OperasActivity) this.host;
                LayoutInflater lf = host1.getLayoutInflater();
                TagFlowLayout tfl = host1.tflArtist;
                // The flow layout property must be initialised before views are requested; if it
                // is not, an UninitializedPropertyAccessException is raised, and the throw null
                // ends the method even if that call returns.
                if (tfl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tfl_artist");
                    throw null;
                }

                // The cast below assumes the layout's root is a TextView; any other root throws
                // ClassCastException.
                View view = lf.inflate(R.layout.layout_search_keyword, tfl, false);
                view.getClass();

                ((TextView) view).setText(tab.getText());
                return (TextView) view;
            default:
                SearchKeyword searchKeyword = (SearchKeyword) tag;
                searchKeyword.getClass();

                SearchActivity host2 = (SearchActivity) this.host;
                LayoutInflater lf2 = host2.getLayoutInflater();
                TagFlowLayout tfl2 = host2.tflRecent;
                // The same late-initialisation rule applies to the recent-search flow layout.
                if (tfl2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tfl_recent");
                    throw null;
                }


                View view2 = lf2.inflate(R.layout.layout_search_keyword, tfl2, false);
                view2.getClass();

                ((TextView) view2).setText(searchKeyword.text);
                return (TextView) view2;
        }
    }

    @Override
    public final boolean isSelected(int position, Object t) {
        switch (type) {
            case 0:
                // In type 0 only the first tag starts selected; every other type starts with
                // nothing selected.
                if (position == 0) {
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }
}
