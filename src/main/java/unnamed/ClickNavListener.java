/*
 * One listener class serves three buttons, told apart by type, and all of them read the pager's
 * current page first.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.mvvm.mscore.MScoreActivity;

/**
 * The score screen's buttons: 0 toggles the bottom sheet, 1 goes to the previous page, 2 to the
 * next.
 */
public final class ClickNavListener implements View.OnClickListener {
    public final MScoreActivity activity;
    public final int type;

    public ClickNavListener(MScoreActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        int current = activity.getViewPager().getCurrentItem();
        switch (type) {
            case 0:
                activity.toggleBottomSheet();
                return;
            case 1:
                // On the first page the previous button does nothing.
                if (current > 0) {
                    activity.getViewPager().setCurrentItem(current - 1);
                }
                return;
            // Any type other than 0 or 1 acts as next.
            default:
                // The last index is images.size() - 1: with 3 images, page 2 stays where it is.
                if (current < activity.images.size() - 1) {
                    activity.getViewPager().setCurrentItem(current + 1);
                }
        }
    }
}
