/*
 * Forwards only the chosen smiley value to the activity's static handler. The reselected flag and
 * the type field are unused, so picking the same smiley again is handled like a new choice.
 */
package unnamed;

import com.hsalf.smilerating.SmileRating;
import com.telnovan.huangmei.ui.AppInfoActivity;

/**
 * Hands the chosen smile of the about screen's rating to AppInfoActivity.onSmileSelected.
 */
public final class SmileSelectionHandler implements SmileRating.OnSmileySelectionListener {
    public final int type;
    public final AppInfoActivity activity;

    public SmileSelectionHandler(int type, AppInfoActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSmileySelected(int smiley, boolean reselected) {
        AppInfoActivity.onSmileSelected(activity, smiley);
    }
}
