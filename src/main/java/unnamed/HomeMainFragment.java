/*
 * Builds the home screen as one scrolling news list whose header holds the banner, entry icons,
 * hot keywords, operas, videos, face models, artists, a board and an ad. onCreateView inflates the
 * page, then onViewCreated finds the header views, attaches adapters to the fragment's backing
 * lists and, when a network is available, starts fetchAllData. Each Bmob query hands its results
 * to a separate callback object built with this fragment, so the lists and adapters kept in fields
 * are the state shared between setup and those callbacks. Adapters and header views exist only
 * after onViewCreated, and the getters and lifecycle hooks throw if they are reached earlier.
 * refreshHomeIcons re-reads configuration to rebuild the icon row and top up videos and the ad.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.chad.library.adapter.base.animation.SlideInRightAnimation;
import com.couplower.kun.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ramotion.foldingcell.FoldingCell;
import com.telnovan.huangmei.R$drawable;
import com.telnovan.huangmei.entity.Board;
import com.telnovan.huangmei.framework.KBaseActivity;
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter;
import com.telnovan.huangmei.mvvm.home.HomeIconAdapter;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchAd$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchArtists$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchBoard$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchFaceModels$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchFocus$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchHotKeywords$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchNews$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchOperas$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchShows$1;
import com.telnovan.huangmei.mvvm.home.HomeMainFragment$fetchVideos$1;
import com.telnovan.huangmei.mvvm.video.VideoImageHomeAdapter;
import com.telnovan.huangmei.ui.adapter.OperaRecyclerHomeAdapter;
import com.telnovan.huangmei.views.CplMarqueeView;
import com.telnovan.huangmei.views.RecyclerViewBanner;
import com.telnovan.huangmei.views.XSwipeRefreshLayout;
import com.telnovan.huangmei.views.gvp.GridViewPager;
import com.telnovan.huangmei.wxapi.WXShareCenterKt;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HomeMainFragment extends BaseFragment {
    /**
     * News page size: it is both the query limit and the stride of the skip offset in fetchNews.
     */
    public final int pageSize = 8;
    /**
     * 1-based news page number; fetchNews turns it into a skip of (page - 1) * pageSize.
     */
    public int page = 1;

    /**
     * Passed to the banner view in onViewCreated, so whatever ends up in this list is what the
     * banner shows.
     */
    public final ArrayList bannerDatas = new ArrayList();
    public final ArrayList hotKeywordList = new ArrayList();

    /**
     * Backing list of newsAdapter; these items are the rows of the news RecyclerView below the
     * header.
     */
    public final ArrayList newsList = new ArrayList();
    public SimpleBrvahAdapter newsAdapter;
    public XSwipeRefreshLayout refreshLayout;
    public RecyclerView newsRecyclerView;

    public View rootView;
    /**
     * Inflated home_header layout, added as the news adapter's header so every other section
     * scrolls together with the news list.
     */
    public ViewGroup headerView;
    public final ArrayList operaList = new ArrayList();
    public final ArrayList videoList = new ArrayList();
    public final ArrayList faceList = new ArrayList();
    public final ArrayList artistList = new ArrayList();
    public CplMarqueeView marqueeView;
    public GridViewPager gridViewPager;
    public SimpleBrvahAdapter faceAdapter;
    public SimpleBrvahAdapter artistAdapter;
    public SimpleBrvahAdapter hotKeywordAdapter;
    public SimpleBrvahAdapter boardAdapter;
    public OperaRecyclerHomeAdapter operaAdapter;
    public VideoImageHomeAdapter videoAdapter;
    public FoldingCell foldingCell;

    public ArrayList spareList = new ArrayList();

    /**
     * onViewCreated replaces this with a freshly loaded list and passes that instance to
     * HomeIconAdapter; refreshHomeIcons later edits it in place instead of reassigning it.
     */
    public ArrayList iconList = new ArrayList();
    public HomeIconAdapter iconAdapter;

    public RecyclerView iconsRecyclerView;

    public CardView adCard;
    public CardView hotspotCard;
    public RecyclerViewBanner bannerView;
    public RecyclerView hotKeywordRecyclerView;
    public RecyclerView operaRecyclerView;
    public RecyclerView videoRecyclerView;
    public RecyclerView faceRecyclerView;
    public RecyclerView artistRecyclerView;
    public RecyclerView boardOperaRecyclerView;
    public ImageView boardCoverImage;
    public ImageView adImage;
    public TextView adText;
    public TextView boardTitleBigText;
    public TextView searchHintText;
    public TextView boardDescText;
    public ImageView boardHeaderImage;
    public RelativeLayout faceMergeModelLayout;
    public RelativeLayout artistTitleLayout;
    public RelativeLayout boardTitleLayout;
    public RelativeLayout showLayout;
    public RelativeLayout boardBigLayout;
    public RelativeLayout videoLayout;

    public Board board;

    /**
     * Holds the 9015 codes reported through handleServerError; emptied each time the notice is
     * shown.
     */
    public final ArrayList errorCodes = new ArrayList();

    public HomeMainFragment() {
        // allocated but never stored
        new ArrayList<>();
    }

    // Shows a server failure notice once more than five 9015 errors have been collected.
    public static final void handleServerError(final HomeMainFragment homeMainFragment, BmobException exception) {
        ArrayList arrayList = homeMainFragment.errorCodes;
        // Only code 9015 is recorded; other codes and a null exception add nothing but still reach
        // the size check below.
        if (exception != null && exception.getErrorCode() == 9015) {
            arrayList.add(9015);
        }
        // The notice fires on the sixth recorded 9015 (size 6 > 5), and clearing restarts the
        // count, so the next notice needs six more.
        if (arrayList.size() > 5) {
            ToastUtils.showToast(homeMainFragment.mContext, "服务器故障，工程师紧急修复中，请稍后重试...");
            arrayList.clear();
        }
    }

    /**
     * Works only with a context. Non-VIP users get a video fetch when should_show_videos is
     * positive and no videos have loaded yet, plus an ad fetch on every call; VIP users skip both.
     */
    public final void refreshHomeIcons() {
        if (mContext != null) {
            KBaseActivity context = mContext;
            if (!AppContextHolder.isVip(context)) {
                int should_show_videos = AppContextHolder.getInt("should_show_videos");
                // The isEmpty check stops an already-filled video row from being queried again on
                // each refresh, unlike fetchAllData, which requests videos whenever the config
                // allows.
                if (should_show_videos > 0 && videoList.isEmpty()) {
                    fetchVideos();
                }
                fetchAd();
            }
        }
        if (mContext != null) {
            // ArrayList.equals compares element by element, so the list is rewritten and the
            // adapter notified only when the rebuilt icons differ in content or order.
            final ArrayList newIconList = loadHomeIcons();
            if (!newIconList.equals(iconList)) {
                // Clearing and refilling keeps iconList the same instance that onViewCreated
                // passed to HomeIconAdapter.
                iconList.clear();
                iconList.addAll(newIconList);
                // iconAdapter is still null before onViewCreated, so a refresh that early updates
                // only the list.
                if (iconAdapter != null) {
                    iconAdapter.notifyDataSetChanged();
                }
            }
            AppContextHolder.refreshConfig(mContext);
        }
    }

    /**
     * Asks for up to 20 ads not marked deleted, highest order first; HomeMainFragment$fetchAd$1
     * receives the results together with this fragment.
     */
    public final void fetchAd() {
        BmobQuery bmob9ktAdBmobQuery = new BmobQuery();
        bmob9ktAdBmobQuery.order("-order");
        bmob9ktAdBmobQuery.addWhereNotEqualTo("isDeleted", Boolean.TRUE);
        bmob9ktAdBmobQuery.setLimit(20);
        bmob9ktAdBmobQuery.findObjects(new HomeMainFragment$fetchAd$1(this));
    }

    /**
     * Starts every home query at once; each callback fills its own section, so results arrive in
     * no fixed order and no section waits for another.
     */
    public final void fetchAllData() {
        BmobQuery BmobQuery = new BmobQuery();
        BmobQuery.order("-searchCount");
        BmobQuery.addWhereNotEqualTo("isDelete", Boolean.TRUE);
        // Hot keywords: at most 10, most searched first, and only those searched more than 10
        // times, so a keyword with searchCount 10 is left out.
        BmobQuery.addWhereGreaterThan("searchCount", Integer.valueOf(10));
        BmobQuery.setLimit(10);
        BmobQuery.findObjects(new HomeMainFragment$fetchHotKeywords$1(this));

        BmobQuery focusBmob9ktHomeItemBmobQuery = new BmobQuery();
        focusBmob9ktHomeItemBmobQuery.order("-sortOrder");
        focusBmob9ktHomeItemBmobQuery.addWhereNotEqualTo("isDeleted", Boolean.TRUE);
        // Focus items: the four with the highest sortOrder.
        focusBmob9ktHomeItemBmobQuery.setLimit(4);
        focusBmob9ktHomeItemBmobQuery.findObjects(new HomeMainFragment$fetchFocus$1(this));

        final BmobQuery operaBmobQuery = new BmobQuery();
        // opera_first_home defaults to true, so only the first load after install sorts operas by
        // juzhong and then read count; the flag is cleared at once, so every later load uses
        // sortOrder.
        if (AppContextHolder.prefs.getBoolean("opera_first_home", true)) {
            operaBmobQuery.order("juzhong,-readCount,-createdAt");
            AppContextHolder.putBoolean("opera_first_home", false);
        } else {
            operaBmobQuery.order("-sortOrder,-createdAt");
        }
        operaBmobQuery.addWhereEqualTo("isDeleted", false);
        operaBmobQuery.setLimit(6);
        // Operas lacking url, title or avatar are excluded, and addQueryKeys limits the returned
        // fields to the listed keys.
        operaBmobQuery.addWhereExists("url");
        operaBmobQuery.addWhereExists("title");
        operaBmobQuery.addWhereExists("avatar");
        operaBmobQuery.addQueryKeys("objectId,avatar,title,artist,type,playName,excerpt,epigraph,genre,genre2");
        operaBmobQuery.findObjects(new HomeMainFragment$fetchOperas$1(this));

        final BmobQuery showBmob9ktHomeItemBmobQuery = new BmobQuery();
        showBmob9ktHomeItemBmobQuery.order("timeStamp");
        // Shows: only those whose timeStamp is now or later, soonest first, at most four, so past
        // shows drop out as time passes.
        showBmob9ktHomeItemBmobQuery.addWhereGreaterThanOrEqualTo("timeStamp", System.currentTimeMillis());
        showBmob9ktHomeItemBmobQuery.setLimit(4);
        showBmob9ktHomeItemBmobQuery.addWhereEqualTo("isDeleted", false);
        showBmob9ktHomeItemBmobQuery.findObjects(new HomeMainFragment$fetchShows$1(this));

        BmobQuery artistBmob9ktHomeItemBmobQuery = new BmobQuery();
        artistBmob9ktHomeItemBmobQuery.addWhereEqualTo("isDeleted", false);
        artistBmob9ktHomeItemBmobQuery.order("-order");
        artistBmob9ktHomeItemBmobQuery.setLimit(8);
        // Artists: the eight with the highest order, explicitly not deleted.
        artistBmob9ktHomeItemBmobQuery.findObjects(new HomeMainFragment$fetchArtists$1(this));

        final BmobQuery bmob9ktBoardBmobQuery = new BmobQuery();
        bmob9ktBoardBmobQuery.order("-sort");
        bmob9ktBoardBmobQuery.addWhereNotEqualTo("isDeleted", Boolean.TRUE);
        // Board: only the single entry with the highest sort value.
        bmob9ktBoardBmobQuery.setLimit(1);
        bmob9ktBoardBmobQuery.findObjects(new HomeMainFragment$fetchBoard$1(this));

        // News is requested for whatever page currently holds; this method does not reset it.
        fetchNews();

        // Same VIP gate as refreshHomeIcons but without the empty-list check, so each full load
        // requests videos again.
        if (mContext != null) {
            KBaseActivity context = mContext;
            if (!AppContextHolder.isVip(context)) {
                int showVideos = AppContextHolder.getInt("should_show_videos");
                if (showVideos > 0) {
                    fetchVideos();
                }

                fetchAd();
            }
        }

        // should_show_face_ai switches the whole face section: when on it queries models, when off
        // it empties the list and hides the section.
        boolean shouldShowFaceAi = AppContextHolder.getBoolean("should_show_face_ai");

        if (shouldShowFaceAi) {
            BmobQuery faceBmob9ktModelBmobQuery = new BmobQuery();
            // Same first-use pattern as operas: the first load ever sorts face models by readCount
            // descending, later loads by sortOrder ascending, ten at most.
            if (AppContextHolder.prefs.getBoolean("firstToUseFaceMerge_home", true)) {
                faceBmob9ktModelBmobQuery.order("-readCount");
                AppContextHolder.putBoolean("firstToUseFaceMerge_home", false);
            } else {
                faceBmob9ktModelBmobQuery.order("sortOrder");
            }
            faceBmob9ktModelBmobQuery.setLimit(10);
            faceBmob9ktModelBmobQuery.addWhereNotEqualTo("isDeleted", Boolean.TRUE);
            faceBmob9ktModelBmobQuery.findObjects(new HomeMainFragment$fetchFaceModels$1(this));
        } else {
            // Emptying and notifying removes cards left from an earlier load when the flag has
            // since been turned off; getFaceAdapter throws if onViewCreated has not run.
            faceList.clear();
            getFaceAdapter().notifyDataSetChanged();
            if (faceMergeModelLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rl_facemerge_model");
                throw null;
            }
            faceMergeModelLayout.setVisibility(View.GONE);
        }
    }

    public final void fetchNews() {
        BmobQuery newsBmob9ktNewsModelBmobQuery = new BmobQuery();
        newsBmob9ktNewsModelBmobQuery.addWhereNotEqualTo("isDeleted", Boolean.TRUE);
        // Only news with flag 0 that is not marked deleted, most recently updated first.
        newsBmob9ktNewsModelBmobQuery.addWhereEqualTo("flag", 0);
        newsBmob9ktNewsModelBmobQuery.setLimit(pageSize);
        // Example: page 3 gives skip (3 - 1) * 8 = 16 and limit 8, i.e. items 17 through 24.
        newsBmob9ktNewsModelBmobQuery.setSkip((page - 1) * pageSize);
        newsBmob9ktNewsModelBmobQuery.order("-updatedAt");
        newsBmob9ktNewsModelBmobQuery.findObjects(new HomeMainFragment$fetchNews$1(this));
    }

    public final void fetchVideos() {
        final BmobQuery videoBmob9ktVideoBmobQuery = new BmobQuery();
        int shouldShowVideos = AppContextHolder.getInt("should_show_videos");
        // A should_show_videos value of 2 restricts results to sType "web"; any other value adds
        // no type filter here.
        if (shouldShowVideos == 2) {
            videoBmob9ktVideoBmobQuery.addWhereEqualTo("sType", "web");
        }

        // video_first_home works like opera_first_home: the first load ever sorts by play count,
        // later loads by order, both breaking ties by newest.
        if (AppContextHolder.prefs.getBoolean("video_first_home", true)) {
            videoBmob9ktVideoBmobQuery.order("-playedCount,-createdAt");
            AppContextHolder.putBoolean("video_first_home", false);
        } else {
            videoBmob9ktVideoBmobQuery.order("-order,-createdAt");
        }

        videoBmob9ktVideoBmobQuery.addWhereNotEqualTo("isDeleted", true);
        // Videos flagged hideInVideoList are excluded as well as deleted ones; eight at most.
        videoBmob9ktVideoBmobQuery.addWhereNotEqualTo("hideInVideoList", true);
        videoBmob9ktVideoBmobQuery.setLimit(8);
        videoBmob9ktVideoBmobQuery.findObjects(new HomeMainFragment$fetchVideos$1(this));
    }

    /**
     * Returns the adapter once onViewCreated has set it, otherwise throws Kotlin's
     * UninitializedPropertyAccessException whose message carries the name passed here rather than
     * the field's name.
     */
    public final SimpleBrvahAdapter getFaceAdapter() {
        SimpleBrvahAdapter faceAdapter = this.faceAdapter;
        if (faceAdapter != null) {
            return faceAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fAdapter");
        throw null;
    }

    /**
     * Same check-or-throw pattern as getFaceAdapter, for the artist adapter.
     */
    public final SimpleBrvahAdapter getArtistAdapter() {
        SimpleBrvahAdapter artistAdapter = this.artistAdapter;
        if (artistAdapter != null) {
            return artistAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mArtistAdapter");
        throw null;
    }

    /**
     * Same check-or-throw pattern, for the news adapter created first in onViewCreated.
     */
    public final SimpleBrvahAdapter getNewsAdapter() {
        SimpleBrvahAdapter simpleBrvahAdapter = newsAdapter;
        if (simpleBrvahAdapter != null) {
            return simpleBrvahAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("newsAdapter");
        throw null;
    }

    /**
     * Builds the icon row: parses the home_entrance_icons config or falls back to the built-in
     * menus, resolves a drawable id for local icon names, localizes titles, then drops entries
     * through HomeIconFilter predicates. Uses mContext without a null check, so callers need a
     * context first.
     */
    public final ArrayList loadHomeIcons() {
        ArrayList homeIcons;
        String homeEntranceIcons = AppContextHolder.getString("home_entrance_icons");
        // A null config string, a blank one, or JSON that fails to parse all
        // fall back to AppUtils2.buildHomeMenus(). The home screen therefore always gets a list.
        if (homeEntranceIcons != null && !StringsKt.isBlank(homeEntranceIcons)) {
            try {
                // The Type from HomeIconListType tells Gson the list's element type; with a bare
                // ArrayList class the elements would not come back as CategoryItem.
                Object fromJson = new Gson().fromJson(homeEntranceIcons, new HomeIconListType().getType());
                homeIcons = (ArrayList) fromJson;
            } catch (JsonSyntaxException unused) {
                homeIcons = AppUtils2.buildHomeMenus();
            } catch (Exception exc) {
                homeIcons = AppUtils2.buildHomeMenus();
            }
        } else {
            homeIcons = AppUtils2.buildHomeMenus();
        }
        Iterator it = homeIcons.iterator();
        while (it.hasNext()) {
            CategoryItem categoryItem = (CategoryItem) it.next();
            // Only items with no drawable id and an icon name not starting with "http" are
            // resolved; the test is case-sensitive, and items with an http name keep ic 0.
            if (categoryItem.getIc() == 0 && !StringsKt.startsWith(categoryItem.getIcName(), "http", false)) {
                KBaseActivity context = mContext;
                int resources_id = 0;
                fix_resources:
                {
                    if (categoryItem.getIc() > 0) {
                        resources_id = categoryItem.getIc();
                        break fix_resources;
                    } else {
                        // A non-blank local name is tried as a drawable resource first; a blank
                        // one goes straight to the id table below.
                        boolean finded = !StringsKt.isBlank(categoryItem.getIcName()) && !StringsKt.startsWith(categoryItem.getIcName(), "http", false);
                        if (finded) {
                            String get_icon_name = categoryItem.getIcName();
                            if (StringsKt.isBlank(get_icon_name)) {
                                resources_id = 0;
                            } else {
                                // drop the file extension before resolving the drawable
                                String get_icon_name_trim = StringsKt.trim(get_icon_name).toString();
                                // Example: " ic_home_map.png " trims to "ic_home_map.png", and
                                // cutting at the last dot leaves "ic_home_map" for the drawable
                                // lookup in the app's own package; a name with no dot is used
                                // whole.
                                int get_icon_name_postfix_start = get_icon_name_trim.lastIndexOf(".");
                                if (get_icon_name_postfix_start != -1) {
                                    get_icon_name_trim = get_icon_name_trim.substring(0, get_icon_name_postfix_start);
                                }
                                resources_id = context.getResources().getIdentifier(get_icon_name_trim, "drawable", context.getPackageName());
                            }
                            // getIdentifier gives 0 for an unknown name, which falls through to
                            // the id table.
                            if (resources_id > 0)
                                break fix_resources;
                        }
                        // Fallback by item id: several ids share a drawable (facemerge, fm and
                        // facepattern use ic_home_fm; drama and opera use ic_home_opera; news and
                        // focus use ic_home_news; map and minamap use ic_home_map), and an unknown
                        // id gives 0.
                        switch (categoryItem.getId()) {
                            case "facemerge":
                                resources_id = R$drawable.ic_home_fm;
                                break;
                            case "artist":
                                resources_id = R$drawable.ic_home_artist;
                                break;
                            case "museum":
                                resources_id = R$drawable.ic_home_museum;
                                break;
                            case "fm":
                                resources_id = R$drawable.ic_home_fm;
                                break;
                            case "acc":
                                resources_id = R$drawable.ic_home_acc;
                                break;
                            case "map":
                                resources_id = R$drawable.ic_home_map;
                                break;
                            case "pic":
                                resources_id = R$drawable.ic_home_pic;
                                break;
                            case "news":
                                resources_id = R$drawable.ic_home_news;
                                break;
                            case "show":
                                resources_id = R$drawable.ic_home_show;
                                break;
                            case "xmly":
                                resources_id = R$drawable.ic_home_xmly;
                                break;
                            case "board":
                                resources_id = R$drawable.ic_home_board;
                                break;
                            case "drama":
                                resources_id = R$drawable.ic_home_opera;
                                break;
                            case "focus":
                                resources_id = R$drawable.ic_home_news;
                                break;
                            case "genre":
                                resources_id = R$drawable.ic_home_genre;
                                break;
                            case "facepattern":
                                resources_id = R$drawable.ic_home_fm;
                                break;
                            case "opera":
                                resources_id = R$drawable.ic_home_opera;
                                break;
                            case "video":
                                resources_id = R$drawable.ic_home_video;
                                break;
                            case "minamap":
                                resources_id = R$drawable.ic_home_map;
                                break;
                            default:
                                resources_id = 0;
                                break;
                        }

                        if (resources_id <= 0) {
                            resources_id = 0;
                        }
                    }
                }
                // Written onto the item itself, so the returned list carries the resolved ids.
                categoryItem.setIc(resources_id);
            }
            // Titles are localized for every item, including those the resolution step skipped.
            categoryItem.setTitle(AppUtils.localize(categoryItem.getTitle()));
        }
        KBaseActivity context = mContext;
        // HomeIconFilter(1) removes entries only for VIP users, while HomeIconFilter(2) is applied
        // to every list.
        if (AppContextHolder.isVip(context)) {
            CollectionsKt.removeAll(homeIcons, new HomeIconFilter(1));
        }
        CollectionsKt.removeAll(homeIcons, new HomeIconFilter(2));

        FragmentActivity activity = getActivity();
        // HomeIconFilter(3) applies only when an activity is attached and isWxInstalled returns
        // false; with no activity it is not applied.
        if (activity != null && !WXShareCenterKt.isWxInstalled(activity)) {
            CollectionsKt.removeAll(homeIcons, new HomeIconFilter(3));
        }

        return homeIcons;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment system attaches the returned view
        // itself.
        View containerView = inflater.inflate(R.layout.fragment_home_main, container, false);
        rootView = containerView;
        Toolbar toolbar = (Toolbar) containerView.findViewById(R.id.toolbar);
        // Alpha 0 keeps the toolbar in the layout but invisible.
        toolbar.setAlpha(0.0F);
        View Collection;
        if ((Collection = rootView) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("container");
            throw null;
        }
        return Collection;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The marquee stops flipping while paused and restarts in onResume; marqueeView comes from
        // onViewCreated, which runs before either hook, so the throw fires only if the header
        // lookup returned null.
        if (marqueeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("xmv");
            throw null;
        }
        marqueeView.stopFlipping();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (marqueeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("xmv");
            throw null;
        }
        marqueeView.startFlipping();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View containerView1 = view.findViewById(R.id.xsrl);
        refreshLayout = (XSwipeRefreshLayout) containerView1;
        View containerView2 = view.findViewById(R.id.rv_news);
        newsRecyclerView = (RecyclerView) containerView2;
        // The news list scrolls vertically (orientation 1), non-reversed, and its adapter is
        // created first because the header is attached through it.
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, 1, false));
        newsAdapter = new SimpleBrvahAdapter(R.layout.item_news_home, newsList);
        getNewsAdapter().openLoadAnimation(new SlideInBottomAnimation());
        newsRecyclerView.setAdapter(getNewsAdapter());

        // Inflated with no parent; addHeaderView then makes it the first row of the news list.
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.home_header, null);
        headerView = (ViewGroup) view2;
        BaseQuickAdapter newsAdapterRef = getNewsAdapter();
        if (headerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mHeaderView");
            throw null;
        }
        newsAdapterRef.addHeaderView(headerView);
        // These lookups search headerView, not view, because the sections live in the home_header
        // layout.
        foldingCell = (FoldingCell) headerView.findViewById(R.id.foldingcell);
        iconsRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_icons);
        searchHintText = (TextView) headerView.findViewById(R.id.tv_search_hint_text);
        boardHeaderImage = (ImageView) headerView.findViewById(R.id.iv_board_header);
        boardDescText = (TextView) headerView.findViewById(R.id.tv_board_desc);
        hotKeywordRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_hot_keyword);
        operaRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_opera);
        faceMergeModelLayout = (RelativeLayout) headerView.findViewById(R.id.rl_facemerge_model);
        videoLayout = (RelativeLayout) headerView.findViewById(R.id.rl_video);
        artistTitleLayout = (RelativeLayout) headerView.findViewById(R.id.rl_artist_title);
        adCard = (CardView) headerView.findViewById(R.id.card_ad);
        boardTitleLayout = (RelativeLayout) headerView.findViewById(R.id.rl_board_title);
        showLayout = (RelativeLayout) headerView.findViewById(R.id.rl_show);
        hotspotCard = (CardView) headerView.findViewById(R.id.card_hotspot);
        bannerView = (RecyclerViewBanner) headerView.findViewById(R.id.rv_banner);
        videoRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_video);
        faceRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_face);
        artistRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_artist);
        boardOperaRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_home_board_opera);
        adImage = (ImageView) headerView.findViewById(R.id.iv_ad);
        adText = (TextView) headerView.findViewById(R.id.tv_ad);
        boardTitleBigText = (TextView) headerView.findViewById(R.id.tv_board_title_big);
        boardBigLayout = (RelativeLayout) headerView.findViewById(R.id.rl_board_big);
        boardCoverImage = (ImageView) headerView.findViewById(R.id.iv_board_cover);
        gridViewPager = (GridViewPager) headerView.findViewById(R.id.gvp);
        marqueeView = (CplMarqueeView) headerView.findViewById(R.id.xmv);

        ((RelativeLayout) headerView.findViewById(R.id.rl_news_title)).setOnClickListener(new HomeClickListener(this, 1));
        ((LinearLayout) headerView.findViewById(R.id.ll_search)).setOnClickListener(new HomeClickListener(this, 4));
        boardHeaderImage.setOnClickListener(new HomeClickListener(this, 5));
        boardDescText.setOnClickListener(new HomeClickListener(this, 6));

        hotKeywordAdapter = new SimpleBrvahAdapter(R.layout.item_home_hot_keyword, hotKeywordList);
        AppUtils.setLinearLayout(hotKeywordRecyclerView, 0);
        hotKeywordRecyclerView.setAdapter(hotKeywordAdapter);
        hotKeywordAdapter.openLoadAnimation(new SlideInRightAnimation());
        // One HomeBoardClickHandler class serves every list here; the code passed with the
        // fragment differs per use, from 0 for icons to 11 for news long-clicks.
        hotKeywordAdapter.setOnItemClickListener(new HomeBoardClickHandler(this, 4));

        AppUtils.setLinearLayout(operaRecyclerView, 0);
        operaAdapter = new OperaRecyclerHomeAdapter(R.layout.item_opera, operaList);
        getActivity();
        operaAdapter.openLoadAnimation(new SlideInRightAnimation());
        operaRecyclerView.setAdapter(operaAdapter);
        operaAdapter.setOnItemClickListener(new HomeBoardClickHandler(this, 5));
        ((RelativeLayout) headerView.findViewById(R.id.rl_opera_title)).setOnClickListener(new HomeClickListener(this, 7));

        KBaseActivity context = mContext;
        VideoImageHomeAdapter adapter2 = new VideoImageHomeAdapter(R.layout.item_video_image, videoList);
        // Converts 150 density-independent pixels to pixels and truncates: a density of 2.75 gives
        // 412.5, stored as 412.
        int i = (int) (AppUtils.getDensity(context) * 150.0F);
        adapter2.imageWidth = i;
        adapter2.context = context;
        videoAdapter = adapter2;
        adapter2.openLoadAnimation(new ScaleInAnimation());
        AppUtils.setLinearLayout(videoRecyclerView, 0);
        videoRecyclerView.setAdapter(videoAdapter);
        // Tells the RecyclerView its size does not change with adapter content, so item changes
        // need no fresh layout of the view itself.
        videoRecyclerView.setHasFixedSize(true);
        videoAdapter.setOnItemClickListener(new HomeBoardClickHandler(this, 6));
        ((RelativeLayout) headerView.findViewById(R.id.rl_video)).setOnClickListener(new HomeClickListener(this, 8));

        faceAdapter = new SimpleBrvahAdapter(R.layout.item_face_merge_home, faceList);
        getFaceAdapter().openLoadAnimation(new ScaleInAnimation());
        faceRecyclerView.setAdapter(getFaceAdapter());
        // GridLayoutManager with span 2 and orientation 0 lays face models out in two rows that
        // scroll horizontally.
        faceRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2, 0, false));
        getFaceAdapter().setOnItemClickListener(new HomeBoardClickHandler(this, 7));
        faceMergeModelLayout.setOnClickListener(new HomeClickListener(this, 2));

        artistAdapter = new SimpleBrvahAdapter(R.layout.item_artist, artistList);
        artistRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, 0, false));
        getArtistAdapter().openLoadAnimation(new SlideInRightAnimation());
        artistRecyclerView.setAdapter(getArtistAdapter());
        getArtistAdapter().setOnItemClickListener(new HomeBoardClickHandler(this, 3));
        artistTitleLayout.setOnClickListener(new HomeClickListener(this, 3));
        // Besides the normal click, the artist title takes a long-click handled by
        // LongClickDispatcher(1).
        artistTitleLayout.setOnLongClickListener(new LongClickDispatcher(1));

        ArrayList icons = loadHomeIcons();
        // The freshly loaded list replaces iconList and is the one handed to the adapter, which
        // later refreshes keep by editing it in place.
        iconList = icons;
        HomeIconAdapter homeIconAdapter = new HomeIconAdapter(R.layout.item_home_icons, icons);
        getActivity();
        iconAdapter = homeIconAdapter;
        iconsRecyclerView.setAdapter(homeIconAdapter);
        iconAdapter.openLoadAnimation(new ScaleInAnimation());
        AppUtils.setLinearLayout(iconsRecyclerView, 0);
        iconAdapter.setOnItemClickListener(new HomeBoardClickHandler(this, 0));

        String searchKeyword = AppContextHolder.getString("home_search_keyword");
        // A missing keyword leaves the layout's own hint text in place. A blank value
        // blanks the hint.
        if (searchKeyword != null) {
            if (StringsKt.isBlank(searchKeyword)) {
                searchHintText.setText("");
            } else {
                searchHintText.setText(AppUtils.localize(searchKeyword));
            }
        }

        RecyclerViewBanner banner = bannerView;
        // The banner gets the shared bannerDatas list, with separate handlers for page switches
        // (code 1) and clicks (code 2).
        banner.setRvBannerDatas(bannerDatas);
        banner.setOnSwitchRvBannerListener(new HomeBoardClickHandler(this, 1));
        banner.setOnRvBannerClickListener(new HomeBoardClickHandler(this, 2));

        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        refreshLayout.setOnRefreshListener(new HomeBoardClickHandler(this, 8));
        // Load-more is bound to newsRecyclerView, and ScrollHandler(2, this) also watches the news
        // list's scrolling.
        getNewsAdapter().setOnLoadMoreListener(new HomeBoardClickHandler(this, 9), newsRecyclerView);
        getNewsAdapter().setOnItemClickListener(new HomeBoardClickHandler(this, 10));
        getNewsAdapter().setOnItemLongClickListener(new HomeBoardClickHandler(this, 11));
        newsRecyclerView.addOnScrollListener(new ScrollHandler(2, this));

        KBaseActivity context1 = mContext;
        // Without a network, a toast is shown and loading stops; the listeners above are already
        // attached.
        if (!NetworkUtils.isNetworkAvailable(context1)) {
            ToastUtils.showToast(mContext, "无可用网络");
            return;
        }

        SwipeRefreshLayout refreshLayout2 = this.refreshLayout;
        // The refresh spinner is turned on before fetchAllData starts the queries.
        refreshLayout2.setRefreshing(true);
        fetchAllData();
    }
}
