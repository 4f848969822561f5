/*
 * Flips the activity's edit mode, then shows or hides each edit view to match the new mode.
 * Returning true consumes the long press so no click follows it.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.mvvm.show.ShowActivity;

/**
 * Long-press on the show title: switches the edit fields on or off.
 */
public final class ShowLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final ShowActivity activity;

    public ShowLongClickListener(int kind, ShowActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.setEditMode(!activity.getEditMode());
        for (View v : activity.getEditViews()) {
            v.setVisibility(activity.getEditMode() ? View.VISIBLE : View.GONE);
        }
        return true;
    }
}
