/*
 * Wraps a TextView and forwards input-filter, all-caps and enabled changes to the DpUtils delegate
 * held by a helper built from the same view. loadAttributes reads one boolean styled attribute and
 * passes it to setEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;

public final class EmojiTextViewDelegate {
    public final TextView textView;
    public final QqConnectClient helper;

    public EmojiTextViewDelegate(TextView textView) {
        this.textView = textView;
        this.helper = new QqConnectClient(textView);
    }

    public final InputFilter[] getFilters(InputFilter[] filters) {
        return ((DpUtils) this.helper.delegate).getFilters(filters);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = this.textView.getContext().obtainStyledAttributes(attrs, R.styleable.i, defStyleAttr, 0);
        boolean enabled;
        try {
            // An absent attribute counts as enabled, so the result defaults to true.
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            // Recycling in finally releases the TypedArray even if reading throws; the value is
            // applied only afterwards.
            array.recycle();
        }
        this.setEnabled(enabled);
    }

    public final void setAllCapsEnabled(boolean enabled) {
        ((DpUtils) this.helper.delegate).setAllCaps(enabled);
    }

    public final void setEnabled(boolean enabled) {
        ((DpUtils) this.helper.delegate).setEnabled(enabled);
    }
}
