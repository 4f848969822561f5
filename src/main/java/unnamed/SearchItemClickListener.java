/*
 * Sends both the position callback and the item callback from a search list to one handler. That
 * handler looks up the keyword at the clicked position in the activity's adapter and passes it,
 * with the activity context, to the adapter's onKeywordClick.
 */
package unnamed;

import android.view.View;

import com.telnovan.huangmei.mvvm.image.SearchKeyword;
import com.telnovan.huangmei.mvvm.search.SearchActivity;

public final class SearchItemClickListener implements ViewPositionListener, ItemClickCallback {
    public final SearchActivity activity;

    public SearchItemClickListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onPositionChanged(View view, int position) {
        onItemClick(view, position);
    }

    @Override
    public void onItemClick(View view, int i) {
        SearchActivity activity = this.activity;
        // The position must be a valid index into adapter.items, or the list lookup fails.
        activity.adapter.onKeywordClick(activity.getCtx(), (SearchKeyword) activity.adapter.items.get(i));
    }
}
