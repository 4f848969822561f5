// Stand-in for BRVAH 2.x (BaseRecyclerViewAdapterHelper): BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.animation.BaseAnimation;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Only header, data and load-more rows are laid out here. BRVAH 2.x also lays out footer views and
 * an empty view, which this stub lacks.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int LOADING_VIEW = 0x00000222;

    private static final int LOAD_DEFAULT = 1;
    private static final int LOAD_LOADING = 2;
    private static final int LOAD_FAIL = 3;
    private static final int LOAD_END = 4;

    private static final int ANIMATION_DURATION = 300;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mNextLoadEnable;
    private boolean mLoadMoreEndGone;
    private boolean mLoading;
    private int mLoadMoreStatus = LOAD_DEFAULT;

    private BaseAnimation mAnimation;
    private int mLastPosition = -1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
    }

    protected abstract void convert(K helper, T item);

    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        boolean footerBefore = getLoadMoreViewCount() > 0;
        int start = getHeaderLayoutCount() + mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
        if (!footerBefore && getLoadMoreViewCount() > 0) {
            notifyItemInserted(getHeaderLayoutCount() + mData.size());
        }
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int addHeaderView(View header) {
        boolean added = getHeaderLayoutCount() == 0;
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header);
        if (added) {
            notifyItemInserted(0);
        }
        return mHeaderLayout.getChildCount() - 1;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void openLoadAnimation(BaseAnimation animation) {
        mAnimation = animation;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        spanFixedViews(recyclerView);
        changeLoadMore(() -> {
            mRequestLoadMoreListener = listener;
            mLoadMoreEnable = true;
            mNextLoadEnable = true;
            mLoading = false;
            mLoadMoreStatus = LOAD_DEFAULT;
        });
    }

    public void setEnableLoadMore(boolean enable) {
        changeLoadMore(() -> mLoadMoreEnable = enable);
    }

    public void loadMoreComplete() {
        changeLoadMore(() -> {
            mLoading = false;
            mNextLoadEnable = true;
            mLoadMoreStatus = LOAD_DEFAULT;
        });
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        changeLoadMore(() -> {
            mLoading = false;
            mNextLoadEnable = false;
            mLoadMoreEndGone = gone;
            mLoadMoreStatus = LOAD_END;
        });
    }

    public void loadMoreFail() {
        changeLoadMore(() -> {
            mLoading = false;
            mLoadMoreStatus = LOAD_FAIL;
        });
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        return mNextLoadEnable || !mLoadMoreEndGone ? 1 : 0;
    }

    private void changeLoadMore(Runnable change) {
        boolean before = getLoadMoreViewCount() > 0;
        change.run();
        boolean after = getLoadMoreViewCount() > 0;
        int position = getHeaderLayoutCount() + mData.size();
        if (before && !after) {
            notifyItemRemoved(position);
        } else if (!before && after) {
            notifyItemInserted(position);
        } else if (after) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = getHeaderLayoutCount();
        if (position < headerCount) {
            return HEADER_VIEW;
        }
        return position - headerCount < mData.size() ? super.getItemViewType(position - headerCount) : LOADING_VIEW;
    }

    private static boolean isFixedViewType(int viewType) {
        return viewType == HEADER_VIEW || viewType == LOADING_VIEW;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        if (viewType == HEADER_VIEW) {
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return createBaseViewHolder(mHeaderLayout);
        }
        if (viewType == LOADING_VIEW) {
            return createBaseViewHolder(createLoadMoreView());
        }
        return createBaseViewHolder(getItemView(mLayoutResId, parent));
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? -1 : position - getHeaderLayoutCount();
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindLoadMoreView((TextView) holder.itemView);
        } else if (viewType != HEADER_VIEW) {
            bindItemClicks(holder);
            convert(holder, getItem(position - getHeaderLayoutCount()));
        }
    }

    private void bindItemClicks(K holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = dataPosition(holder);
                return mOnItemLongClickListener != null && position >= 0
                        && mOnItemLongClickListener.onItemLongClick(this, v, position);
            });
        }
    }

    /**
     * The load-more row is a plain TextView with fixed texts. BRVAH 2.x uses a LoadMoreView: the
     * default SimpleLoadMoreView layout shows a progress bar, and setLoadMoreView can swap it out.
     */
    private TextView createLoadMoreView() {
        TextView view = new TextView(mContext);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                mContext.getResources().getDisplayMetrics());
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setOnClickListener(v -> {
            if (mLoadMoreStatus == LOAD_FAIL) {
                changeLoadMore(() -> mLoadMoreStatus = LOAD_DEFAULT);
            }
        });
        return view;
    }

    private void bindLoadMoreView(TextView view) {
        // There is no preload number. The request fires only when the load-more row itself is
        // bound, which matches BRVAH 2.x only at its default setPreLoadNumber of 1.
        if (mLoadMoreStatus == LOAD_DEFAULT && !mLoading && mNextLoadEnable) {
            mLoadMoreStatus = LOAD_LOADING;
            mLoading = true;
            RequestLoadMoreListener listener = mRequestLoadMoreListener;
            View host = mRecyclerView != null ? mRecyclerView : view;
            host.post(() -> {
                if (mLoading && mLoadMoreEnable && mRequestLoadMoreListener == listener) {
                    listener.onLoadMoreRequested();
                }
            });
        }
        switch (mLoadMoreStatus) {
            case LOAD_FAIL:
                view.setText("加载失败，点击重试");
                break;
            case LOAD_END:
                view.setText("没有更多数据了");
                break;
            default:
                view.setText("正在加载中...");
        }
        view.setClickable(mLoadMoreStatus == LOAD_FAIL);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        spanFixedViews(recyclerView);
    }

    private void spanFixedViews(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        if (!(lookup instanceof FixedSpanSizeLookup)) {
            manager.setSpanSizeLookup(new FixedSpanSizeLookup(this, manager, lookup));
        }
    }

    private static final class FixedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private final RecyclerView.Adapter<?> adapter;
        private final GridLayoutManager manager;
        private final GridLayoutManager.SpanSizeLookup itemLookup;

        FixedSpanSizeLookup(RecyclerView.Adapter<?> adapter, GridLayoutManager manager,
                            GridLayoutManager.SpanSizeLookup itemLookup) {
            this.adapter = adapter;
            this.manager = manager;
            this.itemLookup = itemLookup;
        }

        @Override
        public int getSpanSize(int position) {
            return isFixedViewType(adapter.getItemViewType(position)) ? manager.getSpanCount() : itemLookup.getSpanSize(position);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        if (isFixedViewType(holder.getItemViewType())) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        } else if (mAnimation != null && holder.getLayoutPosition() > mLastPosition) {
            for (Animator animator : mAnimation.getAnimators(holder.itemView)) {
                animator.setDuration(ANIMATION_DURATION);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }
            mLastPosition = holder.getLayoutPosition();
        }
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> holderClass = findHolderClass();
        try {
            if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())) {
                Constructor<?> constructor = holderClass.getDeclaredConstructor(holderClass.getEnclosingClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            }
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    private Class<?> findHolderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return BaseViewHolder.class;
    }
}
