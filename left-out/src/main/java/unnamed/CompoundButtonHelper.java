/*
 * Keeps button-tint settings for a TextView and applies them to its drawable, casting the view to
 * CompoundButton for the button drawable and to CheckableView for the check mark.
 * loadFromAttributes reads a styled attribute array: it sets the button drawable from index 1, or
 * else from index 0, then pushes the tint list and tint mode from indexes 2 and 3 through
 * ButtonTintCompat, and recycles the array whether or not a step throws. The apply methods act
 * only when a drawable exists and at least one has-flag is set, so the flags, not the nullness of
 * the tint fields, decide what is applied.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.R$styleable;

public final class CompoundButtonHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public final TextView view;
    public boolean pending;
    /**
     * Each flag decides whether its matching field is applied; with hasButtonTint set, a null
     * buttonTintList is still passed to DrawableTint.setTint.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;

    public CompoundButtonHelper(TextView textView) {
        this.view = textView;
    }

    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton) this.view;
        Drawable drawable = PackageVersions.getButtonDrawable(compoundButton);
        if (drawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables created from the same resource.
            drawable = Kotlin_Utils.wrapDrawable(drawable).mutate();
            if (this.hasButtonTint) {
                DrawableTint.setTint(drawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableTint.setTintMode(drawable, this.buttonTintMode);
            }
            // Copies the button's current drawable state, such as checked or pressed, onto the new
            // drawable so it looks right before the next state change.
            if (drawable.isStateful()) {
                drawable.setState(compoundButton.getDrawableState());
            }
            // The drawable is set back on the button because the wrapped, mutated object may not
            // be the one the button already holds.
            compoundButton.setButtonDrawable(drawable);
        }
    }

    /**
     * Same steps as applyButtonTint, but for a check mark; here the view given to the constructor
     * must be a CheckableView, or the cast fails.
     */
    public void applyCheckMarkTint() {
        CheckableView checkableView = (CheckableView) this.view;
        Drawable checkMarkDrawable = checkableView.getCheckMarkDrawable();
        if (checkMarkDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            checkMarkDrawable = Kotlin_Utils.wrapDrawable(checkMarkDrawable).mutate();
            if (this.hasButtonTint) {
                DrawableTint.setTint(checkMarkDrawable, this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                DrawableTint.setTintMode(checkMarkDrawable, this.buttonTintMode);
            }
            if (checkMarkDrawable.isStateful()) {
                checkMarkDrawable.setState(checkableView.getDrawableState());
            }
            checkableView.setCheckMarkDrawable(checkMarkDrawable);
        }
    }

    /**
     * i is the default style attribute, passed unchanged to obtainStyled and saveAttributes;
     * values are then read from the TypedArray at fixed indexes of iArr.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int i) {
        int resourceId;
        CompoundButton compoundButton = (CompoundButton) this.view;
        Context context = compoundButton.getContext();
        int[] iArr = R$styleable.m;
        ClipUploadTask obtainStyled = ClipUploadTask.obtainStyled(context, attributeSet, iArr, i);
        TypedArray typedArray = (TypedArray) obtainStyled.typedArray;
        // Passes the same array, attribute set and default style to ViewTagStore.saveAttributes
        // before any value is read.
        ViewTagStore.saveAttributes(compoundButton, compoundButton.getContext(), iArr, attributeSet, (TypedArray) obtainStyled.typedArray, i);
        try {
                // The second attribute is only a fallback when the first drawable could not be set
                boolean buttonDrawableSet = false;
                if (typedArray.hasValue(1)) {
                    resourceId = typedArray.getResourceId(1, 0);
                    if (resourceId != 0) {
                        // A missing resource at index 1 is swallowed, which leaves
                        // buttonDrawableSet false so that index 0 is tried.
                        try {
                            compoundButton.setButtonDrawable(Base64Decoder.loadDrawable(compoundButton.getContext(), resourceId));
                            buttonDrawableSet = true;
                        } catch (Resources.NotFoundException e) {
                        }
                    }
                }
                if (!buttonDrawableSet && typedArray.hasValue(0)) {
                    resourceId = typedArray.getResourceId(0, 0);
                    if (resourceId != 0) {
                        // Unlike index 1, a NotFoundException here is not caught; it leaves the
                        // method after the finally block recycles the array.
                        compoundButton.setButtonDrawable(Base64Decoder.loadDrawable(compoundButton.getContext(), resourceId));
                    }
                }

            if (typedArray.hasValue(2)) {
                ButtonTintCompat.setButtonTintList(compoundButton, obtainStyled.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // The -1 default of getInt is not reached because hasValue(3) was checked;
                // ModeConverter.parse gets the stored int and null as its second argument.
                ButtonTintCompat.setButtonTintMode(compoundButton, ModeConverter.parse(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycling in finally returns the styled array even when loading a drawable throws.
            obtainStyled.recycle();
        }
    }
}
