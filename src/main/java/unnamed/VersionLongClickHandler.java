package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telnovan.huangmei.ui.AppInfoActivity;

/**
 * A long press on the version shows the build info (channel, push id, build time, screen).
 */
public final class VersionLongClickHandler implements View.OnLongClickListener {
    public final AppInfoActivity activity;
    public final String buildInfo;
    public final int type;

    public VersionLongClickHandler(AppInfoActivity activity, String buildInfo, int type) {
        this.activity = activity;
        this.buildInfo = buildInfo;
        this.type = type;
    }

    @Override
    public boolean onLongClick(View view) {
        new AlertDialog.Builder(activity).setMessage(buildInfo).setPositiveButton(android.R.string.ok, null).show();
        return true;
    }
}
