/*
 * Chooses between a scene-transition start and a plain start. A non-Activity context always takes
 * the plain path with the new-task flag added.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

/**
 * Starts an activity, with the given view as its shared element when there is one.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void startWithTransition(Context context, Intent intent, View shared) {
        // Null when there is no shared view or the view has no transition name.
        String name = shared == null ? null : ViewCompat.getTransitionName(shared);
        if (context instanceof Activity && name != null) {
            context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, shared, name).toBundle());
        } else {
            if (!(context instanceof Activity)) {
                // Android requires this flag when an activity is started from a context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
