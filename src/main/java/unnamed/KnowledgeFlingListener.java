/*
 * Keeps no state of its own: it changes the NlgListActivity's deck and shownItems lists and tells
 * its tinderAdapter, so the deck's contents live in the activity. Exits pass Knowledge cards to
 * BmobHelper.incrementCount with no amount given.
 */
package unnamed;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import cn.bmob.v3.BmobObject;

import com.couplower.kun.R;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.telnovan.huangmei.mvvm.nlg.Knowledge;
import com.telnovan.huangmei.mvvm.nlg.NlgListActivity;

import java.util.ArrayList;

/**
 * NlgListActivity's deck: a swiped card moves to the seen ones, either swipe counts a like, and
 * more cards load when three are left.
 */
public final class KnowledgeFlingListener implements SwipeFlingAdapterView.onFlingListener {
    public final Object target;

    public KnowledgeFlingListener(NlgListActivity target) {
        this.target = target;
    }

    @Override
    public void removeFirstObjectInAdapter() {
                NlgListActivity activity = (NlgListActivity)target;
                ArrayList shownItems = activity.shownItems;
                // Adding at index 0 keeps shownItems newest first; after swiping A and then B it
                // holds [B, A].
                shownItems.add(0, activity.deck.remove(0));
                TextView lastCountView = (TextView)activity.findViewById(R.id.tv_last_count);
                if (lastCountView != null) {
                    lastCountView.setVisibility(View.VISIBLE);
                    // Shows the number of cards swiped so far, for example 2 after two swipes.
                    lastCountView.setText(String.valueOf(shownItems.size()));
                }

                BaseAdapter tinderAdapter = activity.tinderAdapter;
                // tinderAdapter is used without a null check, so it must be set before the first
                // swipe.
                tinderAdapter.notifyDataSetChanged();
                return;
    }

    @Override
    public void onLeftCardExit(Object item) {
        BmobObject object = null;
                // A non-Knowledge item is not counted.
                if (item instanceof Knowledge) {
                    object = (Knowledge) item;
                }
                if (object != null) {
                    BmobHelper.incrementCount(object, "likeCount");
                }
                return;
    }

    @Override
    public void onRightCardExit(Object item) {
        BmobObject object = null;
                if (item instanceof Knowledge) {
                    object = (Knowledge) item;
                }
                if (object != null) {
                    BmobHelper.incrementCount(object, "likeCount");
                }
                return;
    }

    @Override
    public void onAdapterAboutToEmpty(int state) {
                NlgListActivity activity = (NlgListActivity)target;
                // The count must be exactly 3; calls made with 2 or 4 cards left load nothing.
                if (state == 3) {
                    activity.loadMore();
                }
                return;
    }

    @Override
    public void onScroll(float progress) {
                CardView selectedView = (CardView)((NlgListActivity)target).flingView.getSelectedView();
                return;
    }
}
