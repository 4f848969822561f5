/*
 * Turns each String tag into a TextView inflated from layout_search_keyword against ShowActivity's
 * play flow layout. The tag text is passed through AppUtils.localize and wrapped in 《 》.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.show.ShowActivity;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * ShowActivity's play names as tags, each in book-title brackets; none starts selected.
 */
public final class PlayTagAdapter extends TagAdapter {

    public final ShowActivity host;

    public PlayTagAdapter(ShowActivity host2, List mTagDatas) {
        super(mTagDatas);
        host = host2;
    }

    @Override
    public TextView getView(TagFlowLayout parent, Object tag) {
        String tempPlay = (String) tag;
        // getClass() throws NullPointerException on a null tag, so a null fails here before any
        // view is built; the inflated view is checked the same way.
        tempPlay.getClass();

        ShowActivity host3 = (ShowActivity) this.host;
        LayoutInflater lf3 = host3.getLayoutInflater();
        TagFlowLayout tfl3 = host3.getTflPlay();
        // A tfl_play that is still null raises Kotlin's uninitialized-property error under that
        // name.
        if (tfl3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tfl_play");
            throw null;
        }

        // With attachToRoot false, inflate returns the new view itself, and the flow layout is
        // used only for its layout params.
        View view3 = lf3.inflate(R.layout.layout_search_keyword, tfl3, false);
        view3.getClass();

        ((TextView) view3).setText("\u300a" + AppUtils.localize(tempPlay) + "\u300b");
        return (TextView) view3;
    }

    @Override
    public final boolean isSelected(int position, Object t) {
        return false;
    }
}
