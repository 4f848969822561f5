package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.telnovan.huangmei.views.MyJzvdStd;
import com.telnovan.huangmei.views.TouchImageView;

/**
 * Listener whose target depends on kind: 0 the video player, 1 a LongClickHost, 2 a
 * TouchImageView. Other values use the default behaviour.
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
                if (b.state == 5 || b.state == 6) {
                    b.startButton.performClick();
                }
                return super.onDoubleTap(e);
            case 2:
                TouchImageView t = (TouchImageView) target;
                boolean consumed = false;
                if (t.doubleTapListener != null) {
                    consumed = t.doubleTapListener.onDoubleTap(e);
                }
                // Zoom toggles only while idle, centred on the tap. Only exact equality with
                // minScale counts as "at min", so any other zoom returns to minScale.
                if(t.state == ZoomState.NONE) {
                    float scale = (t.currentZoom == t.minScale) ? t.maxScale : t.minScale;
                    t.postOnAnimation(new ZoomAnimation(t, scale, e.getX(), e.getY(), false));
                    // Reported as consumed whenever zoom starts, even if the custom listener
                    // returned false.
                    consumed = true;
                }
                return consumed;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        switch (kind) {
            case 2:
                TouchImageView a = (TouchImageView) target;
                return a.doubleTapListener != null ? a.doubleTapListener.onDoubleTapEvent(e) : false;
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
            case 2:
                TouchImageView t = (TouchImageView) target;
                // A running fling is stopped before it is replaced: the state goes to NONE and its
                // scroller is force-finished, so only one fling moves the image.
                if (t.fling != null) {
                    FlingRunnable fr = t.fling;
                    if (fr.scroller != null) {
                        TouchImageView.setState((TouchImageView) fr.imageView, ZoomState.NONE);
                        ((CompatScroller) fr.scroller).scroller.forceFinished(true);
                    }
                }
                // The new fling is kept in t.fling so the next fling can stop it.
                t.postOnAnimation(t.fling = new FlingRunnable(t, (int) velocityX, (int) velocityY));
                return super.onFling(e1, e2, velocityX, velocityY);
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        switch (kind) {
            case 1:
                LongClickHost host = (LongClickHost) target;
                if (host.longClickListener != null) {
                    host.longClickListener.onLongClick(host.targetView);
                }
                return;
            case 2:
                TouchImageView a = (TouchImageView) target;
                a.performLongClick();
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
                return super.onSingleTapConfirmed(e);
            case 2:
                TouchImageView t = (TouchImageView) target;
                // When a custom listener is set, it gets single taps in place of performClick.
                return t.doubleTapListener != null ? t.doubleTapListener.onSingleTapConfirmed(e) : t.performClick();
            default:
                return super.onSingleTapConfirmed(e);
        }
    }
}
