/*
 * Launches activities with either a scale-up animation or a hand-off of a bitmap snapshot of the
 * source view, which the launched activity then claims. startActivityWithHero draws the view into
 * a bitmap. It stores the bitmap, the view's screen bounds and a fresh token in the static
 * pendingTransition, and puts the same token on the intent. applyHeroTransition claims that record
 * only when the intent's token matches. A newer launch overwrites an unclaimed record, and any
 * failure to take a snapshot falls back to the scale animation.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import com.telnovan.huangmei.framework.KBaseActivity;

import java.util.concurrent.atomic.AtomicLong;

public abstract class HeroTransitions {

    /**
     * incrementAndGet hands out 1, 2, 3 and so on, so issued tokens differ from the 0 default that
     * is read when the extra is absent.
     */
    public static final AtomicLong tokenCounter = new AtomicLong();

    public static PendingHeroTransition pendingTransition;

    public static void applyHeroTransition(KBaseActivity activity, ImageView destinationImageView) {
        PendingHeroTransition transition = null;
        // An intent launched without a hero token yields 0, which matches no issued token.
        long expectedToken = activity.getIntent().getLongExtra("activity_transition_hero_token", 0L);
        if (pendingTransition != null) {
            // A pending transition for another token is left in place
            if (pendingTransition.token == expectedToken) {
                transition = pendingTransition;
                pendingTransition = null;
            }
        }
        if (transition != null) {
            destinationImageView.setImageBitmap(transition.bitmap);
            destinationImageView.setAlpha(0f);
            // The view holds the snapshot but starts fully transparent, and the transition work is
            // queued on the view rather than run immediately.
            destinationImageView.post(new TransitionRunnable(activity, destinationImageView, transition, 0));
        }
    }

    public static final void startActivityWithScale(Context context, Intent intent, View sourceView) {
        // Scaling from the view needs an Activity context and an attached source view with nonzero
        // width and height. Otherwise the activity starts without options.
        if (context instanceof Activity
                && sourceView != null
                && sourceView.isAttachedToWindow()
                && sourceView.getWidth() != 0
                && sourceView.getHeight() != 0) {
            context.startActivity(intent,
                    ActivityOptions.makeScaleUpAnimation(sourceView, 0, 0, sourceView.getWidth(), sourceView.getHeight())
                            .toBundle());
            return;
        }
        context.startActivity(intent);
    }

    public static void startActivityWithHero(
            final Context context,
            final Intent intent,
            final View sourceView
    ) {
        if (context instanceof Activity
                && sourceView != null
                && sourceView.isAttachedToWindow()
                && sourceView.getWidth() != 0
                && sourceView.getHeight() != 0) {
            Bitmap bitmap = null;
            try {
                int width = sourceView.getWidth();
                int height = sourceView.getHeight();
                bitmap = Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888
                );
                Canvas canvas = new Canvas(bitmap);
                sourceView.draw(canvas);
            } catch (Throwable ignored) {
                // Catching Throwable also turns an out-of-memory error from allocation into the
                // scale fallback.
                bitmap = null;
            }
            if (bitmap == null) {
                startActivityWithScale(context, intent, sourceView);
            } else {
                int[] location = new int[2];
                sourceView.getLocationOnScreen(location);
                final long token = tokenCounter.incrementAndGet();
                // The bounds are on screen, so a 200x100 view at (40, 300) gives Rect(40, 300,
                // 240, 400).
                Rect sourceRect = new Rect(
                        location[0],
                        location[1],
                        location[0] + sourceView.getWidth(),
                        location[1] + sourceView.getHeight()
                );
                // The record is set before starting so the new activity can find it, and it
                // replaces any record that was never claimed.
                pendingTransition = new PendingHeroTransition(token, bitmap, sourceRect);
                Intent targetIntent = intent;
                targetIntent.putExtra("activity_transition_hero_token", token);
                // Zero enter and exit animation resources mean the system plays no window
                // animation of its own.
                ActivityOptions options = ActivityOptions.makeCustomAnimation(context, 0, 0);
                try {
                    context.startActivity(intent, options.toBundle());
                } catch (RuntimeException e) {
                    // The record is dropped when the launch throws, so the snapshot is not left
                    // held, and then the exception is rethrown.
                    pendingTransition = null;
                    throw e;
                }
            }
        } else {
            startActivityWithScale(context, intent, sourceView);
        }
    }

}
