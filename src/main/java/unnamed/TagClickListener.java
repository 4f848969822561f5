/*
 * Toggles one tag in a TagFlowLayout when it is clicked and keeps the layout's set of selected
 * positions in step with the tags' checked state. Each listener is bound to one tag view and its
 * position. After every click, the layout's position listener, if set, is notified.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.views.flowlayout.TagFlowLayout;
import com.telnovan.huangmei.views.flowlayout.TagView;

import java.util.HashSet;

public final class TagClickListener implements View.OnClickListener {
    public final TagFlowLayout flowLayout;

    public final TagView tagView;
    public final int position;

    public TagClickListener(TagFlowLayout flowLayout, TagView tagView, int position) {
        this.flowLayout = flowLayout;
        this.tagView = tagView;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        // Holds Integer positions; getChildAt below assumes a child's index equals its stored
        // position.
        HashSet selected = this.flowLayout.selectedList;
        boolean checked = this.tagView.checked;
        if (!checked) {
            // In single-select mode, a new tap moves the selection: the old tag is unchecked and
            // its position is replaced by this one.
            if (this.flowLayout.maxSelectCount == 1 && selected.size() == 1) {
                Integer selectedIndex = (Integer) selected.iterator().next();
                TagView currentView = (TagView) this.flowLayout.getChildAt(selectedIndex);
                currentView.setChecked(false);
                currentView.getTagView();
                this.flowLayout.selectTag(this.tagView);
                selected.remove(selectedIndex);
                selected.add(this.position);
            } else if (this.flowLayout.maxSelectCount <= 0 || selected.size() < this.flowLayout.maxSelectCount) {
                this.flowLayout.selectTag(this.tagView);
                selected.add(this.position);
            }
        } else {
            this.tagView.setChecked(false);
            this.tagView.getTagView();
            selected.remove(this.position);
        }

        ViewPositionListener posListener = this.flowLayout.listener;
        if (posListener != null) {
            posListener.onPositionChanged(this.tagView, this.position);
        }

    }
}
