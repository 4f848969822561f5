/*
 * Long-click handler whose behaviour depends on target. For target 0 it stores the string "0000"
 * under the key "youth_pin". Targets 0 to 2 each read a state flag from their activity and discard
 * it.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.mvvm.image.ImageSliderActivity;
import com.telnovan.huangmei.ui.AppInfoActivity;
import com.telnovan.huangmei.ui.HomeActivity;

public final class LongClickDispatcher implements View.OnLongClickListener {
   public final int target;

   public LongClickDispatcher(int target) {
      this.target = target;
   }

   @Override
   public final boolean onLongClick(View view) {
      boolean handled = true;
      switch(this.target) {
      case 0: {
         int flag = AppInfoActivity.stateFlag;
         AppContextHolder.putString("youth_pin", "0000");
         break;
      }
      case 1: {
         int flag = HomeActivity.stateFlag;
         break;
      }
      case 2: {
         int flag = ImageSliderActivity.stateFlag;
         break;
      }
      default:
      }

      // true is returned for every target, including unknown ones, so the long click is always
      // consumed.
      return handled;
   }
}
