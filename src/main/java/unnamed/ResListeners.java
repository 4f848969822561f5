/*
 * Only the fragment reference is kept. Each callback passes at most a view and a position on to
 * the fragment and holds no state of its own.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.mvvm.search.ResFragment;

/**
 * One object serves as all four listener roles for the fragment and forwards each one to a method
 * of ResFragment.
 */
public final class ResListeners implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final ResFragment fragment;

    public ResListeners(ResFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.resetAndRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument is ignored. Only the clicked view and position reach the fragment.
        this.fragment.openItem(view, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        this.fragment.onItemLongPress(position);
        // Returning true reports the long press as handled, whatever the fragment did with it.
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        this.fragment.loadNextPage();
    }
}
