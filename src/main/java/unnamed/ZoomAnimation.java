/*
 * Animates a TouchImageView from its current zoom to a target zoom over 500 ms, while sliding the
 * chosen focus point toward the view centre. The constructor puts the view in ANIMATE_ZOOM state
 * and stores the start time and scale. It converts the focus to bitmap coordinates and records
 * where that point sits on screen at the start and at the end. Each run computes one frame,
 * applies it to zoomMatrix and reposts itself with postOnAnimation until the time is up, then sets
 * the state back to NONE.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.telnovan.huangmei.views.TouchImageView;
import com.telnovan.huangmei.views.TouchImageView.ZoomState;

public final class ZoomAnimation implements Runnable {
    public final TouchImageView touchImageView;
    public final float targetScale;
    public final PointF startTouch;
    public final PointF endTouch;
    public final boolean stretch;
    public final float focusX;
    public final float focusY;
    public final float startScale;
    public final long startTime;
    public final AccelerateDecelerateInterpolator interpolator;

    public ZoomAnimation(TouchImageView touchImageView, final float targetZoom, final float focusX, final float focusY, final boolean stretch) {
        this.touchImageView = touchImageView;
        this.interpolator = new AccelerateDecelerateInterpolator();
        TouchImageView.setState(touchImageView, ZoomState.ANIMATE_ZOOM);
        this.startTime = System.currentTimeMillis();
        this.startScale = touchImageView.currentZoom;
        this.targetScale = targetZoom;
        this.stretch = stretch;

        PointF pointF = this.touchImageView.touchToBitmap(focusX, focusY, false);
        this.focusX = pointF.x;
        this.focusY = pointF.y;
        this.startTouch = TouchImageView.bitmapToTouch(this.touchImageView, this.focusX, this.focusY);
        // The focus point ends at the view centre.
        this.endTouch = new PointF(this.touchImageView.viewWidth / 2, this.touchImageView.viewHeight / 2);
    }

    @Override
    public final void run() {
        long currentMs = System.currentTimeMillis();
        // the animation runs for 500 ms
        float t = Math.min(1.0F, (currentMs - this.startTime) / 500.0F);
        t = this.interpolator.getInterpolation(t);
        // With startScale 1 and targetScale 3, at 250 ms t is 0.5. The accelerate-decelerate curve
        // keeps it at 0.5, so zoom is 2; if currentZoom is then 1.5, deltaScale is about 1.33.
        double zoom = this.startScale + t * (this.targetScale - this.startScale);
        double deltaScale = zoom / touchImageView.currentZoom;
        touchImageView.scaleImage(deltaScale, this.focusX, this.focusY, this.stretch);
        float interpolatedX = this.startTouch.x + t * (this.endTouch.x - this.startTouch.x);
        float interpolatedY = this.startTouch.y + t * (this.endTouch.y - this.startTouch.y);
        // After scaling, the focus point's screen position is measured again. The matrix is then
        // shifted so the point lands on the interpolated spot between startTouch and endTouch.
        PointF interpolatedNormalizedTouch = TouchImageView.bitmapToTouch(touchImageView, this.focusX, this.focusY);
        touchImageView.zoomMatrix.postTranslate(interpolatedX - interpolatedNormalizedTouch.x, interpolatedY - interpolatedNormalizedTouch.y);
        touchImageView.fixTranslation();
        touchImageView.setImageMatrix(touchImageView.zoomMatrix);
        // Because t is clamped to 1, the last frame lands exactly on targetScale and endTouch and
        // ends the loop.
        if (t < 1.0F) {
            touchImageView.postOnAnimation(this);
        } else {
            TouchImageView.setState(touchImageView, ZoomState.NONE);
        }
    }
}
