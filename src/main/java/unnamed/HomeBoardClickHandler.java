/*
 * Serves as the single callback object a HomeMainFragment hands to its lists, banner and
 * pull-to-refresh layout, and reads and writes that fragment's fields directly. The type number
 * picks which fragment list an item click indexes and what screen it opens. Refresh and load-more
 * share the fragment's page counter: refresh sets it to 1 and refetches everything, while each
 * load-more advances it by one and fetches news only. Both first check the network and do nothing
 * further when it is down.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.couplower.kun.R;
import com.telnovan.huangmei.entity.HmAd;
import com.telnovan.huangmei.entity.Opera;
import com.telnovan.huangmei.framework.WebActivity;
import com.telnovan.huangmei.mvvm.artist.Artist;
import com.telnovan.huangmei.mvvm.artist.ArtistActivity;
import com.telnovan.huangmei.mvvm.faceoff.FaceOffActivity;
import com.telnovan.huangmei.mvvm.hmnews.HmNews;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchBoardOperas$1;
import com.telnovan.huangmei.mvvm.image.SearchKeyword;
import com.telnovan.huangmei.mvvm.video.HmVideo;
import com.telnovan.huangmei.ui.HomeActivity;
import com.telnovan.huangmei.ui.OperaActivity;
import com.telnovan.huangmei.views.RecyclerViewBanner;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeBoardClickHandler implements BaseQuickAdapter.OnItemClickListener, RecyclerViewBanner.OnRvBannerClickListener, RecyclerViewBanner.OnSwitchRvBannerListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemLongClickListener {
    // Selects which of the fragment's lists this listener serves
    public final int type;
    public final HomeMainFragment fragment;

    public HomeBoardClickHandler(HomeMainFragment fr, int type) {
        this.type = type;
        this.fragment = fr;
    }

    @Override
    public void onRefresh() {
        final HomeMainFragment fragment = this.fragment;
        // When offline the spinner is stopped and a toast is shown, leaving page and data as they
        // were.
        if (!NetworkUtils.isNetworkAvailable(fragment.mContext)) {
            ToastUtils.showToast(fragment.mContext, "无可用网络");
            SwipeRefreshLayout layout = fragment.refreshLayout;
            layout.setRefreshing(false);
            return;
        }
        SwipeRefreshLayout layout = fragment.refreshLayout;
        layout.setRefreshing(true);
        // Resetting page to 1 means the next load-more request asks for page 2.
        fragment.page = 1;
        fragment.fetchAllData();
        // The cast requires the host activity to be a HomeActivity.
        HomeActivity activity = (HomeActivity) fragment.getActivity();
        // The task runs in the activity's lifecycle scope, so it is cancelled when that activity
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshConfigTask(activity, null));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        final HomeMainFragment fragment = this.fragment;
        // Types 0, 3, 4, 5, 6, 7 and 10 are handled here; any other value is passed to the
        // delegate in the default branch.
        switch (this.type) {
            case 0:
                AppUtils2.openUrl(fragment.mContext, ((CategoryItem) fragment.iconList.get(position)).getTargetUrl());
                break;
            case 3: {
                // getOrNull yields null for an out-of-range position, so such a click does
                // nothing.
                Artist artist = (Artist) CollectionsKt.getOrNull(fragment.artistList, position);
                if (artist != null) {
                    // A pinyin value containing a slash is opened as a link: for example, "x/y"
                    // becomes an ad whose target is "x/y", with the artist's avatar and name.
                    if (artist.pinyin != null && artist.pinyin.contains("/")) {
                        HmAd hmAd = new HmAd();
                        hmAd.setTargetUrl(artist.pinyin);
                        hmAd.setImage(artist.avatar);
                        hmAd.setTitle(artist.getName());
                        AppUtils2.openAd(hmAd, fragment.mContext);
                    } else {
                        // itemView may be null, in which case no view is tagged for the shared
                        // transition.
                        View avatarView = itemView != null ? itemView.findViewById(R.id.iv_artist_avatar) : null;
                        if (avatarView != null) {
                            // Prefer the object id as transition name, fall back to the artist name
                            String transitionName = artist.getObjectId();
                            // For example, an objectId of "" or "  " makes the artist's name the
                            // transition name.
                            if (transitionName == null || StringsKt.isBlank(transitionName)) {
                                transitionName = artist.getName();
                            }
                            ViewCompat.setTransitionName(avatarView, transitionName);
                        }
                        FragmentActivity activity = fragment.getActivity();
                        // If the fragment is detached, its stored context is used to start the
                        // activity instead.
                        if (activity == null) {
                            activity = fragment.mContext;
                        }
                        String artistId = artist.getObjectId();
                        // A blank id is turned into null, so no "artistId" extra is added and the
                        // key becomes the name.
                        if (artistId == null || StringsKt.isBlank(artistId)) {
                            artistId = null;
                        }
                        String key = artistId == null ? artist.getName() : artistId;
                        String avatar = artist.avatar;
                        // A null avatar becomes "", which keeps the extra non-null and, being
                        // blank, turns off the transition below.
                        if (avatar == null) {
                            avatar = "";
                        }
                        Intent intent = new Intent(activity, ArtistActivity.class);
                        intent.putExtra("artist", artist);
                        if (artistId != null) {
                            intent.putExtra("artistId", artistId);
                        }
                        intent.putExtra("name", artist.getName());
                        intent.putExtra("artistAvatar", avatar);
                        // Shared element transition only when both a key and an avatar exist
                        ActivityLauncher.startWithTransition(activity, intent, !StringsKt.isBlank(key) && !StringsKt.isBlank(avatar) ? avatarView : null);
                    }
                }
                break;
            }
            case 4:
                AppUtils2.openKeyword(fragment.mContext, (SearchKeyword) fragment.hotKeywordList.get(position));
                break;
            case 5: {
                ArrayList list = fragment.operaList;
                // Unlike the artist branch, itemView is used here without a null check.
                OperaActivity.open(fragment.mContext, ((Opera) list.get(position)).getObjectId(), ((Opera) list.get(position)).avatar, itemView.findViewById(R.id.iv_opera));
                break;
            }
            case 6:
                AppContextHolder.startVideo(fragment.mContext, (HmVideo) fragment.videoList.get(position), itemView);
                break;
            case 7: {
                Context context = fragment.mContext;
                context.startActivity(new Intent(context, FaceOffActivity.class));
                break;
            }
            case 10: {
                ArrayList list = fragment.newsList;
                HmNews hmNews = (HmNews) list.get(position);
                // webUrl is tried before url; if both are blank no page opens.
                if (!StringsKt.isBlank(hmNews.getWebUrl())) {
                    WebActivity.open(fragment.mContext, hmNews.getWebUrl(), hmNews.getTitle(), hmNews.getImage(), null, ((HmNews) list.get(position)).getObjectId());
                } else if (!StringsKt.isBlank(hmNews.getUrl())) {
                    WebActivity.open(fragment.mContext, hmNews.getUrl(), hmNews.getTitle(), hmNews.getImage(), null, ((HmNews) list.get(position)).getObjectId());
                }
                // The counter is bumped on every news click, even when neither URL was usable.
                BmobHelper.incrementCount(hmNews);
                break;
            }
            default:
                HomeMainFragment$fetchBoardOperas$1.onItemClick(fragment, adapter, itemView, position);
        }
    }

    @Override
    public void onClick(int position) {
        final HomeMainFragment fragment = this.fragment;
        // The banner position indexes bannerDatas directly, and each entry is opened as an ad.
        AppUtils2.openAd((HmAd) fragment.bannerDatas.get(position), fragment.mContext);
    }

    @Override
    public void switchBanner(int position) {
        // The banner shows each ad's own picture; nothing else on the page follows it.
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View itemView, int position) {
        final HomeMainFragment fragment = this.fragment;
        // Long presses always read newsList, whatever this listener's type, and are skipped while
        // the fragment has no activity.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            AppContextHolder.addFavorite(activity, (BmobObject) fragment.newsList.get(position));
        }
        // Returning true marks the long press as handled, including when the fragment was
        // detached.
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        final HomeMainFragment fragment = this.fragment;
        // Offline, the request returns without changing page.
        if (!NetworkUtils.isNetworkAvailable(fragment.mContext)) {
            return;
        }
        // The page is advanced before fetching, so a load-more after a refresh asks for page 2.
        fragment.page++;
        fragment.fetchNews();
    }
}
