/*
 * Turns a set of CloudTag points into a rotating sphere view: each call rotates the points,
 * projects them with perspective and re-sorts them, and tags can be colored by weight.
 * setRotationAngles fills the cached sine and cosine fields that projectVertices reads, so it must
 * run first. updateRotation does both steps, but only when one of the angles is large enough.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class SphereProjector {
    /**
     * Both constant colors are RGBA with full opacity.
     */
    public static final float[] baseColor;
    public static final float[] highlightColor;
    public float angleX;
    public float angleY;
    public float cosX;
    public float cosY;
    public float cosZ;
    public float[] endColor;
    public int rangeEnd;
    public int rangeStart;
    public float sinX;
    public float sinY;
    public float sinZ;
    public float[] startColor;
    public ArrayList vertices;
    public int viewDistance;

    static {
        float[] highlight = new float[4];
        highlight[0] = 0.886f;
        highlight[1] = 0.725f;
        highlight[2] = 0.188f;
        highlight[3] = 1.000f;
        highlightColor = highlight;
        float[] base = new float[4];
        base[0] = 0.3f;
        base[1] = 0.3f;
        base[2] = 0.3f;
        base[3] = 1.000f;
        baseColor = base;
    }

    /**
     * Blends startColor into endColor by where the weight sits in [rangeStart, rangeEnd]; range 0
     * to 10 with weight 5 gives fraction 0.5. Out-of-range weights are not clamped. A range with
     * equal ends gives pure endColor.
     */
    public final void setVertexColor(CloudTag tag) {
        float fraction;
        int weight = tag.weight;
        int start = this.rangeStart;
        int end = this.rangeEnd;
        if (start == end) {
            fraction = 1.0f;
        } else {
            float startValue = start;
            fraction = (weight - startValue) / (end - startValue);
        }
        float endRed = this.endColor[0] * fraction;
        float remainder = 1 - fraction;
        float red = endRed + (this.startColor[0] * remainder);
        float endGreen = this.endColor[1] * fraction;
        float green = endGreen + (this.startColor[1] * remainder);
        float endBlue = this.endColor[2] * fraction;
        float blue = endBlue + (this.startColor[2] * remainder);
        float[] color = new float[4];
        color[0] = 1.000f;
        color[1] = red;
        color[2] = green;
        color[3] = blue;
        float[] target = tag.color;
        // The result goes into the last four slots of tag.color as 1, red, green, blue, so the
        // array needs at least four entries.
        System.arraycopy(color, 0, target, target.length - 4, 4);
    }

    public final void setRotationAngles(float f, float f2) {
        // Multiplying by pi/180 converts degrees to radians, so 90 becomes about 1.5708.
        double radiansX = f * 0.017453292519943295;
        this.sinX = (float) Math.sin(radiansX);
        this.cosX = (float) Math.cos(radiansX);
        double radiansY = f2 * 0.017453292519943295;
        this.sinY = (float) Math.sin(radiansY);
        this.cosY = (float) Math.cos(radiansY);
        // The Z angle is fixed at zero, so sinZ is 0 and cosZ is 1, and the Z rotation leaves x
        // and y unchanged.
        this.sinZ = (float) Math.sin(0.0d);
        this.cosZ = (float) Math.cos(0.0d);
    }

    public final void updateRotation() {
        // Angles of 0.1 degrees or less skip the work entirely.
        if (Math.abs(this.angleX) > 0.1d || Math.abs(this.angleY) > 0.1d) {
            setRotationAngles(this.angleX, this.angleY);
            projectVertices();
        }
    }

    // Rotates every tag around the X, Y and Z axes, then applies a perspective projection.
    public final void projectVertices() {
        ArrayList vertices = this.vertices;
        int size = vertices.size();
        for (int i = 0; i < size; i++) {
            CloudTag tag = (CloudTag) vertices.get(i);
            float x = tag.x;
            float yCosX = tag.y * this.cosX;
            float y1 = tag.z * -this.sinX + yCosX;
            float ySinX = tag.y * this.sinX;
            float z1 = tag.z * this.cosX + ySinX;
            float cosY = this.cosY;
            float sinY = this.sinY;
            float x2 = z1 * sinY + x * cosY;
            float z2 = z1 * cosY + x * -sinY;
            float cosZ = this.cosZ;
            float sinZ = this.sinZ;
            float x3 = -sinZ * y1 + x2 * cosZ;
            float y3 = y1 * cosZ + x2 * sinZ;
            // The rotated coordinates overwrite the tag's own, so each call adds to the rotation
            // already applied.
            tag.x = x3;
            tag.y = y3;
            tag.z = z2;
            float depth = this.viewDistance * 2;
            // With viewDistance 100, depth is 200: z2 of 0 gives scale 1 and z2 of 200 gives 0.5.
            // z2 equal to -depth would divide by zero.
            float scale = depth / 1.0F / (depth + z2);
            tag.screenX = (int) (x3 * scale);
            tag.screenY = (int) (y3 * scale);
            tag.scale = scale;
            tag.color[0] = scale / 2.0F;
        }
        // Depths change on every pass, so the list is re-sorted after each projection.
        Collections.sort(vertices, new NewsDateComparator(12));
    }
}
