/*
 * Static helpers that pass their three int arguments unchanged to the ViewConfiguration lookups
 * for the scaled maximum and minimum fling velocity.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingVelocities {
    public static int getMaxFlingVelocity(ViewConfiguration viewConfiguration, int size, int screenWidth, int screenHeight) {
        return viewConfiguration.getScaledMaximumFlingVelocity(size, screenWidth, screenHeight);
    }

    public static int getMinFlingVelocity(ViewConfiguration viewConfiguration, int size, int screenWidth, int screenHeight) {
        return viewConfiguration.getScaledMinimumFlingVelocity(size, screenWidth, screenHeight);
    }
}
