/*
 * Base adapter for a TagFlowLayout that holds the item list, a set of checked positions and a
 * data-change listener. Subclasses decide for each item whether it is selected and build the
 * TextView that shows it.
 */
package unnamed;

import android.widget.TextView;

import com.telnovan.huangmei.views.flowlayout.OnDataChangedListener;
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class TagAdapter {

    public final List data;
    /**
     * Empty at construction, and this class adds nothing to it.
     */
    public final HashSet checkedPositions = new HashSet();

    public OnDataChangedListener onDataChangedListener;

    public TagAdapter(List data) {
        this.data = data;
    }

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.onDataChangedListener = onDataChangedListener;
    }

    public abstract boolean isSelected(int position, Object obj);

    public abstract TextView getView(TagFlowLayout parent, Object obj);
}
