/*
 * Abstract base for drawables that each own a Matrix and draw with a given matrix, shadow painter,
 * depth and canvas. One static scratch matrix is shared by all instances.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawable {
    public static final Matrix SCRATCH_MATRIX;
    public final Matrix matrix;

    static {
        SCRATCH_MATRIX = new Matrix();
    }

    public MatrixDrawable() {
        super();
        this.matrix = new Matrix();
    }

    public abstract void draw(Matrix matrix, ShadowPainter painter, int depth, Canvas canvas);
}
