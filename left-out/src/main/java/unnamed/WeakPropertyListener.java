package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnovan.huangmei.mvvm.acc.AccListActivity;
import com.telnovan.huangmei.mvvm.audiocache.AudioCacheActivity;
import com.telnovan.huangmei.mvvm.image.LivePicActivity;
import com.telnovan.huangmei.mvvm.image.PicListActivity;
import com.telnovan.huangmei.mvvm.mine.MyPublishActivity;
import com.telnovan.huangmei.mvvm.news.NewsListActivity;
import com.telnovan.huangmei.mvvm.opera.OperasActivity;
import com.telnovan.huangmei.mvvm.video.HmVideo;
import com.telnovan.huangmei.mvvm.video.VideoAlbumActivity;
import com.telnovan.huangmei.mvvm.video.VideoListActivity;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

/**
 * One callback class switched on type. Types 0-9 cast target to one specific activity or model,
 * and every other value, including the 10 set by the binding constructor, casts it to
 * WeakBindingReference. A type/target mismatch throws ClassCastException on the first change.
 */
public final class WeakPropertyListener extends PropertyChangedCallback {
    public final int type;
    public final Object target;

    /**
     * Always type 10. The binding is reached only through the reference, and a cleared reference
     * unregisters this listener on the next change.
     */
    public WeakPropertyListener(ViewDataBinding viewDataBinding, int localFieldId, ReferenceQueue referenceQueue) {
        this.type = 10;
        this.target = new WeakBindingReference(viewDataBinding, localFieldId, this, referenceQueue);
    }

    /**
     * The observable must be a PropertyObservable, or the cast throws.
     */
    public void attachTo(Object observable) {
        ((PropertyObservable) observable).addOnPropertyChangedCallback(this);
    }

    @Override
    public final void onPropertyChanged(PropertyObservable sender, int fieldId) {
        // Only the default branch looks at sender and fieldId. Every activity branch re-reads
        // view-model state whatever property changed.
        int listenerType = this.type;
        int index = 0;
        Object host = this.target;
        switch (listenerType) {
            case 0:
                AccListActivity accListActivity = (AccListActivity) host;
                // Acts only when loading is false. Load more stays on only after a full page: with
                // pageSize 20, a loadedCount of 40 allows more, while 35 or 0 disables it.
                if (!accListActivity.getViewModel().loading.get()) {
                    SwipeRefreshLayout swipeRefreshLayout = accListActivity.refreshLayout;
                    if (swipeRefreshLayout == null) {
                        // throw null after the call means this branch never falls through to the
                        // null field, even if the call returned.
                        Kotlin_Utils.throwUninitializedProperty("refresh");
                        throw null;
                    }
                    swipeRefreshLayout.setRefreshing(false);
                    accListActivity.hideLoading();
                    AccListViewModel viewModel = accListActivity.getViewModel();
                    int loadedCount = viewModel.loadedCount;
                    if (loadedCount == 0 || loadedCount % viewModel.pageSize != 0) {
                        accListActivity.getAdapter().setEnableLoadMore(false);
                    } else {
                        accListActivity.getAdapter().loadMoreComplete();
                    }
                    accListActivity.getAdapter().notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                AudioCacheActivity audioCacheActivity = (AudioCacheActivity) host;
                // deleteState 2 shows one toast and refreshes the list, 3 shows another toast, and
                // every other state is ignored.
                if (audioCacheActivity.getViewModel().deleteState.get() == 2) {
                    Kotlin_Utils.showToast(AudioCacheActivity.contextOf(audioCacheActivity), "删除成功");
                    androidx.recyclerview.widget.c adapter = audioCacheActivity.adapter;
                    if (adapter == null) {
                        Kotlin_Utils.throwUninitializedProperty("mAdapter");
                        throw null;
                    }
                    adapter.notifyDataSetChanged();
                    audioCacheActivity.hideLoading();
                    return;
                } else if (audioCacheActivity.getViewModel().deleteState.get() != 3) {
                    return;
                } else {
                    Kotlin_Utils.showToast(AudioCacheActivity.contextOf(audioCacheActivity), "删除失败");
                    audioCacheActivity.hideLoading();
                    return;
                }
            // Any property change on the source is passed on as a whole-object change.
            case 2:
                ((ObservableModel) host).notifyChange();
                return;
            case 3:
                LivePicActivity livePicActivity = (LivePicActivity) host;
                // The refresh spinner simply mirrors loading.
                if (livePicActivity.getViewModel().loading.get()) {
                    SwipeRefreshLayout swipeRefreshLayout2 = livePicActivity.swipeRefresh;
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setRefreshing(true);
                        return;
                    } else {
                        Kotlin_Utils.throwUninitializedProperty("swipe_refresh");
                        throw null;
                    }
                } else {
                    SwipeRefreshLayout swipeRefreshLayout3 = livePicActivity.swipeRefresh;
                    if (swipeRefreshLayout3 != null) {
                        swipeRefreshLayout3.setRefreshing(false);
                        livePicActivity.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    Kotlin_Utils.throwUninitializedProperty("swipe_refresh");
                    throw null;
                }
            case 4:
                MyPublishActivity myPublishActivity = (MyPublishActivity) host;
                // publishLoaded is set back to false after handling, so only a fresh true triggers
                // this again. The empty view is VISIBLE (0) only when there are no images and GONE
                // (8) otherwise.
                if (myPublishActivity.getViewModel().publishLoaded.get()) {
                    myPublishActivity.getBinding().refreshLayout.setRefreshing(false);
                    myPublishActivity.hideLoading();
                    if (myPublishActivity.getViewModel().images.isEmpty()) {
                        myPublishActivity.getBinding().emptyView.setVisibility(0);
                    } else {
                        myPublishActivity.getBinding().emptyView.setVisibility(8);
                    }
                    androidx.recyclerview.widget.c publishAdapter = myPublishActivity.mAdapter;
                    if (publishAdapter == null) {
                        Kotlin_Utils.throwUninitializedProperty("mAdapter");
                        throw null;
                    }
                    publishAdapter.notifyDataSetChanged();
                    myPublishActivity.getViewModel().publishLoaded.set(false);
                    EventLogger.logValue(myPublishActivity.getViewModel().images.size(), "size_of_image_uploaded");
                    return;
                }
                return;
            case 5:
                NewsListActivity newsListActivity = (NewsListActivity) host;
                // The first get has no effect on the result. States 0 and 2 refresh the list, 1
                // shows a toast, 3 ends load more, and others do nothing.
                newsListActivity.getViewModel().loadState.get();
                if (newsListActivity.getViewModel().loadState.get() == 0) {
                    newsListActivity.getAdapter().notifyDataSetChanged();
                    return;
                } else if (newsListActivity.getViewModel().loadState.get() == 1) {
                    Kotlin_Utils.showToast(NewsListActivity.contextOf(newsListActivity), "加载中...");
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
            case 6:
                OperasActivity operasActivity = (OperasActivity) host;
                if (operasActivity.getViewModel().loading.get()) {
                    // While loading, the spinner is shown only for page 0, so later pages load
                    // without it. Afterwards more pages are allowed only for a non-zero multiple
                    // of pageSize: 30 with pageSize 15 allows more, 0 or 31 disables it.
                    if (operasActivity.getViewModel().page == 0) {
                        SwipeRefreshLayout swipeRefreshLayout4 = operasActivity.refreshLayout;
                        if (swipeRefreshLayout4 != null) {
                            swipeRefreshLayout4.setRefreshing(true);
                            return;
                        } else {
                            Kotlin_Utils.throwUninitializedProperty("refresh");
                            throw null;
                        }
                    }
                    return;
                }
                SwipeRefreshLayout swipeRefreshLayout5 = operasActivity.refreshLayout;
                if (swipeRefreshLayout5 != null) {
                    swipeRefreshLayout5.setRefreshing(false);
                    OperasViewModel operasViewModel = operasActivity.getViewModel();
                    if (!operasViewModel.operas.isEmpty() && operasViewModel.operas.size() % operasViewModel.pageSize == 0) {
                        operasActivity.getAdapter().loadMoreComplete();
                        operasActivity.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    operasActivity.getAdapter().setEnableLoadMore(false);
                    operasActivity.getAdapter().notifyDataSetChanged();
                    return;
                }
                Kotlin_Utils.throwUninitializedProperty("refresh");
                throw null;
            case 7:
                PicListActivity picListActivity = (PicListActivity) host;
                if (picListActivity.getViewModel().loading.get()) {
                    // Here the spinner page is 1, not 0 as in the operas case. After loading,
                    // hasMore alone decides between completing and ending load more.
                    if (picListActivity.getViewModel().page == 1) {
                        SwipeRefreshLayout swipeRefreshLayout6 = picListActivity.swipeRefresh;
                        if (swipeRefreshLayout6 != null) {
                            swipeRefreshLayout6.setRefreshing(true);
                            return;
                        } else {
                            Kotlin_Utils.throwUninitializedProperty("swipe_refresh");
                            throw null;
                        }
                    }
                    return;
                }
                SwipeRefreshLayout swipeRefreshLayout7 = picListActivity.swipeRefresh;
                if (swipeRefreshLayout7 != null) {
                    swipeRefreshLayout7.setRefreshing(false);
                    if (picListActivity.getViewModel().hasMore) {
                        picListActivity.getAdapter().loadMoreComplete();
                        picListActivity.getAdapter().notifyDataSetChanged();
                        return;
                    }
                    picListActivity.getAdapter().loadMoreEnd();
                    picListActivity.getAdapter().notifyDataSetChanged();
                    return;
                }
                Kotlin_Utils.throwUninitializedProperty("swipe_refresh");
                throw null;
            case 8:
                VideoAlbumActivity videoAlbumActivity = (VideoAlbumActivity) host;
                if (videoAlbumActivity.getViewModel().loading.get()) {
                    videoAlbumActivity.showLoading();
                    return;
                }
                videoAlbumActivity.hideLoading();
                androidx.recyclerview.widget.c albumAdapter = videoAlbumActivity.adapter;
                if (albumAdapter == null) {
                    Kotlin_Utils.throwUninitializedProperty("adapter");
                    throw null;
                }
                albumAdapter.notifyDataSetChanged();
                return;
            case 9:
                VideoListActivity videoListActivity = (VideoListActivity) host;
                VideoListViewModel videoViewModel = videoListActivity.viewModel;
                if (videoViewModel == null) {
                    Kotlin_Utils.throwUninitializedProperty("viewModel");
                    throw null;
                } else if (videoViewModel.loading.get()) {
                    SwipeRefreshLayout swipeRefreshLayout8 = videoListActivity.refreshLayout;
                    if (swipeRefreshLayout8 != null) {
                        swipeRefreshLayout8.setRefreshing(true);
                        return;
                    } else {
                        Kotlin_Utils.throwUninitializedProperty("refresh");
                        throw null;
                    }
                } else {
                    SwipeRefreshLayout swipeRefreshLayout9 = videoListActivity.refreshLayout;
                    if (swipeRefreshLayout9 != null) {
                        swipeRefreshLayout9.setRefreshing(false);
                        BaseQuickAdapter baseQuickAdapter = videoListActivity.adapter;
                        if (baseQuickAdapter == null) {
                            Kotlin_Utils.throwUninitializedProperty("adapter");
                            throw null;
                        }
                        baseQuickAdapter.loadMoreComplete();
                        VideoListViewModel videoViewModel2 = videoListActivity.viewModel;
                        if (videoViewModel2 == null) {
                            Kotlin_Utils.throwUninitializedProperty("viewModel");
                            throw null;
                        }
                        ArrayList videos = videoViewModel2.videos;
                        int size = videos.size();
                        while (index < size) {
                            Object item = videos.get(index);
                            index++;
                            HmVideo hmVideo = (HmVideo) item;
                            // Each vType 12 video gets its tags set from a fixed prefix plus a
                            // value taken from its title. This runs on every non-loading
                            // notification for the whole list, not only for new items.
                            if (hmVideo.getVType() == 12) {
                                int tagValue = TagDefaults.value;
                                hmVideo.setTags("黄梅戏展演周,".concat(AppUtils2.extractBookTitle(hmVideo.getTitle())));
                            }
                        }
                        androidx.recyclerview.widget.c videoAdapter = videoListActivity.adapter;
                        if (videoAdapter == null) {
                            Kotlin_Utils.throwUninitializedProperty("adapter");
                            throw null;
                        }
                        videoAdapter.notifyDataSetChanged();
                        VideoListViewModel videoViewModel3 = videoListActivity.viewModel;
                        if (videoViewModel3 == null) {
                            Kotlin_Utils.throwUninitializedProperty("viewModel");
                            throw null;
                        } else if (videoViewModel3.hasMore) {
                            return;
                        } else {
                            BaseQuickAdapter baseQuickAdapter2 = videoListActivity.adapter;
                            if (baseQuickAdapter2 != null) {
                                baseQuickAdapter2.loadMoreEnd();
                                return;
                            } else {
                                Kotlin_Utils.throwUninitializedProperty("adapter");
                                throw null;
                            }
                        }
                    } else {
                        Kotlin_Utils.throwUninitializedProperty("refresh");
                        throw null;
                    }
                }
            default:
                // A cleared binding unregisters the listener. A live binding is updated only when
                // sender is still the observable the reference tracks and g(...) returns true.
                WeakBindingReference listener = (WeakBindingReference) host;
                ViewDataBinding binding = (ViewDataBinding) listener.get();
                if (binding == null) {
                    listener.unregister();
                }
                if (binding != null && ((PropertyObservable) listener.target) == sender && binding.g(listener.localFieldId, fieldId, sender)) {
                    binding.h();
                    return;
                }
                return;
        }
    }

    public WeakPropertyListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
