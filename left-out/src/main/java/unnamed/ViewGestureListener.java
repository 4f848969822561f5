/*
 * Routes GestureDetector callbacks to a target chosen by kind. For kind 0, a double tap clicks the
 * player's start button and a confirmed single tap toggles its controls. For kind 1, long presses
 * go to the host's listener. Each callback casts target on every call, so a target that doesn't
 * match its kind throws ClassCastException.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telnovan.huangmei.views.MyJzvdStd;

/**
 * Listener whose target depends on kind: 0 the video player, 1 a LongClickHost. Other values
 * use the default behaviour.
 */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public ViewGestureListener(int kind, Object a) {
        this.kind = kind;
        target = a;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        switch (kind) {
            case 0:
                VideoPlayerBase b = (MyJzvdStd) target;
                // Only these two states trigger the click, and the default result is returned
                // either way.
                if (b.state == 5 || b.state == 6) {
                    b.startButton.performClick();
                }
                return super.onDoubleTap(e);
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        switch (kind) {
            default:
                return super.onDoubleTapEvent(e);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        switch (kind) {
            case 1:
                // Kind 1 never handles flings.
                return false;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (kind) {
            case 1:
                LongClickHost host = (LongClickHost) target;
                // With no listener set, the long press is consumed and nothing happens; the
                // listener receives the host's targetView, not the detector's view.
                if (host.longClickListener != null) {
                    host.longClickListener.onLongClick(host.targetView);
                }
                return;
            default:
                super.onLongPress(e);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (kind) {
            case 0:
                MyJzvdStd b = (MyJzvdStd) target;
                // Controls do not toggle while locked or seeking.
                if (!b.isLocked && !b.isSeeking) {
                    b.toggleControls();
                }
                // The default result is returned whether or not the controls toggled.
                return super.onSingleTapConfirmed(e);
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
