/*
 * Passes a content velocity to the View and ignores the LinkageError thrown where the platform
 * lacks setFrameContentVelocity.
 */
package unnamed;

import android.view.View;

public abstract class ViewVelocityUtils {
    public static void setContentVelocity(View view, float velocity) {
        try {
            view.setFrameContentVelocity(velocity);
        } catch (LinkageError e) {
        }
    }
}
