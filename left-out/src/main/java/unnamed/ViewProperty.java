/*
 * Reads and writes one float property of an Android View, chosen by index: 0 alpha, 1 scaleX, 2
 * scaleY, 3 rotation, 4 rotationX, and any other value rotationY. get and set use the same
 * mapping, so a value read can be written back to the same property.
 */
package unnamed;

import android.view.View;

public final class ViewProperty extends ConfigLock {
    public final int index;

    @Override
    public final float get(Object object) {
        switch (index) {
            case 0:
                return ((View) object).getAlpha();
            case 1:
                return ((View) object).getScaleX();
            case 2:
                return ((View) object).getScaleY();
            case 3:
                return ((View) object).getRotation();
            case 4:
                return ((View) object).getRotationX();
            default:
                return ((View) object).getRotationY();
        }
    }

    @Override
    public final void set(ScaleSource receiver, float value) {
        // The receiver is cast through Object, so it must be a View at runtime. An index outside 0
        // to 4 writes rotationY.
        switch (index) {
            case 0:
                ((View) (Object) receiver).setAlpha(value);
                return;
            case 1:
                ((View) (Object) receiver).setScaleX(value);
                break;
            case 2:
                ((View) (Object) receiver).setScaleY(value);
                break;
            case 3:
                ((View) (Object) receiver).setRotation(value);
                break;
            case 4:
                ((View) (Object) receiver).setRotationX(value);
                break;
            default:
                ((View) (Object) receiver).setRotationY(value);
                break;
        }
    }

    public ViewProperty(int index) {
        this.index = index;
    }
}
