/*
 * A long-press listener holding an AppInfoActivity and an int. The press copies the pressed view's
 * text and then shows a toast.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.telnovan.huangmei.ui.AppInfoActivity;

/**
 * A long press on the about screen's home page line copies it.
 */
public final class ActivityLongClickHandler implements View.OnLongClickListener {
    public final int type;
    public final AppInfoActivity activity;

    public ActivityLongClickHandler(int type, AppInfoActivity activity) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // Assumes the pressed view is a TextView; any other view fails this cast.
        AppUtils.copyToClipboard(activity, ((TextView) view).getText().toString());
        ToastUtils.showToast(activity, "已复制");
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
