/*
 * Describes a shape through four corner treatments, four edge extents and four corner sizes. The
 * no-argument constructor fills every slot with a default, and toBuilder hands the current values
 * to a new ShapeModel.
 */
package unnamed;

public final class ShapeAppearance {
    public CornerShape topLeftCorner;
    public CornerShape topRightCorner;
    public CornerShape bottomRightCorner;
    public CornerShape bottomLeftCorner;
    public CornerExtent topEdge;
    public CornerExtent rightEdge;
    public CornerExtent bottomEdge;
    public CornerExtent leftEdge;
    public SpanCheckLegacy topLeftCornerSize;
    public SpanCheckLegacy topRightCornerSize;
    public SpanCheckLegacy bottomRightCornerSize;
    public SpanCheckLegacy bottomLeftCornerSize;

    /**
     * Defaults are rounded corners, zero-valued FixedCornerExtent edges and SpanCheckLegacy(0)
     * sizes, with a separate instance for each slot.
     */
    public ShapeAppearance() {
        this.topLeftCorner = new RoundedCornerShape();
        this.topRightCorner = new RoundedCornerShape();
        this.bottomRightCorner = new RoundedCornerShape();
        this.bottomLeftCorner = new RoundedCornerShape();
        this.topEdge = new FixedCornerExtent(0.0F);
        this.rightEdge = new FixedCornerExtent(0.0F);
        this.bottomEdge = new FixedCornerExtent(0.0F);
        this.leftEdge = new FixedCornerExtent(0.0F);
        this.topLeftCornerSize = new SpanCheckLegacy(0);
        this.topRightCornerSize = new SpanCheckLegacy(0);
        this.bottomRightCornerSize = new SpanCheckLegacy(0);
        this.bottomLeftCornerSize = new SpanCheckLegacy(0);
    }

    /**
     * Copies references rather than objects, so the model and this appearance share the same
     * corner, edge and size instances; mutating one shows in the other.
     */
    public final ShapeModel toBuilder() {
        ShapeModel model = new ShapeModel(0);
        model.topLeftCorner = this.topLeftCorner;
        model.topRightCorner = this.topRightCorner;
        model.bottomRightCorner = this.bottomRightCorner;
        model.bottomLeftCorner = this.bottomLeftCorner;
        model.topEdge = this.topEdge;
        model.rightEdge = this.rightEdge;
        model.bottomEdge = this.bottomEdge;
        model.leftEdge = this.leftEdge;
        model.topLeftCornerSize = this.topLeftCornerSize;
        model.topRightCornerSize = this.topRightCornerSize;
        model.bottomRightCornerSize = this.bottomRightCornerSize;
        model.bottomLeftCornerSize = this.bottomLeftCornerSize;
        return model;
    }

    /**
     * Leaves every field null, so a caller must assign all twelve before toBuilder or any other
     * use.
     */
    public ShapeAppearance(int i) {}
}
