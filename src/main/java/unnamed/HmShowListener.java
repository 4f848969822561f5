/*
 * Handles taps on HmShowActivity's show picture list and scrolling of its NestedScrollView.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.show.HmShowActivity;

/**
 * Show picture taps open the pictures; scrolling past the header puts the show name in the title.
 */
public final class HmShowListener implements BaseQuickAdapter.OnItemClickListener, NestedScrollView.OnScrollChangeListener {
    public final HmShowActivity activity;

    public HmShowListener(HmShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap position is the start index into showPics, so the adapter's rows must be in the
        // same order as that list.
        PicViewerLauncher.showPreview(activity.mContext, activity.getViewModel().showPics, position);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Compares the scroll offset with the avatar's bottom edge. Once the page has scrolled
        // past it, the title becomes the show's name, and otherwise it is the show_info string.
        boolean pastHeader = scrollY > activity.avatarImage.getBottom();
        activity.setTitle(pastHeader ? activity.getViewModel().getShow().getTitle() : activity.getString(R.string.show_info));
    }
}
