/*
 * Computes an offset from a carousel layout manager; the orientation is derived from the mode
 * given at construction and cannot change afterwards.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsetHelper {
    public final int orientation;
    public int mode;
    public CarouselLayoutManager layoutManager;

    public CarouselOffsetHelper(CarouselLayoutManager clm, int initialOrientation) {
        // Mode 1 maps to orientation 0 and every other mode to 1, while mode itself keeps the
        // value passed in.
        this(initialOrientation == 1 ? 0 : 1);
        this.mode = initialOrientation;
        this.layoutManager = clm;
    }

    public CarouselOffsetHelper(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Mode 0 always yields 0; any other mode returns the manager's n only when J0() is true, and 0
     * otherwise.
     */
    public final int computeOffset() {
        int mode = this.mode;
        int offset = 0;
        switch (mode) {
            case 0:
                break;
            default:
                CarouselLayoutManager clm = this.layoutManager;
                if (clm.J0()) {
                    offset = clm.n;
                }
                break;
        }
        return offset;
    }
}
