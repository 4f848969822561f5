/*
 * Returns one view of an MScoreActivity, chosen by the index fixed at construction, for use as a
 * Kotlin Function0 initializer.
 */
package unnamed;

import android.view.View;

import com.couplower.kun.R;
import com.telnovan.huangmei.mvvm.mscore.MScoreActivity;

import kotlin.jvm.functions.Function0;

/**
 * Finds one of MScoreActivity's views on first use: 0 pager, 1 description, 2 link list, 3 next,
 * 4 sheet toggle, 5 previous.
 */
public final class LazyInitializer implements Function0<View> {
    public final MScoreActivity activity;
    public final int index;

    public LazyInitializer(MScoreActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public View invoke() {
        // Each call searches the view hierarchy again; any index outside 0 to 4 returns the
        // previous button, and the lookup finds nothing before the content view is set.
        switch (index) {
            case 0:
                return activity.findViewById(R.id.view_pager);
            case 1:
                return activity.findViewById(R.id.tv_desc);
            case 2:
                return activity.findViewById(R.id.ll_content);
            case 3:
                return activity.findViewById(R.id.iv_next);
            case 4:
                return activity.findViewById(R.id.iv_handler);
            default:
                return activity.findViewById(R.id.iv_prev);
        }
    }
}
