/*
 * Resolves a tapped row by indexing the activity's favInfos list with the adapter position, then
 * opens WebActivity with that entry's url and title.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.telnovan.huangmei.entity.WebInfo;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.ui.FavNewsActivity;

/**
 * A tap on a favourite opens its page.
 */
public final class FavNewsClickListener implements AdapterView.OnItemClickListener {
   public final Object kind;

   public FavNewsClickListener(Object kind) {
      this.kind = kind;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
         // The constructor accepts any Object, but this cast throws ClassCastException unless kind
         // is a FavNewsActivity.
         FavNewsActivity activity = (FavNewsActivity)this.kind;
         WebActivity.open(FavNewsActivity.contextOf(activity), ((WebInfo)activity.favInfos.get(position)).url,
               ((WebInfo)activity.favInfos.get(position)).title);
   }
}
