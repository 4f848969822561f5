/*
 * Animation whose mode picks what each frame drives on a SwipeRefreshLayout. Mode 0 raises
 * progress, 1 lowers it, 2 moves the target view toward an end position, 3 calls e with the time,
 * and any other mode scales progress from w to 0 together with e.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {

    public final int mode;
    public final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout refreshLayout, int mode) {
        this.mode = mode;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        switch (mode) {
            case 0:
                refreshLayout.setAnimationProgress(interpolatedTime);
                return;
            case 1:
                refreshLayout.setAnimationProgress(1.0F - interpolatedTime);
                return;
            case 2:
                int endTarget = refreshLayout.I ? refreshLayout.y : refreshLayout.y - Math.abs(refreshLayout.x);
                int targetTop = (int)((float)(endTarget - refreshLayout.v) * interpolatedTime) + refreshLayout.v;
                int offset = targetTop - refreshLayout.t.getTop();
                refreshLayout.setTargetOffsetTopAndBottom(offset);
                qh progress = refreshLayout.A;
                float scale = 1.0F - interpolatedTime;
                ph ring = progress.a;
                // The value 1 - time is written to p only when it differs, but progress is
                // invalidated on every frame.
                if (scale != ring.p) {
                    ring.p = scale;
                }
                progress.invalidateSelf();
                return;
            case 3:
                refreshLayout.e(interpolatedTime);
                return;
            default:
                // w + (-w)·t falls linearly from w to 0, so w 0.8 at time 0.25 gives 0.6.
                refreshLayout.setAnimationProgress(refreshLayout.w + (-refreshLayout.w) * interpolatedTime);
                refreshLayout.e(interpolatedTime);
        }
    }
}
