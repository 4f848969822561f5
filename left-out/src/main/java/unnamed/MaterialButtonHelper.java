/*
 * Builds and keeps up a button's background. Two shape drawables are stacked in a layer list,
 * inset, and wrapped in a ripple whose mask is a third shape: the main one carries fill tint and
 * stroke, the outer one only a surface or transparent stroke. The shape, style, tint, stroke and
 * inset fields are the shared settings. createBackground reads all of them and installs a fresh
 * drawable tree on the view. updatePadding, updateShape, updateStrokeState and
 * setCornerSizeChangeListener then carry later field changes into that tree, reaching its layers
 * through getBackgroundDrawable, which returns null until a tree exists.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.couplower.kun.R;

public final class MaterialButtonHelper {
    public final ShapedButton view;
    /**
     * Insets in pixels, applied by the InsetDrawable around the stacked shapes; top and bottom
     * also move the view's padding in updatePadding.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public ShapeStyle shapeAppearance;
    public ShapeStyleOverlay shapeAppearanceOverlay;

    /**
     * When true, the outer layer's stroke takes the theme's colorSurface instead of staying
     * transparent.
     */
    public boolean useSurfaceColor = false;

    /**
     * Base shape given to each ScaleSource built here; style and overlay are applied on top of it.
     */
    public ShapeModel shapeAppearanceModel;

    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;

    /**
     * Stroke width given to both stacked shapes; the mask shape gets none.
     */
    public int strokeWidth;
    public int elevationOffset;

    /**
     * Mask shape of the ripple, tinted white so the ripple covers the whole shape.
     */
    public ScaleSource rippleMask;

    public RippleDrawable rippleDrawable;

    public CornerSizeChangeListener cornerSizeListener;

    /**
     * When true, inset changes and pre-M shape updates do not rebuild the background.
     */
    public boolean compatMode = false;
    public boolean isHovered = false;
    public boolean checkable;
    public boolean isElevationEnabled = true;

    /**
     * Alpha level given to the main layer each time the background is built.
     */
    public int rippleAlpha;

    public MaterialButtonHelper(ShapedButton button, ShapeModel shapeAppearanceModel) {
        this.view = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    // Layer 0 of the inset layer list is the surface stroke drawable, layer 1 the main background.
    public final ScaleSource getBackgroundDrawable(boolean isForegroundLayer) {
        LayerDrawable rippleDrawable = this.rippleDrawable;
        // The ripple's layer 0 is its InsetDrawable content; the mask sits in a later layer.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            int index = 0;
            LayerDrawable lDrawable =
                    (LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable();
            if (!isForegroundLayer) {
                index = 1;
            }
            return (ScaleSource) lDrawable.getDrawable(index);
        }
        return null;
    }

    /**
     * Replaces the top and bottom insets and moves the view's padding by the difference, so the
     * content keeps its place. Example: insetTop going from 6 to 10 with paddingTop 20 gives
     * paddingTop 24.
     */
    public final void updatePadding(int top, int bottom) {
        final int paddingStart = view.getPaddingStart();
        final int paddingTop = view.getPaddingTop();
        final int paddingEnd = view.getPaddingEnd();
        final int paddingBottom = view.getPaddingBottom();

        // The old values must be saved before the fields change, because the padding shift depends
        // on them.
        final int previousTop = this.insetTop;
        final int previousBottom = this.insetBottom;

        this.insetBottom = bottom;
        this.insetTop = top;
        // In compat mode the background is not rebuilt, so the new insets reach the drawable only
        // at a later createBackground.
        if (!compatMode) {
            createBackground();
        }

        view.setPaddingRelative(
                paddingStart, paddingTop + top - previousTop, paddingEnd, paddingBottom + bottom - previousBottom);
    }

    /**
     * Rebuilds the whole drawable tree from the current fields and sets it on the view, replacing
     * the previous ripple.
     */
    public final void createBackground() {
        final ScaleSource materialShapeDrawable =
                new ScaleSource(shapeAppearanceModel);
        if (shapeAppearance != null) {
            materialShapeDrawable.applyShapeStyle(shapeAppearance);
        }
        if (shapeAppearanceOverlay != null) {
            materialShapeDrawable.applyShapeOverlay(shapeAppearanceOverlay);
        }
        if (cornerSizeListener != null) {
            materialShapeDrawable.setOnCornerSizeChangeListener(cornerSizeListener);
        }
        materialShapeDrawable.initWithContext(view.getContext());
        materialShapeDrawable.setTintList(tintList);
        if (tintMode != null) {
            materialShapeDrawable.setTintMode(tintMode);
        }
        materialShapeDrawable.drawableState.strokeWidth = strokeWidth;
        materialShapeDrawable.invalidateSelf();
        final ShapeDrawableState state = materialShapeDrawable.drawableState;
        // Compares references, so onStateChange runs only when a different color list object is
        // set.
        if (state.strokeColor != strokeColor) {
            state.strokeColor = strokeColor;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }

        final ScaleSource exMaterialShapeDrawable = new ScaleSource(shapeAppearanceModel);
        if (shapeAppearance != null) {
            exMaterialShapeDrawable.applyShapeStyle(shapeAppearance);
        }
        if (shapeAppearanceOverlay != null) {
            exMaterialShapeDrawable.applyShapeOverlay(shapeAppearanceOverlay);
        }
        // The fill is transparent, so this outer layer shows only its stroke.
        exMaterialShapeDrawable.setTint(Color.TRANSPARENT);
        // With useSurfaceColor the stroke shows the theme surface color; otherwise this whole
        // layer is invisible.
        final int rippleLayerStrokeFillColor =
                useSurfaceColor ? MathUtils.resolveColor(view, R.attr.colorSurface) : Color.TRANSPARENT;
        exMaterialShapeDrawable.drawableState.strokeWidth = strokeWidth;
        exMaterialShapeDrawable.invalidateSelf();
        final ColorStateList fillStrokeColor = ColorStateList.valueOf(rippleLayerStrokeFillColor);
        final ShapeDrawableState exState = exMaterialShapeDrawable.drawableState;
        if (exState.strokeColor != fillStrokeColor) {
            exState.strokeColor = fillStrokeColor;
            exMaterialShapeDrawable.onStateChange(exMaterialShapeDrawable.getState());
        }

        rippleMask = new ScaleSource(shapeAppearanceModel);
        if (shapeAppearance != null) {
            rippleMask.applyShapeStyle(shapeAppearance);
        }
        if (shapeAppearanceOverlay != null) {
            rippleMask.applyShapeOverlay(shapeAppearanceOverlay);
        }
        rippleMask.setTint(Color.WHITE);

        final ColorStateList rippleColorForMask = RippleUtils.toRippleColor(this.rippleColor);

        // The two shape drawables are layered, inset and wrapped in a ripple masked by rippleMask.
        final LayerDrawable layerDrawable =
                new LayerDrawable(new Drawable[]{exMaterialShapeDrawable, materialShapeDrawable});
        rippleDrawable = new RippleDrawable(rippleColorForMask,
                new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom), rippleMask);

        view.setInternalBackground(rippleDrawable);

        // Alpha and the view's current drawable state are given to the main layer once the tree is
        // installed.
        final ScaleSource temp = getBackgroundDrawable(false);
        if (temp != null) {
            temp.setAlphaLevel(rippleAlpha);
            temp.setState(view.getDrawableState());
        }
    }

    /**
     * Carries the current shape model, style and overlay into the layers that already exist.
     */
    public final void updateShape() {
        final boolean shapeUpdateNeededForMixedVersion =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !compatMode;
        if (shapeUpdateNeededForMixedVersion) {
            // Older platforms rebuild the background, keeping the current paddings.
            final int paddingStart = view.getPaddingStart();
            final int paddingTop = view.getPaddingTop();
            final int paddingEnd = view.getPaddingEnd();
            final int paddingBottom = view.getPaddingBottom();
            createBackground();
            // Puts back the saved padding in case installing the new background changed it.
            view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }

        final ScaleSource temp = getBackgroundDrawable(false);
        if (temp != null) {
            // With a style, the style is applied; otherwise the stored model is set directly. The
            // overlay goes on top in both cases.
            if (shapeAppearance != null) {
                temp.applyShapeStyle(shapeAppearance);
            } else {
                temp.setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (shapeAppearanceOverlay != null) {
                temp.applyShapeOverlay(shapeAppearanceOverlay);
            }
        }

        final ScaleSource temp2 = getBackgroundDrawable(true);
        if (temp2 != null) {
            if (shapeAppearance != null) {
                temp2.applyShapeStyle(shapeAppearance);
            } else {
                temp2.setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (shapeAppearanceOverlay != null) {
                temp2.applyShapeOverlay(shapeAppearanceOverlay);
            }
        }

        // Takes ripple layer 2 when there are more than two layers, otherwise layer 1; with one
        // layer or none nothing is updated. A ripple built here holds content and mask, two
        // layers, so index 1 is chosen.
        final ShapeAware llDrawable =
                rippleDrawable != null ? (rippleDrawable.getNumberOfLayers() > 1
                        ? (ShapeAware) rippleDrawable.getDrawable(rippleDrawable.getNumberOfLayers() > 2 ? 2 : 1) : null) : null;
        if (llDrawable != null) {
            llDrawable.setShapeAppearanceModel(shapeAppearanceModel);
            if (llDrawable instanceof ScaleSource) {
                final ScaleSource temp3 = ((ScaleSource) llDrawable);
                if (shapeAppearance != null) {
                    temp3.applyShapeStyle(shapeAppearance);
                }
                if (shapeAppearanceOverlay != null) {
                    temp3.applyShapeOverlay(shapeAppearanceOverlay);
                }
            }
        }
    }

    /**
     * Applies strokeWidth and strokeColor again to the main layer, and the surface stroke color to
     * the outer layer, without rebuilding anything.
     */
    public final void updateStrokeState() {
        final ScaleSource materialShapeDrawable = getBackgroundDrawable(false);
        final ScaleSource materialShapeDrawable2 = getBackgroundDrawable(true);

        if (materialShapeDrawable != null) {
            materialShapeDrawable.drawableState.strokeWidth = strokeWidth;
            materialShapeDrawable.invalidateSelf();
            final ShapeDrawableState state = materialShapeDrawable.drawableState;
            if (state.strokeColor != strokeColor) {
                state.strokeColor = strokeColor;
                materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
            }
            // The outer layer is updated only when the main layer exists too.
            if (materialShapeDrawable2 != null) {
                final int rippleLayerStrokeFillColor =
                        useSurfaceColor ? MathUtils.resolveColor(view, R.attr.colorSurface)
                                : Color.TRANSPARENT;
                materialShapeDrawable2.drawableState.strokeWidth = strokeWidth;
                materialShapeDrawable2.invalidateSelf();
                final ColorStateList fillStrokeColor = ColorStateList.valueOf(rippleLayerStrokeFillColor);
                final ShapeDrawableState state2 = materialShapeDrawable2.drawableState;
                if (state2.strokeColor != fillStrokeColor) {
                    state2.strokeColor = fillStrokeColor;
                    materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
                }
            }
        }
    }

    /**
     * Stores the listener for later rebuilds and attaches it to the current main layer, if there
     * is one.
     */
    public void setCornerSizeChangeListener(CornerSizeChangeListener listener) {
        this.cornerSizeListener = listener;
        final ScaleSource temp = getBackgroundDrawable(false);
        if (temp != null) temp.setOnCornerSizeChangeListener(listener);
    }
}
