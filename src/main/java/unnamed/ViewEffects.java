package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A short burst on a view: it swells and fades out, then comes back.
 */
public final class ViewEffects {
    private ViewEffects() {
    }

    public static ViewEffects with(Context context) {
        return new ViewEffects();
    }

    public void play(View view) {
        view.animate().cancel();
        view.animate().scaleX(1.3f).scaleY(1.3f).alpha(0f).setDuration(300L)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300L).start())
                .start();
    }
}
