package unnamed;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.NotificationTarget;

/**
 * Puts a loaded picture into the player notification (id 4201) and posts it again.
 */
public final class NotificationImageTarget extends NotificationTarget {
    public NotificationImageTarget(Context context, int viewId, RemoteViews remoteViews, Notification notification) {
        super(context, viewId, remoteViews, notification, 4201);
    }
}
