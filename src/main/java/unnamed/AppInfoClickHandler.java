/*
 * Dispatches a click on the about screen to one AppInfoActivity or AppUtils action, chosen by the
 * type fixed at construction; each instance serves one action.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.ui.AppInfoActivity;

/**
 * Taps on the about screen: 0 comments, 1 app market, 2 WeChat share, 3 copyright, 4 update check,
 * 5 logo effect, 6 and 7 feedback with a low or high rate.
 */
public final class AppInfoClickHandler implements View.OnClickListener {
    public final AppInfoActivity activity;
    /**
     * This picks the action in onClick and never changes after construction.
     */
    public final int type;

    public AppInfoClickHandler(AppInfoActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                AppInfoActivity.openCommentList(activity);
                return;
            case 1:
                AppUtils.openMarketDetail(activity, activity.getPackageName());
                return;
            case 2:
                AppInfoActivity.shareToWechat(activity);
                return;
            case 3:
                AppInfoActivity.showCopyright(activity);
                return;
            case 4:
                AppUtils.checkForUpdate(activity, true);
                return;
            case 5:
                AppInfoActivity.loadLogo(activity);
                return;
            case 6:
                AppInfoActivity.submitLowRating(activity);
                return;
            // Any type outside 0 to 6, not just 7, submits the high rating.
            default:
                AppInfoActivity.submitHighRating(activity);
        }
    }
}
