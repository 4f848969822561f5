package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.mvvm.search.ResFragment;

/**
 * One object serves as all four listener roles for the fragment and forwards each one to a static
 * method of ResFragment.
 */
public final class ResListeners implements BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemClickListener, ItemSelectListener, BaseQuickAdapter.RequestLoadMoreListener {
    public final ResFragment fragment;

    public ResListeners(ResFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ResFragment.resetAndRefresh(this.fragment);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ResFragment.openItem(this.fragment, view, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Always reports the long press as handled.
        ResFragment.onItemLongPress(this.fragment, position);
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        ResFragment.loadNextPage(this.fragment);
    }
}
