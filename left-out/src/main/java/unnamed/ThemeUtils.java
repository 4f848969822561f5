package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R$styleable;

/**
 * Theme and color helpers for AppCompat views. A per-thread TypedValue is reused to read theme
 * attributes. A shared one-slot array is used to resolve single color attributes. A disabled color
 * comes from the attribute's color state list when that list is stateful. Otherwise the plain
 * color is faded by the theme's disabled alpha.
 */
public abstract class ThemeUtils {
   /**
    * Holds one reusable TypedValue per thread, created on first use in getDisabledColor.
    */
   public static final ThreadLocal tempValueStore = new ThreadLocal<>();
   public static final int[] DISABLED_STATE = new int[]{-16842910};
   public static final int[] FOCUSED_STATE = new int[]{16842908};
   public static final int[] PRESSED_STATE = new int[]{16842919};
   public static final int[] CHECKED_STATE = new int[]{16842912};
   public static final int[] EMPTY_STATE = new int[0];
   /**
    * resolveColor and resolveColorStateList both overwrite slot 0 of this one shared array with
    * the attribute they query.
    */
   public static final int[] tempStateArray = new int[1];

   public static void checkAppCompatTheme(View view, Context context) {
      TypedArray array = context.obtainStyledAttributes(R$styleable.j);

      try {
         // When the attribute at index 117 is absent, the method only logs an error; it does not
         // throw.
         if (!array.hasValue(117)) {
            StringBuilder message = new StringBuilder();
            message.append("View ");
            message.append(view.getClass());
            message.append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
            String text = message.toString();
            Log.e("ThemeUtils", text);
         }
      } finally {
         // Recycling in finally returns the array even if building the message throws.
         array.recycle();
      }

   }

   public static int getDisabledColor(Context context, int attr) {
      ColorStateList list = resolveColorStateList(context, attr);
      // A stateful list already defines a disabled color; its default color is the fallback when
      // the state is not matched.
      if (list != null && list.isStateful()) {
         return list.getColorForState(DISABLED_STATE, list.getDefaultColor());
      } else {
         ThreadLocal store = tempValueStore;
         TypedValue value = (TypedValue)store.get();
         if (value == null) {
            value = new TypedValue();
            store.set(value);
         }

         // android.R.attr.disabledAlpha
         context.getTheme().resolveAttribute(16842803, value, true);
         // Example: a color with alpha 255 and a disabledAlpha of 0.5 gives Math.round(127.5) =
         // 128 as the new alpha.
         float alpha = value.getFloat();
         int color = resolveColor(context, attr);
         return ColorUtils.withAlpha(color, Math.round((float)Color.alpha(color) * alpha));
      }
   }

   public static int resolveColor(Context context, int attr) {
      tempStateArray[0] = attr;
      ClipUploadTask array = ClipUploadTask.obtain(context, null, tempStateArray);

      try {
         // Returns 0 when the attribute cannot be resolved to a color.
         return ((TypedArray)array.typedArray).getColor(0, 0);
      } finally {
         array.recycle();
      }
   }

   public static ColorStateList resolveColorStateList(Context context, int attr) {
      tempStateArray[0] = attr;
      ClipUploadTask array = ClipUploadTask.obtain(context, null, tempStateArray);

      try {
         // The array is recycled after reading, so the returned list must be read before the
         // finally block runs.
         return array.getColorStateList(0);
      } finally {
         array.recycle();
      }
   }
}
