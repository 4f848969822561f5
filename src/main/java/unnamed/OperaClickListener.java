/*
 * Routes a click on the score screen to one of two static handlers in
 * MScoreActivity$fetchMScore$1, passing on the held activity and id and the clicked view.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.mvvm.mscore.MScoreActivity;
import com.telnovan.huangmei.mvvm.mscore.MScoreActivity$fetchMScore$1;

/**
 * A link of the score screen: 0 opens the aria, 1 the accompaniment.
 */
public final class OperaClickListener implements View.OnClickListener {
    public final MScoreActivity activity;
    public final String id;
    public final int type;

    public OperaClickListener(MScoreActivity activity, String id, int type) {
        this.activity = activity;
        this.id = id;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Only type 0 goes to openOpera; every other value, not just 1, goes to openAccompaniment.
        if (type == 0) {
            MScoreActivity$fetchMScore$1.openOpera(activity, id, v);
        } else {
            MScoreActivity$fetchMScore$1.openAccompaniment(activity, id, v);
        }
    }
}
