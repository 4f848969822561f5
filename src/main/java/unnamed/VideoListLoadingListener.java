/*
 * A property-change callback for a VideoListActivity that mirrors the view model's loading flag
 * onto the pull-to-refresh spinner and the list adapter. While loading it only turns the spinner
 * on. When loading ends it stops the spinner, marks the load-more step complete, rewrites tags on
 * vType 12 videos, redraws the list, and calls loadMoreEnd when the view model reports no further
 * pages. The activity's viewModel, refreshLayout and adapter must all be set before this fires,
 * since each one that is missing throws UninitializedPropertyAccessException.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.mvvm.video.HmVideo;
import com.telnovan.huangmei.mvvm.video.VideoListActivity;
import com.telnovan.huangmei.mvvm.video.VideoListViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Follows VideoListViewModel.loading: the spinner while loading, then the list and load more.
 */
public final class VideoListLoadingListener extends Observable.OnPropertyChangedCallback {
    public final Object target;

    public VideoListLoadingListener(VideoListActivity target) {
        this.target = target;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int fieldId) {
        // index walks the videos list in the tag loop further down and starts at 0 on each call.
        int index = 0;
        Object host = this.target;
                VideoListActivity videoListActivity = (VideoListActivity) host;
                VideoListViewModel videoViewModel = videoListActivity.viewModel;
                if (videoViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (videoViewModel.loading.get()) {
                    SwipeRefreshLayout swipeRefreshLayout8 = videoListActivity.refreshLayout;
                    if (swipeRefreshLayout8 != null) {
                        swipeRefreshLayout8.setRefreshing(true);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("refresh");
                        throw null;
                    }
                } else {
                    SwipeRefreshLayout swipeRefreshLayout9 = videoListActivity.refreshLayout;
                    if (swipeRefreshLayout9 != null) {
                        swipeRefreshLayout9.setRefreshing(false);
                        BaseQuickAdapter baseQuickAdapter = videoListActivity.adapter;
                        if (baseQuickAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // loadMoreComplete runs first so the adapter's load-more footer leaves its
                        // loading state for the batch that just arrived.
                        baseQuickAdapter.loadMoreComplete();
                        VideoListViewModel videoViewModel2 = videoListActivity.viewModel;
                        if (videoViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        ArrayList videos = videoViewModel2.videos;
                        // size is read once before the loop, which holds because the loop only
                        // reads the list and changes item fields, never its length.
                        int size = videos.size();
                        while (index < size) {
                            Object item = videos.get(index);
                            index++;
                            HmVideo hmVideo = (HmVideo) item;
                            // Each vType 12 video gets its tags set from a fixed prefix plus a
                            // value taken from its title. This runs on every non-loading
                            // notification for the whole list, not only for new items.
                            if (hmVideo.getVType() == 12) {
                                hmVideo.setTags("黄梅戏展演周,".concat(AppUtils2.extractBookTitle(hmVideo.getTitle())));
                            }
                        }
                        BaseQuickAdapter videoAdapter = videoListActivity.adapter;
                        if (videoAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // A full redraw shows the rewritten tags together with any newly added
                        // items.
                        videoAdapter.notifyDataSetChanged();
                        VideoListViewModel videoViewModel3 = videoListActivity.viewModel;
                        if (videoViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        } else if (videoViewModel3.hasMore) {
                            return;
                        } else {
                            BaseQuickAdapter baseQuickAdapter2 = videoListActivity.adapter;
                            if (baseQuickAdapter2 != null) {
                                baseQuickAdapter2.loadMoreEnd();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("refresh");
                        throw null;
                    }
                }
    }
}
