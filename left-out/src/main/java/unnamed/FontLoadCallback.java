/*
 * Receives the outcome of a font request for a text appearance and forwards it to the callback,
 * with the font marked resolved in both the success and failure cases.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends ComparatorUtils {
    public final AppUtils3 callback;
    public final TextAppearanceSpec parent;

    public FontLoadCallback(TextAppearanceSpec textField, AppUtils3 trackingEnabled) {
        this.callback = trackingEnabled;
        this.parent = textField;
    }

    @Override
    public final void onFontRequestFailed(int i) {
        this.parent.fontResolved = true;
        this.callback.setCurrentIndex(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearanceSpec textField = this.parent;
        // Typeface.create returns a variant of the retrieved family in the appearance's textStyle,
        // for example bold, so the stored and forwarded font carry that style.
        Typeface font = Typeface.create(typeface, textField.textStyle);
        this.parent.font = font;
        textField.fontResolved = true;
        this.callback.setFont(font, false);
    }
}
