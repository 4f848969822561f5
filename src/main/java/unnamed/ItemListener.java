/*
 * Handles taps and long presses on the face pattern screen's lists for one list kind. The kind
 * chosen at construction picks which of the activity's item lists the tapped position indexes. It
 * also picks what opens: the picture pager, an opera screen, or another FacePatternActivity for a
 * related pattern.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmPic;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.mvvm.fp.FacePattern;
import com.telnovan.huangmei.mvvm.fp.FacePatternActivity;
import com.telnovan.huangmei.mvvm.image.PicPager2Activity;
import com.telnovan.huangmei.ui.OperaActivity;

/**
 * List taps of the face pattern screen: 0 = a picture (opens the pager), 1 = a long press on a
 * picture (its actions), 2 = an opera, 3 = a related pattern (shown in the same screen).
 */
public final class ItemListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public final FacePatternActivity activity;
    public final int kind;

    public ItemListener(FacePatternActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 0:
                // The tapped position is passed straight through as the pager's starting index
                // into picItems.
                PicPager2Activity.openPics(activity.getCtx(), activity.picItems, position, true);
                return;
            case 2: {
                Opera opera = (Opera) activity.operaItems.get(position);
                OperaActivity.open(activity.getCtx(), opera.getObjectId(), opera.avatar, view.findViewById(R.id.iv_opera));
                return;
            }
            // Every kind other than 0 and 2 lands here, so the position is read from relatedItems.
            default: {
                FacePattern pattern = (FacePattern) activity.relatedItems.get(position);
                activity.startActivity(new Intent(activity.getCtx(), FacePatternActivity.class).putExtra("face_pattern", pattern));
                return;
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long presses ignore the kind and always index picItems. Returning true consumes the
        // press.
        AppContextHolder.showItemActions(activity, (HmPic) activity.picItems.get(position));
        return true;
    }
}
