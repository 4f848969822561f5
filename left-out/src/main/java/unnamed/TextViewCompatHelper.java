/*
 * Static wrappers that forward each call unchanged to the same-named TextView getter or setter.
 * They cover break strategy, hyphenation frequency, and the compound drawable tint list and mode,
 * and add no checks of their own. Callers must run on a platform level where TextView has these
 * methods.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.widget.TextView;

public abstract class TextViewCompatHelper {
      /**
       * Each getter reads the view's current setting at call time.
       */
      public static int getBreakStrategy(TextView userMsgText) {
        return userMsgText.getBreakStrategy();
    }

      public static ColorStateList getCompoundDrawableTintList(TextView userMsgText) {
        return userMsgText.getCompoundDrawableTintList();
    }

      public static PorterDuff.Mode getCompoundDrawableTintMode(TextView userMsgText) {
        return userMsgText.getCompoundDrawableTintMode();
    }

      public static int getHyphenationFrequency(TextView userMsgText) {
        return userMsgText.getHyphenationFrequency();
    }

      public static void setBreakStrategy(TextView userMsgText, int strategy) {
        userMsgText.setBreakStrategy(strategy);
    }

      public static void setCompoundDrawableTintList(TextView userMsgText, ColorStateList tint) {
        userMsgText.setCompoundDrawableTintList(tint);
    }

      public static void setCompoundDrawableTintMode(TextView userMsgText, PorterDuff.Mode tintMode) {
        userMsgText.setCompoundDrawableTintMode(tintMode);
    }

      public static void setHyphenationFrequency(TextView userMsgText, int frequency) {
        userMsgText.setHyphenationFrequency(frequency);
    }
}
