/*
 * Lists face patterns from a Bmob backend in a three-column grid, filtered by an optional text
 * query and one selected tag, with pull-to-refresh and page-by-page load-more. Every trigger
 * (first open, tag click, search, refresh, load-more) sets page and calls fetchFacePatterns, which
 * builds a single query from query, selectedTag and page and then replaces or extends patterns,
 * the list the adapter displays. fetchSeq tags each request so only the newest response touches
 * the list, and that callback clears the loading overlay, the refresh spinner and the load-more
 * state. The menu offers help text, a mini program share, and otherwise closes the screen.
 */
package com.telnovan.huangmei.mvvm.fp

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.bumptech.glide.Glide
import com.couplower.kun.R
import com.telnovan.huangmei.framework.KBaseActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.views.XSwipeRefreshLayout
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.isWxShareEnabled
import unnamed.AppUtils
import unnamed.ScrollHelper
import unnamed.TagAdapter
import unnamed.ToastUtils

class FacePatternListActivity : KBaseActivity() {
    lateinit var llTop: LinearLayout
    lateinit var etSearch: EditText
    lateinit var rv: RecyclerView
    lateinit var refresh: XSwipeRefreshLayout
    var isLoading = false
    /**
     * Incremented per request; a response whose captured number no longer matches is dropped.
     */
    private var fetchSeq = 0
    lateinit var adapter: SimpleBrvahAdapter
    /**
     * Lazy so the lookup happens on first use, after setContentView has inflated the layout.
     */
    val loadingView = lazy { findViewById<LinearLayout>(R.id.ll_loading) }
    val loadingGifView = lazy { findViewById<ImageView>(R.id.iv_loading) }
    /**
     * Shared by reference with the adapter and read by the item click handler, so positions in the
     * grid index straight into it.
     */
    val patterns = ArrayList<FacePattern>()
    var page = 1
    val perPage = 30
    var query: String = ""
    /**
     * Only a query equal to a whole key switches to a colorType match; a key plus other text goes
     * to the text search instead.
     */
    val colorMap = hashMapOf(
        "红" to 1,
        "黑" to 2,
        "白" to 3,
        "黄" to 4,
        "蓝" to 5,
        "绿" to 6,
        "金" to 7,
        "银" to 8,
        "彩" to 9,
    )
    /**
     * The first entry applies no tag filter and the last one selects patterns without tags.
     */
    val tagList = arrayListOf(
        "全部",
        "三国群英",
        "封神演义",
        "春秋战国",
        "神怪西游",
        "梁山好汉",
        "杨门忠烈",
        "隋唐英豪",
        "施公案",
        "楚汉争霸",
        "三侠五义",
        "其他",
    )
    var selectedTag: String = "全部"

    override fun hideLoading() {
        loadingView.value.apply {
            visibility = View.GONE
        }
    }

    /**
     * Builds one query from query, selectedTag and page and fills patterns in the callback; page
     * must already be set by the caller.
     */
    fun fetchFacePatterns() {
        isLoading = true
        val seq = ++fetchSeq
        BmobQuery<FacePattern>().apply {
            addWhereNotEqualTo("isDeleted", true)
            addWhereExists("image")
            // Sorted by level descending, then colorType ascending, so pages stay in a stable
            // order across requests.
            order("-level,colorType")
            setLimit(perPage)
            // Page 3 with 30 per page skips 60 records.
            setSkip((page - 1) * perPage)
            // 搜索内容不为空，加筛选
            if (!query.isBlank()) {
                // 用户选择了颜色类型
                if (query in colorMap) {
                    // Example: a query that is one of the colorMap keys turns into an equality
                    // test on that key's number, with no text search.
                    addWhereEqualTo("colorType", colorMap[query])
                } else {
                    // 搜tags,角色,剧名
                    or(listOf(
                        BmobQuery<FacePattern>().addWhereContains("tags", query),
                        BmobQuery<FacePattern>().addWhereContains("character", query),
                        BmobQuery<FacePattern>().addWhereContains("playName", query)))
                }
            }
            // Combined with any text query, so a search and a tag narrow the results together.
            if (selectedTag != "全部") {
                if (selectedTag == "其他") {
                    addWhereDoesNotExists("tags")
                } else {
                    addWhereContains("tags", selectedTag)
                }
            }
        }.findObjects(object : FindListener<FacePattern>() {
            override fun done(list: MutableList<FacePattern>?, e: BmobException?) {
                // A response from an older request is ignored entirely, leaving the newer
                // request's loading state alone.
                if (seq != fetchSeq) return
                isLoading = false
                // 刷新完毕，取消下拉刷新状态
                refresh.isRefreshing = false
                hideLoading()
                adapter.loadMoreComplete()
                // The list is cleared only after a successful first-page load, so a failed refresh
                // keeps the old items.
                if (page == 1 && e == null) {
                    patterns.clear()
                }
                // Rolls back the increment made by load-more, so the next attempt asks for the
                // same page again.
                if (e != null && page > 1) {
                    page--
                }
                if (list != null && list.isNotEmpty() && e == null) {
                    list.forEach {
                        if (it.thumbnail.isBlank() && !it.image.isBlank()) {
                            // Patterns without a thumbnail get one from the image URL plus a fixed
                            // resize suffix.
                            it.thumbnail = it.image + "?imageView2/0/w/300/h/300"
                        }
                    }
                    patterns.addAll(list)
                    adapter.notifyDataSetChanged()
                    // 如果这次请求到的数量没满就结束加载
                    if (list.size < perPage) {
                        adapter.loadMoreEnd(false)
                    }
                    // Returns so a full page does not fall into the end-of-list handling below.
                    return
                }
                // An empty result ends load-more; a failed one only redraws the list and leaves load-more open.
                adapter.notifyDataSetChanged()
                if (e == null) {
                    adapter.loadMoreEnd(false)
                }
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        transparentNavigationbar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_face_pattern_list)
        val tagFlowLayout: TagFlowLayout = findViewById(R.id.tagFlowLayout)
        llTop = findViewById(R.id.ll_top)
        etSearch = findViewById(R.id.et_search)
        rv = findViewById(R.id.rv)
        refresh = findViewById(R.id.refresh)
        tagFlowLayout.maxSelectCount = 1
        tagFlowLayout.adapter = object : TagAdapter(tagList) {
            // Highlights the tag whose text equals selectedTag, which is why search resets it and
            // calls onChanged.
            override fun isSelected(position: Int, obj: Any?) = obj == selectedTag

            override fun getView(parent: TagFlowLayout, obj: Any?): TextView =
                (layoutInflater.inflate(R.layout.layout_search_keyword, parent, false) as TextView).apply {
                    text = obj as String
                    setBackgroundResource(R.drawable.bg_fp_tag)
                }
        }
        // A tag click keeps the current text query and restarts from page 1.
        tagFlowLayout.setOnTagClickListener { _, position ->
            selectedTag = tagList[position]
            page = 1
            showLoading()
            fetchFacePatterns()
        }
        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)
        setSupportActionBar(findViewById(R.id.toolbar))
        (getSupportActionBar())?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.facepattern_all)
        setupToolbarPadding()
        // The adapter gets the patterns list itself, so later changes to that list show up after
        // notifyDataSetChanged.
        adapter = SimpleBrvahAdapter(R.layout.item_facepattern_horizontal, patterns)
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.adapter = adapter
        adapter.openLoadAnimation(SlideInBottomAnimation())
        refresh.setColorSchemeColors(
            ContextCompat.getColor(refresh.context, R.color.logo_green),
            ContextCompat.getColor(refresh.context, R.color.logo_purple),
            ContextCompat.getColor(refresh.context, R.color.logo_blue),
            ContextCompat.getColor(refresh.context, R.color.logo_red),
            ContextCompat.getColor(refresh.context, R.color.logo_yellow))
        refresh.setProgressOffset(300, 500)
        // 从第一页开始
        refresh.setOnRefreshListener {
            // Restarting at page 1 makes a successful response replace the list instead of
            // extending it.
            page = 1
            fetchFacePatterns()
        }
        adapter.setOnLoadMoreListener(
            {
                // Incremented before the fetch; a failed response decrements it again.
                page++
                fetchFacePatterns()
            }, rv
        )
        // Opens the detail screen with the tapped pattern passed as an extra.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(
                Intent(this, FacePatternActivity::class.java)
                    .putExtra("face_pattern", patterns[position])
            )
        }
        etSearch.hint = "请输入搜索关键词"
        ScrollHelper().attach(llTop, rv)
        showLoading()
        fetchFacePatterns()
        // Posted so llTop has been measured; the top padding keeps the first row from sitting
        // under the header.
        llTop.post { rv.setPadding(rv.paddingLeft, llTop.height, rv.paddingRight, rv.paddingBottom) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_face_pattern, menu)
        // Hides the second menu item when sharing is unavailable.
        if (!ctx.isWxShareEnabled()) {
            menu.getItem(1).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // 使用说明
            R.id.action_info -> {
                val builder = AlertDialog.Builder(mContext)
                builder.setMessage(HtmlCompat.fromHtml(getString(R.string.face_intro), HtmlCompat.FROM_HTML_MODE_LEGACY))
                builder.setPositiveButton(getString(R.string.okay)) { dialog, _ -> dialog.dismiss() }
                builder.setTitle("")
                // The message view exists only once the dialog is shown, which lets links in the
                // help text respond to taps.
                builder.show().findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
                // Returns before reaching super.
                return false
            }
            // 小程序分享
            R.id.action_mina -> {
                ToastUtils.showToast(ctx, "正在生成分享信息，请稍候...")
                // After starting the share this branch falls through to super.
                MinaUtil.shareMiniProgram(
                    ctx,
                    MinaUtil.buildSharePath(MinaUtil.ResType.FACE_PATTERN, null),
                    "http://images.example/1602648388.jpg"
                )
            }
            else -> {
                // Every other item, including the up arrow, closes the screen.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * An empty search box only shows a toast; the previous query stays active, so clearing the
     * text does not clear the filter.
     */
    fun searchFp(view: View) {
        if (AppUtils.getTrimmedText(etSearch).length == 0) {
            ToastUtils.showToast(ctx, "请输入搜索内容")
            etSearch.requestFocus()
            return
        }
        selectedTag = "全部"
        // A search always resets the tag filter to the first entry.
        selectedTag = tagList[0]
        // Redraws the tags so the highlight moves to the reset selection.
        findViewById<TagFlowLayout>(R.id.tagFlowLayout).onChanged()
        query = AppUtils.getTrimmedText(etSearch)
        page = 1
        showLoading()
        // Posted so the scroll runs after the pending layout pass.
        rv.post {
            // 回到顶部
            rv.scrollToPosition(0)
        }
        fetchFacePatterns()
    }

    /**
     * Shows the overlay and loads the animated image into it again on each call.
     */
    override fun showLoading() {
        loadingView.value.apply {
            visibility = View.VISIBLE
        }
        loadingGifView.value.let {
            Glide.with(it).load("http://images.example/1764385483.gif").into(it)
        }
    }

    companion object {
        const val FLAG_DEFAULT = 0
    }
}
