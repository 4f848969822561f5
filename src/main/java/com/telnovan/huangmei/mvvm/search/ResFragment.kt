/*
 * Shows one kind of search result (pictures, artists, operas, videos, shows, news, focus articles,
 * accompaniments or knowledge entries) for a keyword in a refreshable, pageable list backed by
 * Bmob queries. The arguments read in onCreate choose the row layout, and refreshRes picks the
 * query to run. Every query, and the two local history caches, hand their rows to applyData.
 * applyData adjusts the rows, appends them to the one list the adapter shows and sets the
 * load-more state. The page field ties it together: resetAndRefresh sets it to 1 and loadNextPage
 * raises it, and each query turns it into a skip offset.
 */
package com.telnovan.huangmei.mvvm.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.bmob.v3.BmobBatch
import cn.bmob.v3.BmobObject
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.datatype.BatchResult
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.QueryListListener
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.couplower.kun.R
import com.telnovan.huangmei.bmob.findObjectsWithLifecycle
import com.telnovan.huangmei.entity.FocusNews
import com.telnovan.huangmei.entity.HmPic
import com.telnovan.huangmei.entity.Juzhong
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.entity.OperaType
import com.telnovan.huangmei.framework.WebActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.acc.Acc
import com.telnovan.huangmei.mvvm.acc.AccActivity
import com.telnovan.huangmei.mvvm.artist.Artist
import com.telnovan.huangmei.mvvm.artist.ArtistActivity
import com.telnovan.huangmei.mvvm.hmnews.HmNews
import com.telnovan.huangmei.mvvm.image.PicPager2Activity
import com.telnovan.huangmei.mvvm.jdapi.JDNews
import com.telnovan.huangmei.mvvm.jdapi.News360ResponseResult
import com.telnovan.huangmei.mvvm.nlg.Knowledge
import com.telnovan.huangmei.mvvm.nlg.NlgListActivity
import com.telnovan.huangmei.mvvm.show.HmShow
import com.telnovan.huangmei.mvvm.show.ShowActivity
import com.telnovan.huangmei.mvvm.video.HmVideo
import com.telnovan.huangmei.ui.OperaActivity
import com.telnovan.huangmei.views.XSwipeRefreshLayout
import io.paperdb.Paper
import java.io.IOException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.AppUtils
import unnamed.AppUtils2
import unnamed.AppUtils3
import unnamed.BaseFragment
import unnamed.NewsSearchService
import unnamed.ObjectPools
import unnamed.ResListeners
import unnamed.TitleKeyUtils

/**
 * Open so subclasses can override refreshRes; everything else reads the same fields, so an
 * override still feeds its rows through applyData.
 */
open class ResFragment : BaseFragment() {
    /**
     * View references are set in onViewCreated and cleared in onDestroyView, so they are null
     * whenever no view exists.
     */
    var rv: RecyclerView? = null
    var adapter: SimpleBrvahAdapter? = null
    var swipe: XSwipeRefreshLayout? = null

    private var llNoData: LinearLayout? = null

    /**
     * Result kind taken from the arguments; it picks the row layout in onCreate, the layout
     * manager in onViewCreated and the query in refreshRes.
     */
    var type: String? = null
    /**
     * Search text, which refreshRes may trim or strip in place before querying (for example "pic"
     * keeps only the part before the first space or comma).
     */
    var keyword = ""
    private var keywordType = ""
    /**
     * Optional extra terms, possibly comma-separated; the artist, show and video queries add one
     * OR branch per term.
     */
    private var extra = ""
    /**
     * Row layout id passed to SimpleBrvahAdapter; it is replaced in onCreate before the adapter is
     * built.
     */
    var item = R.layout.item_opera_grid
    /**
     * The single backing list for the adapter. It lives on the fragment rather than the view, so
     * it survives view recreation; applyData clears it on page 1 and appends on later pages.
     */
    var list = ArrayList<Any>()
    var newsService = ObjectPools.POOL_10.target as NewsSearchService
    /**
     * One-based page number; each query skips (page - 1) * pageSize rows, so page 3 with 20 per
     * page skips 40 and fetches the next 20.
     */
    var page = 1
    var pageSize = 20

    /**
     * Must run before onViewCreated, because the adapter created there uses the item layout chosen
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keyword passes through AppUtils.translateOrKeep before any query sees it.
            keyword = AppUtils.translateOrKeep(it.getString(KEY_WORD).toString())
            keywordType = it.getString(KEY_WORD_TYPE).toString()
            type = it.getString(RES_TYPE,)
            extra = "${it.getString(EXTRA)}"
        }
        // Types "opera" and "operaByGenre" share one layout, as do "mp" and "mpByKeyword"; any
        // unknown or null type falls back to the opera grid layout.
        item = when (type) {
            "pic" -> R.layout.item_search_pic
            "artist" -> R.layout.item_genre_artist_for_res_frag
            "news" -> R.layout.item_hm_news_res
            "video" -> R.layout.item_video_res
            "opera" -> R.layout.item_opera_res_long
            "show" -> R.layout.item_show_forecast
            "mp" -> R.layout.item_focus_simple
            "mpByKeyword" -> R.layout.item_focus_simple
            "acc" -> R.layout.item_acc_res_long
            "gather" -> R.layout.item_res_gather
            "nlg" -> R.layout.item_nlg
            "operaByGenre" -> R.layout.item_opera_res_long
            else -> R.layout.item_opera_grid
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_res, container, false)
    }

    /**
     * The adapter is detached before the fields are cleared so the RecyclerView stops holding it;
     * the list itself is kept.
     */
    override fun onDestroyView() {
        rv?.adapter = null
        adapter = null
        rv = null
        swipe = null
        llNoData = null
        super.onDestroyView()
    }

    /**
     * Wires the views, adapter and listeners, then starts the first load at page 1 with the
     * refresh spinner showing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llNoData = view.findViewById(R.id.ll_no_data)

        rv = view.findViewById(R.id.rv)
        swipe = view.findViewById(R.id.swipe)
        swipe?.apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.logo_green),
                ContextCompat.getColor(context, R.color.logo_purple),
                ContextCompat.getColor(context, R.color.logo_blue),
                ContextCompat.getColor(context, R.color.logo_red),
                ContextCompat.getColor(context, R.color.logo_yellow)
            )
            // Shifts the refresh spinner's start and end positions; the two numbers are used as
            // given.
            setProgressOffset(100, 300)
        }

        // The adapter shares the list field itself, so later changes to that list appear after
        // notifyDataSetChanged.
        adapter = SimpleBrvahAdapter(item, list).apply {
            // Show rows get the hosting activity as extraData; opera rows get mContext a few lines
            // below.
            if (item == R.layout.item_show_forecast) {
                extraData = activity
            }
        }

        rv?.adapter = adapter
        // Only "pic" uses a two-column staggered grid; every other type, named or not, gets a
        // vertical LinearLayoutManager.
        rv?.layoutManager = when (type) {
            "news" -> LinearLayoutManager(activity)
            "video" -> LinearLayoutManager(activity)
            "pic" -> StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            "artist" -> LinearLayoutManager(activity)
            "mp" -> LinearLayoutManager(activity)
            "acc" -> LinearLayoutManager(activity)
            "opera" -> LinearLayoutManager(activity)
            else -> LinearLayoutManager(activity)
        }

        adapter?.openLoadAnimation(SlideInBottomAnimation())
        if (type == "opera") adapter?.extraData = mContext

        // One ResListeners object, built with this fragment, serves as long-click, click,
        // pull-to-refresh and load-more listener.
        val listeners = ResListeners(this)
        adapter?.setOnItemLongClickListener(listeners)
        adapter?.setOnItemClickListener(listeners)
        swipe?.setOnRefreshListener(listeners)
        rv?.let { adapter?.setOnLoadMoreListener(listeners, it) }
        // The page is set to 1 before refreshRes so the first result set replaces anything left in
        // list from an earlier view.
        swipe?.isRefreshing = true
        page = 1
        refreshRes()
    }

    /**
     * Common sink for every query result. It returns early if the fragment is detached or its
     * activity is gone, so a late callback touches no views. It clears the list on page 1 and then
     * adjusts each row. A page with at least pageSize rows and no error leaves load-more open;
     * anything shorter, a null list or an error ends it. Rows are appended even when an error is
     * passed along with them.
     */
    fun applyData(list: List<Any>?, e: BmobException?) {
        if (!isAdded || activity == null || activity?.isDestroyed == true || activity?.isFinishing == true) return
        swipe?.isRefreshing = false
        // Clearing happens before the null check on the incoming list, so a failed first page
        // leaves the list empty.
        if (page == 1) this.list.clear()

        list?.onEach {
            when (it) {
                is HmVideo -> {
                    // Scales the video to screen width with integer arithmetic: a 1920x1080 video
                    // on a 1080-pixel screen gives 1080 * 1080 / 1920 = 607. A zero width falls
                    // back to 600 so the division cannot fail.
                    if (it.width != 0) {
                        it.displayHeight = it.height * requireActivity().resources.displayMetrics.widthPixels / it.width
                    } else {
                        it.displayHeight = 600
                    }
                    it.title = AppUtils.localize(it.title)
                }
                is HmPic -> {
                    if (it.width != 0) {
                        // Each picture fills half of the screen width less 20 pixels in the
                        // two-column grid: an 800x1200 picture on a 1080-pixel screen gives 1060 *
                        // 1200 / 1600 = 795. A zero width falls back to 600.
                        it.displayHeight = ((requireActivity().resources.displayMetrics.widthPixels - 20) * it.height / (it.width * 2))
                    } else {
                        it.displayHeight = 600
                    }
                }
                is Opera -> {
                    // Opera rows are changed in place by AppContextHolder.convertOpera, while the
                    // other types only have text fields passed through AppUtils.localize.
                    AppContextHolder.convertOpera(it)
                }
                is Acc -> {
                    it.title = AppUtils.localize(it.title)
                }
                is HmNews -> {
                    it.title = AppUtils.localize(it.title)
                }
                is FocusNews -> {
                    it.title = AppUtils.localize(it.title)
                }
                is HmShow -> {
                    it.title = AppUtils.localize(it.title)
                    it.orgName = AppUtils.localize(it.orgName)
                    it.theater = AppUtils.localize(it.theater)
                    it.city = AppUtils.localize(it.city)
                }
                is Artist -> {
                    it.name = AppUtils.localize(it.name)
                    it.orgName = AppUtils.localize(it.orgName)
                    it.genre = AppUtils.localize(it.genre)
                    it.special = AppUtils.localize(it.special)
                    it.role = AppUtils.localize(it.role)
                }
            }
        }

        // For news the query fetches 50 rows, but this check still compares the count to pageSize.
        if (list != null && e == null && list.count() >= pageSize) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
        //提示没有Data
        if (list != null && list.isEmpty() && page == 1) llNoData?.visibility = View.VISIBLE else llNoData?.visibility = View.GONE
        // On page 1 with an empty list the no-data view is shown above; on later pages an empty
        // result only ends load-more.
        if (list != null) this.list.addAll(list)
        adapter?.notifyDataSetChanged()

        //如果获取到的视频还未存储, 就异步存储到Bmob
        if (list?.isNotEmpty() == true && list[0] is HmVideo && (list[0] as HmVideo).objectId.isNullOrEmpty()) {
            val batch = BmobBatch()
            AppContextHolder.asBmobObjArr(list)
            @Suppress("UNCHECKED_CAST") batch.insertBatch(list as List<BmobObject>).doBatch(object : QueryListListener<BatchResult>() {
                override fun done(results: List<BatchResult>?, e: BmobException?) {
                }
            })
        }
    }

    /**
     * Starts the query for the current type and page. Each branch ends in applyData, either from a
     * findObjectsWithLifecycle callback tied to the view lifecycle or directly from a local cache.
     * A null type returns without loading, and "gather" does nothing.
     */
    open fun refreshRes() {
        when (type ?: return) {
            "pic" -> {
                // Keeps only the first word: "A B,C" becomes "A" after the space split, and the
                // comma splits then find nothing left to cut.
                if (keyword.contains(" ")) keyword = keyword.split(' ')[0]
                if (keyword.contains(",")) keyword = keyword.split(',')[0]
                if (keyword.contains("，")) keyword = keyword.split('，')[0]
                keyword = AppUtils2.removeSymbols(keyword)
                BmobQuery<HmPic>()
                    .or(mutableListOf<BmobQuery<HmPic>>().apply {
                        // Without fuzzy queries only exact matches on the two artist fields are
                        // tried. With them, the description is also searched unless the keyword
                        // came from an artist.
                        if (!AppContextHolder.canUseFuzzyQuery()) {
                            add(BmobQuery<HmPic>().addWhereEqualTo(HmPic::artist.name, keyword))
                            add(BmobQuery<HmPic>().addWhereEqualTo("artist2", keyword))
                        } else {
                            if (keywordType != "artist") add(BmobQuery<HmPic>().addWhereContains(HmPic::description.name, keyword))
                            add(BmobQuery<HmPic>().addWhereContains(HmPic::artist.name, keyword))
                            add(BmobQuery<HmPic>().addWhereContains("artist2", keyword))
                        }
                    })
                    .addWhereEqualTo(HmPic::status.name, 0) //状态为0
                    .addWhereEqualTo("isDeleted", false)
                    .setSkip((page - 1) * pageSize)
                    .setLimit(pageSize)
                    .apply {
                        // 首次搜索按热度排序，之后按默认排序
                        val key = "picSearched:".plus(keyword)
                        // Ordering depends on a stored flag per keyword. The first search orders
                        // by likeCount and sets the flag, and each later search of the same
                        // keyword orders by sort. Paging a first search therefore switches order
                        // from page 2 on, because the flag is already set.
                        if (AppContextHolder.prefs.getBoolean(key, false)) {
                            order("-sort")
                        } else {
                            order("-likeCount")
                            AppContextHolder.putBoolean("picSearched:".plus(keyword), true)
                        }
                    }.include("user")
                    .findObjectsWithLifecycle(viewLifecycleOwner) { result, e ->
                        applyData(result, e)
                    }
            }
            "artist" ->
                BmobQuery<Artist>()
                    .or(mutableListOf<BmobQuery<Artist>>().apply {
                        // Genre and organization name are always searched; each comma-separated
                        // extra term adds another organization-name branch.
                        add(BmobQuery<Artist>().addWhereContains(Artist::genre.name, keyword))
                        add(BmobQuery<Artist>().addWhereContains(Artist::orgName.name, keyword))
                        if (!extra.isNullOrEmpty()) {
                            if (extra.contains(",")) extra.split(",").onEach { add(BmobQuery<Artist>().addWhereContains(Artist::orgName.name, it)) }
                            else add(BmobQuery<Artist>().addWhereContains(Artist::orgName.name, extra))
                        }
                    })
                    .addWhereEqualTo("isDeleted", false)
                    .setSkip((page - 1) * pageSize)
                    .setLimit(pageSize)
                    .order("-level,-order")
                    .findObjectsWithLifecycle(viewLifecycleOwner) { result, e ->
                        applyData(result, e)
                    }
            "operaByGenre" ->
                BmobQuery<Opera>()
                    .or(mutableListOf(
                        BmobQuery<Opera>().addWhereEqualTo(Opera::genre.name, keyword),
                        BmobQuery<Opera>().addWhereEqualTo(Opera::genre2.name, keyword)
                    ))
                    .addWhereEqualTo("isDeleted", false)
                    .setSkip((page - 1) * pageSize)
                    .setLimit(pageSize)
                    .order("-readCount")
                    .addQueryKeys("objectId,avatar,headerPic,title,vTune,artist,genre,genre2,juzhong,playName,excerpt,type")
                    .findObjectsWithLifecycle(viewLifecycleOwner) { result, e ->
                        applyData(result, e)
                    }
            "gather" -> {}
            "opera" ->
                when (!keyword.equals("::history")) {
                    // A normal keyword search. The literal keyword "::history" takes the cache
                    // branch below instead.
                    true -> {
                        // Strips title brackets and both ASCII and full-width commas before
                        // matching.
                        keyword = keyword.replace("《", "").replace("》", "").replace(",", "").replace("，", "")
                        val oralKey = AppUtils.translateOrKeep(keyword)
                        // The keyword is tried first as an OperaType name, then as a Juzhong name.
                        // A hit on either gives a single exact filter on that id, and only a miss
                        // falls through to the multi-field text search.
                        val hitType = OperaType.entries.firstOrNull { it.typeName == oralKey }?.id
                        val finalOralFilter = if (null == hitType) {
                            val hitJuzhong = Juzhong.entries.firstOrNull { it.jzName == oralKey }?.id
                            if (hitJuzhong != null) {
                                mutableListOf<BmobQuery<Opera>>().apply {
                                    add(BmobQuery<Opera>().addWhereEqualTo(Opera::juzhong.name, hitJuzhong))
                                }
                            } else {
                                // Ten fields are searched. With a multi-word key each field gets
                                // two branches, one for the first word and one for the second (20
                                // in all), so with "A B C" the third word is not searched.
                                val finalKeywordList = mutableListOf(Opera::title.name, Opera::artist.name, Opera::playName.name, Opera::searchKeyword.name, Opera::excerpt.name, Opera::epigraph.name, Opera::role.name, Opera::genre.name, Opera::genre2.name, Opera::vTune.name)
                                mutableListOf<BmobQuery<Opera>>().apply {
                                    if (oralKey.split(' ').count() > 1) {
                                        if (AppContextHolder.canUseFuzzyQuery()) finalKeywordList.onEach {
                                            add(BmobQuery<Opera>().addWhereContains(it, oralKey.split(' ')[0]))
                                            add(BmobQuery<Opera>().addWhereContains(it, oralKey.split(' ')[1]))
                                        } else finalKeywordList.onEach {
                                            add(BmobQuery<Opera>().addWhereEqualTo(it, oralKey.split(' ')[0]))
                                            add(BmobQuery<Opera>().addWhereEqualTo(it, oralKey.split(' ')[1]))
                                        }
                                    } else {
                                        if (AppContextHolder.canUseFuzzyQuery()) {
                                            finalKeywordList.onEach {
                                                add(BmobQuery<Opera>().addWhereContains(it, oralKey))
                                            }
                                        } else {
                                            finalKeywordList.onEach {
                                                add(BmobQuery<Opera>().addWhereEqualTo(it, oralKey))
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            mutableListOf<BmobQuery<Opera>>().apply {
                                add(BmobQuery<Opera>().addWhereEqualTo(Opera::type.name, hitType))
                            }
                        }
                        // Exactly one of the three filter lists built above becomes the OR clause.
                        BmobQuery<Opera>().or(finalOralFilter)
                            .addWhereEqualTo("isDeleted", false)
                            .setSkip((page - 1) * pageSize)
                            .setLimit(pageSize)
                            .apply {
                                // 首次搜索按热度排序，之后按默认排序
                                val key = "operaSearched:".plus(keyword)
                                // Same per-keyword first-search flag as for pictures. Results are
                                // always grouped by juzhong first, then ordered by readCount on
                                // the first search and by sortOrder afterwards.
                                if (AppContextHolder.prefs.getBoolean(key, false)) {
                                    order("juzhong,-sortOrder")
                                } else {
                                    order("juzhong,-readCount")
                                    AppContextHolder.putBoolean("operaSearched:".plus(keyword), true)
                                }
                            }
                            .addQueryKeys(
                                "objectId" + "," +
                                        Opera::avatar.name + "," +
                                        Opera::headerPic.name + "," +
                                        Opera::title.name + ("," +
                                        Opera::vTune.name) + ("," +
                                        Opera::artist.name) + ("," +
                                        Opera::genre.name) + ("," +
                                        Opera::genre2.name) + ("," +
                                        Opera::juzhong.name) + ("," +
                                        Opera::playName.name) + ("," +
                                        Opera::excerpt.name) + ("," +
                                        Opera::type.name)
                            )
                            .findObjectsWithLifecycle(viewLifecycleOwner) { result, e ->
                                applyData(result, e)
                            }
                    }
                    false -> {
                        // History comes from the local Paper cache. It is shown only on page 1;
                        // any later page applies an empty list, so load-more ends after the first
                        // call.
                        val sp = Paper.book().read("opera_history_list_cache", arrayListOf<Opera>())
                        applyData(if (sp.isNullOrEmpty() || page > 1) emptyList<Opera>() else sp, null)
                    }
                }
            "news" ->
                try {
                    // searchNews only launches a coroutine, so failures inside the query never
                    // reach this catch.
                    searchNews()
                } catch (e: IOException) {
                }
            "show" ->
                BmobQuery<HmShow>()
                    .or(mutableListOf<BmobQuery<HmShow>>().apply {
                        // Six text columns are matched by containment. Extra terms add exact
                        // organization-name branches, one per comma-separated value.
                        add(BmobQuery<HmShow>().addWhereContains("artists", keyword))
                        add(BmobQuery<HmShow>().addWhereContains("orgName", keyword))
                        add(BmobQuery<HmShow>().addWhereContains("plays", keyword))
                        add(BmobQuery<HmShow>().addWhereContains("title", keyword))
                        add(BmobQuery<HmShow>().addWhereContains("theater", keyword))
                        add(BmobQuery<HmShow>().addWhereContains("keyword", keyword))
                        if (!extra.isNullOrEmpty()) {
                            if (extra.contains(",")) extra.split(",").onEach { add(BmobQuery<HmShow>().addWhereEqualTo("orgName", it)) }
                            else add(BmobQuery<HmShow>().addWhereEqualTo("orgName", extra))
                        }
                    })
                    .setSkip((page - 1) * pageSize)
                    .setLimit(pageSize)
                    .addWhereEqualTo("isDeleted", false)
                    .order("-expireTime")
                    .findObjectsWithLifecycle(viewLifecycleOwner) { result, e ->
                        applyData(result, e)
                    }
            "video" ->
                BmobQuery<HmVideo>()
                    .addWhereEqualTo("isDeleted", false)
                    .setSkip((page - 1) * pageSize)
                    .setLimit(pageSize).apply {
                        // With fuzzy queries the title and tags are searched for the symbol-free
                        // keyword and for each extra term. Without them only an exact title match
                        // is used.
                        if (AppContextHolder.canUseFuzzyQuery()) {
                            or(mutableListOf(
                                BmobQuery<HmVideo>().addWhereContains(HmVideo::title.name, AppUtils2.removeSymbols(keyword)),
                                BmobQuery<HmVideo>().addWhereContains(HmVideo::tags.name, AppUtils2.removeSymbols(keyword))
                            ).apply {
                                if (!extra.isNullOrEmpty()) {
                                    if (extra.contains(",")) extra.split(",").onEach { keyword ->
                                        add(BmobQuery<HmVideo>().addWhereContains(HmVideo::title.name, AppUtils2.removeSymbols(keyword)))
                                        add(BmobQuery<HmVideo>().addWhereContains(HmVideo::tags.name, AppUtils2.removeSymbols(keyword)))
                                    }
                                    else { add(BmobQuery<HmVideo>().addWhereContains(HmVideo::title.name, AppUtils2.removeSymbols(extra)))
                                        add(BmobQuery<HmVideo>().addWhereContains(HmVideo::tags.name, AppUtils2.removeSymbols(extra))) }
                                }
                            })
                        } else {
                            addWhereEqualTo("title", AppUtils2.removeSymbols(keyword))
                        }
                        // 首次搜索按播放量排序，之后按默认排序
                        val key = "videoSearched:".plus(AppUtils2.removeSymbols(keyword))
                        if (AppContextHolder.prefs.getBoolean(key, false)) {
                            order("-order")
                        } else {
                            order("-playedCount")
                            AppContextHolder.putBoolean("videoSearched:".plus(AppUtils2.removeSymbols(keyword)), true)
                        }
                    }.findObjectsWithLifecycle(viewLifecycleOwner) { result, bmobException ->
                        applyData(result, bmobException)
                    }
            "mpByKeyword" -> searchFocus(true)
            "mp" -> searchFocus()
            "acc" -> when (!keyword.equals("::history")) {
                // Accompaniments are matched by title only, and only four columns are fetched.
                true -> BmobQuery<Acc>()
                    .addWhereContains("title", AppUtils2.removeSymbols(keyword))
                    .addWhereEqualTo("isDeleted", false)
                    .setSkip((page - 1) * pageSize)
                    .setLimit(pageSize)
                    .order("-order")
                    .addQueryKeys("objectId" + ("," +
                            "avatar" + ("," +
                            "title" + ("," +
                            "duration"))))
                    .findObjectsWithLifecycle(viewLifecycleOwner) { result, bmobException ->
                        applyData(result, bmobException)
                    }
                false -> {
                    // Same history pattern as operas: the cache fills page 1 only, and later pages
                    // are empty.
                    val history = Paper.book().read("history_list_acc", arrayListOf<Acc>())
                    applyData(
                        if (history.isNullOrEmpty() || page > 1) {
                            listOf()
                        } else {
                            history
                        }, null
                    )
                }
            }
            "nlg" ->
                BmobQuery<Knowledge>()
                    .addWhereEqualTo("isDeleted", false)
                    .or(
                        mutableListOf<BmobQuery<Knowledge>>().apply {
                            add(BmobQuery<Knowledge>().addWhereContains(Knowledge::tags.name, keyword))
                            add(BmobQuery<Knowledge>().addWhereContains(Knowledge::content.name, keyword))
                        }
                    )
                    .findObjectsWithLifecycle(viewLifecycleOwner) { result, bmobException ->
                        applyData(result, bmobException)
                    }
        }
    }

    /**
     * Cleans the keyword with the opera-name string resource and keeps at most 8 characters before
     * querying: a 12-character cleaned key is cut to its first 8.
     */
    private fun searchNews() {
        var keywordZZ360 = AppUtils2.cleanSearchKeyword(keyword, getString(R.string.opera_name))
        if (keywordZZ360.length > 8) keywordZZ360 = keywordZZ360.substring(0, 8)
        viewLifecycleOwner.lifecycleScope.launch {
            searchBmobNews(keywordZZ360)
        }
    }

    /**
     * Searches stored news by title or keyword column, skipping removed rows and keeping only flag
     * 0, newest first.
     */
    private fun searchBmobNews(key: String) {
        // Without fuzzy queries no request is made, and an empty result is applied.
        if (!AppContextHolder.canUseFuzzyQuery()) {
            applyData(emptyList(), null)
            return
        }
        BmobQuery<HmNews>()
            .or(mutableListOf(
                BmobQuery<HmNews>().addWhereContains("title", key),
                BmobQuery<HmNews>().addWhereContains("keyword", key)
            ))
            .addWhereEqualTo("isDeleted", false)
            .setSkip((page - 1) * 50)
            .setLimit(50)
            .order("-timeStamp")
            .addWhereEqualTo("flag", 0)
            .findObjectsWithLifecycle(viewLifecycleOwner) { result, bmobException ->
                applyData(result, bmobException)
            }
    }

    /**
     * The byKeyword form matches titles and orders by dramaOrder. The default form matches album
     * names, one OR branch per comma-separated keyword, newest first. Both then exclude deleted
     * rows.
     */
    private fun searchFocus(byKeyword: Boolean = false) {
        val query = if (byKeyword) {
            BmobQuery<FocusNews>()
                .addWhereContains("title", keyword)
                .order("-dramaOrder")
        } else {
            BmobQuery<FocusNews>()
                .or(mutableListOf<BmobQuery<FocusNews>>().apply {
                    if (!keyword.contains(","))
                        add(BmobQuery<FocusNews>().addWhereContains("albumName", keyword))
                    else keyword.split(",").onEach { add(BmobQuery<FocusNews>().addWhereContains("albumName", it)) }
                })
                .order("-createdAt")
        }
        query.addWhereEqualTo("isDeleted", false)
            .findObjectsWithLifecycle(viewLifecycleOwner) { result, bmobException ->
                applyData(result, bmobException)
            }
    }

    /**
     * Turns fetched news items into HmNews rows and batch-inserts those that have a URL. The save
     * result is not used and nothing is shown. An empty batch returns before any request.
     */
    fun gatherNews(list: ArrayList<*>) {
        val batch = ArrayList<BmobObject>()
        // 遇到其他类型的条目时沿用上一条新闻
        var hmNews: HmNews? = null
        list.onEach { item ->
            when (item) {
                is JDNews -> {
                    // JD items whose title contains the fixed phrase produce null, so no row is
                    // saved for them.
                    hmNews = if (item.title.contains("京剧猫")) {
                        null
                    } else {
                        HmNews().apply {
                            title = item.title
                            url = when (!item.url.isNullOrEmpty()) {
                                true -> {
                                    var target = item.url
                                    // Greedy capture between "&u=" and the last "&m=". For
                                    // "...&u=ENC&m=1" the URL becomes ENC after URL-decoding.
                                    // Without a match the whole URL is decoded as it is.
                                    val regexReverse = "&u=(.*)&m="
                                    val pr = Pattern.compile(regexReverse)
                                    val matcher = pr.matcher(target)
                                    if (matcher.find()) {
                                        println(matcher.group(0))
                                        if (matcher.groupCount() > 0) matcher.group(1)?.let { target = it }
                                    } else println("NOT FIND MATCHER")
                                    URLDecoder.decode(target, "UTF-8")
                                }
                                // With no url, the webUrl is used instead; webUrl itself falls
                                // back to url below.
                                false -> item.webUrl
                            }
                            image = item.pic
                            time = item.time
                            webUrl = if (!item.webUrl.isNullOrEmpty()) item.webUrl else item.url
                            // Title keys are at most 8 characters, the same rule used in
                            // convertQihuResult.
                            titleKey = TitleKeyUtils.makeKey(item.title).let { if (it.length > 8) it.substring(0, 8) else it }
                            // A missing time string stores the current clock as the timestamp.
                            timeStamp = when (!item.time.isNullOrEmpty()) {
                                true -> AppUtils3.toTimeStamp("${item.time}")
                                false -> System.currentTimeMillis()
                            }
                        }
                    }
                }
                is News360ResponseResult -> hmNews = convertQihuResult(item)
            }
            // Every saved row is tagged with the current search keyword.
            hmNews?.keyword = keyword
            val news = hmNews
            if (news != null && !news.url.isNullOrEmpty()) batch.add(news)
        }

        if (batch.isEmpty()) return
        BmobBatch().insertBatch(batch).doBatch(object : QueryListListener<BatchResult>() {
            override fun done(results: List<BatchResult>?, e: BmobException?) {
            }
        })
    }

    /**
     * Maps a News360ResponseResult to an HmNews row.
     */
    private fun convertQihuResult(result: News360ResponseResult): HmNews {
        return HmNews().apply {
            title = result.title
            url = result.url
            // Keeps only the first entry of a '|' separated image list: "a|b" gives "a".
            image = if (result.imgUrl.split("|").isNotEmpty()) {
                result.imgUrl.split("|")[0]
            } else {
                result.imgUrl
            }

            // 10位时间戳为秒，需转换为毫秒
            time = (result.pubTime.toLong().let {
                when (it.toString().count() == 10) {
                    true -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(it * 1000L)
                    false -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(it)
                }
            })
            webUrl = result.url
            rawUrl = result.rawUrl
            titleKey = TitleKeyUtils.makeKey(result.title).let { if (it.length > 8) it.substring(0, 8) else it }
            // Sort timestamp comes from the separate date field and falls back to the current time
            // when that field is empty.
            timeStamp = when (!result.date.isNullOrEmpty()) {
                true -> AppUtils3.toTimeStamp("${result.date}")
                false -> System.currentTimeMillis()
            }
        }
    }

    /**
     * Copies title, url, image and time into a JDNews; other HmNews fields are not carried over.
     */
    fun convertHmNewsToJdNews(hmNews: HmNews): JDNews {
        return JDNews().apply {
            title = hmNews.title
            url = hmNews.url
            pic = hmNews.image
            time = hmNews.time
        }
    }

    /**
     * Restarts from page 1 so applyData clears the list before adding the fresh rows.
     */
    fun resetAndRefresh() {
        page = 1
        refreshRes()
    }

    /**
     * Only video, mp and pic rows have long-press actions. The safe cast passes null when the row
     * is of another type.
     */
    fun onItemLongPress(position: Int) {
        when (type ?: return) {
            "video" -> activity?.let { host -> AppContextHolder.showItemActions(host, list[position] as? HmVideo) }
            "mp" -> activity?.let { host -> AppContextHolder.showItemActions(host, list[position] as? FocusNews) }
            "pic" -> activity?.let { host -> AppContextHolder.showItemActions(host, list[position] as? HmPic) }
            else -> {}
        }
    }

    /**
     * Opens the detail screen for the tapped row's type; a row of any other type does nothing.
     */
    fun openItem(view: View, position: Int) {
        when (val it = list[position]) {
            is Opera -> OperaActivity.open(mContext, it.objectId, it.avatar, view.findViewById(R.id.iv_opera))
            is HmPic -> PicPager2Activity.openPics(mContext, list, position, true)
            is HmVideo -> activity?.let { host -> AppContextHolder.startVideo(host, list[position] as? HmVideo, view) }
            is Acc -> AccActivity.openAcc(mContext, it.objectId, it.avatar, view.findViewById(R.id.iv_acc))
            is HmNews -> {
                // Link preference is webUrl, then url, then a fixed fallback address, so openWeb
                // always gets a non-empty target.
                var target = it.webUrl
                if (target.isNullOrEmpty()) {
                    target = it.url
                    if (target.isNullOrEmpty()) target = "http://www.opera-portal.example"
                }
                mContext.openWeb(target, it.title, it.image, "")
            }
            is FocusNews -> mContext.openWeb(it.url, it.title, it.imageUrl, "")
            is JDNews -> WebActivity.open(mContext, it.url, it.title, it.pic, it.title)
            is Artist -> ArtistActivity.openArtist(mContext, it)
            is HmShow -> ShowActivity.openShow(mContext, it.objectId, null)
            is Knowledge -> activity?.let { host -> NlgListActivity.openTextPageActivity(host, it.objectId) }
        }
    }

    /**
     * Advances the page before querying, so the new rows are appended rather than replacing the
     * list.
     */
    fun loadNextPage() {
        page++
        refreshRes()
    }

    companion object {
        /**
         * The literal argument keys equal the KEY_WORD, KEY_WORD_TYPE, RES_TYPE and EXTRA
         * constants read back in onCreate.
         */
        @JvmStatic
        fun newInstance(keyword:String,keywordType:String,type: String?,extra:String) = ResFragment().apply { arguments = Bundle().apply { putString("keyword", keyword); putString("keyword_type", keywordType); putString("resType", type); putString("extra", extra) } }

        const val KEY_WORD = "keyword"
        const val KEY_WORD_TYPE = "keyword_type"
        const val RES_TYPE = "resType"
        const val EXTRA = "extra"
    }


}
