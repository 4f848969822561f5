/*
 * Function0 whose invoke searches the activity's views for swipe_layout. It returns null if that
 * view is not there yet, for example before the content view is set. The type field is not read.
 */
package unnamed;

import android.view.View;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.mscore.MScoreListActivity;

import kotlin.jvm.functions.Function0;

/**
 * Finds the refresh layout of the score list on first use.
 */
public final class SwipeLayoutInitializer implements Function0<View> {
    public final int type;
    public final MScoreListActivity activity;

    public SwipeLayoutInitializer(int type, MScoreListActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public View invoke() {
        return activity.findViewById(R.id.swipe_layout);
    }
}
