/*
 * Maps the NewsListActivity's loadState value to an action each time the observed property
 * changes. States 0 and 2 redraw the list from the adapter, 1 shows a loading toast, and 3 calls
 * the adapter's loadMoreEnd. Any other value is ignored.
 */
package unnamed;

import androidx.databinding.Observable;

import com.telnovan.huangmei.mvvm.news.NewsListActivity;

/**
 * The news list's reaction to its view model's loadState.
 */
public final class NewsLoadStateListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    /**
     * target must be a NewsListActivity; any other object makes the callback throw
     * ClassCastException.
     */
    public NewsLoadStateListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        Object host = this.target;
                NewsListActivity newsListActivity = (NewsListActivity) host;
                newsListActivity.getViewModel().loadState.get();
                if (newsListActivity.getViewModel().loadState.get() == 0) {
                    newsListActivity.getAdapter().notifyDataSetChanged();
                    return;
                } else if (newsListActivity.getViewModel().loadState.get() == 1) {
                    ToastUtils.showToast(NewsListActivity.contextOf(newsListActivity), "加载中...");
                    return;
                } else if (newsListActivity.getViewModel().loadState.get() == 2) {
                    newsListActivity.getAdapter().notifyDataSetChanged();
                    return;
                } else if (newsListActivity.getViewModel().loadState.get() == 3) {
                    newsListActivity.getAdapter().loadMoreEnd();
                    return;
                } else {
                    return;
                }
    }
}
