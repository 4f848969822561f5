/*
 * Static forwarder to TextView's unit-aware setLineHeight(unit, value) overload.
 */
package unnamed;

import android.widget.TextView;

public abstract class LineHeightUtil {

    public static void setLineHeight(TextView textView, int unit, float value) {
        textView.setLineHeight(unit, value);
    }

}
