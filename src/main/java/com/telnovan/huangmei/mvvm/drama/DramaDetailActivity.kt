/*
 * Shows one drama's detail screen: its name, a category or age-type label, the creation type, a
 * banner, a description dialog and four resource tabs searched by the drama's name. onCreate binds
 * a Drama passed in the intent at once, and fetches a fuller record by name through
 * DramaRepository when that copy has no description; without a passed Drama it fetches by name and
 * binds only when a result arrives. bindDramaViews and setupViewPager can run more than once, so
 * bannerUrl and pagerAdapter keep the banner from reloading and the tabs from being built twice.
 * Every read of drama comes after it is assigned, and the share click checks isInitialized because
 * it can be tapped before a fetch finishes.
 */
package com.telnovan.huangmei.mvvm.drama

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.couplower.kun.R
import com.google.android.material.tabs.TabLayout
import com.telnovan.huangmei.entity.Drama
import com.telnovan.huangmei.mvvm.search.ResFragment
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.isWxShareEnabled
import kotlinx.coroutines.launch
import unnamed.AppFlavor
import unnamed.AppUtils
import com.telnovan.huangmei.framework.KBaseActivity
import unnamed.DramaRepository
import unnamed.TabInfo
import unnamed.TabPagerAdapter

class DramaDetailActivity : KBaseActivity() {

    /**
     * Stays unassigned when the intent carries no Drama and the fetch has not returned, returned
     * null or was never started for lack of a name.
     */
    lateinit var drama: Drama
    /**
     * URL currently shown in the banner, set either by the Glide preload in onCreate or by
     * bindDramaViews.
     */
    var bannerUrl: String? = null
    val stateHolder = DramaRepository()

    var tabList: List<TabInfo> = emptyList()
    var pageList: List<Fragment> = emptyList()
    var pagerAdapter: TabPagerAdapter? = null

    /**
     * Overwrites every bound view from the current drama, so a second call after a fetch replaces
     * the values the passed Drama showed.
     */
    fun bindDramaViews() {
        val name = AppUtils.translateOrKeep(drama.name.orEmpty())
        findViewById<TextView>(R.id.tv_drama_name).text = "《$name》"
        findViewById<TextView>(R.id.tv_drama_name_2).text = "《$name》"
        // The label depends on which AppFlavor value equals "kun": HMM picks by category, JING by
        // ageType, and any other case leaves the label empty.
        val special = if (
            "kun" == AppFlavor.HMM.value
        ) {
            // Only categories 1 and 2 get a label; any other value, including null, clears the
            // text.
            when (drama.category) {
                1 -> "【三十六本大戏之一】"
                2 -> "【七十二本小戏之一】"
                else -> ""
            }
        } else if (
            "kun" == AppFlavor.JING.value
        ) {
            // An unknown or null ageType gives an empty label.
            when (drama.ageType) {
                "modern" -> "现代戏"
                "smallTheater" -> "小剧场戏剧"
                "tradition" -> "传统戏"
                else -> ""
            }
        } else {
            ""
        }
        findViewById<TextView>(R.id.tv_special).text = special
        findViewById<TextView>(R.id.tv_type).text = drama.createType
        val image = drama.image ?: ""
        // A blank image keeps whatever banner is already shown; the banner is the last step, so
        // returning early skips nothing else.
        if (image.isBlank()) return
        // Example: onCreate preloaded URL X and set bannerUrl to X; a fetched drama with image X
        // returns here without reloading.
        if (image == bannerUrl) return
        // 只有不为空且不同才能改变
        bannerUrl = image
        AppUtils.loadImage(findViewById<ImageView>(R.id.iv_banner), image, false)
    }

    fun setupViewPager() {
        // The tabs search by name, so a missing name defers them; a later call after a fetch can
        // still build them.
        if (drama.name.isNullOrBlank()) return
        // Makes repeat calls no-ops once the adapter exists.
        if (pagerAdapter != null) return
        val viewpager = findViewById<ViewPager>(R.id.view_pager)
        val tabLayout = findViewById<TabLayout>(R.id.tabs)
        // mapOf keeps insertion order, so tab title i and page type i come from the same entry.
        mapOf(
            getString(R.string.image) to "pic",
            getString(R.string.appreciation) to "mpByKeyword",
            getString(R.string.opera) to "opera",
            getString(R.string.show) to "show",
        ).also { tabs ->
            tabList = tabs.keys.map {
                TabInfo(
                    title = it
                )
            }
            pageList = tabs.values.map {
                ResFragment.newInstance(
                    keyword = drama.name!!,
                    keywordType = "",
                    type = it,
                    extra = ""
                )
            }
        }
        // Created only after tabList and pageList are filled.
        pagerAdapter = TabPagerAdapter(
            this,
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        viewpager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewpager)
        // With four pages this is minOf(3, 1) = 1, keeping one neighbour page alive on each side.
        viewpager.offscreenPageLimit = minOf(pageList.size - 1, 1)
    }

    fun showDescDialog() {
        val dialog = layoutInflater.inflate(R.layout.dialog_drama_info, null).also {
            val webView = it.findViewById<WebView>(R.id.webview)
            // A null description leaves the WebView blank in the dialog.
            drama.desc?.let { desc ->
                webView.loadData(desc, "text/html; charset=utf-8", "UTF-8")
            }
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle("剧情简介")
        builder.setView(dialog)
        builder.setPositiveButton("关闭") { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drama_detail)
        setSupportActionBar(findViewById(R.id.toolbar))
        (getSupportActionBar())?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
        setupToolbarPadding()
        transparentStatusBarFullScreen()
        title = ""
        val ivBanner = findViewById<ImageView>(R.id.iv_banner)
        // A blank dramaId falls back to the name extra; if both are blank the id is null and no
        // banner is preloaded.
        val dramaId = intent.getStringExtra("dramaId")?.takeUnless { it.isBlank() }
            ?: intent.getStringExtra("name")?.takeUnless { it.isBlank() }
        var dramaImage = intent.getStringExtra("dramaImage").orEmpty()
        val dramaExtra = intent.getSerializableExtra("drama") as? Drama
        if (dramaImage.isBlank()) {
            dramaImage = dramaExtra?.image.orEmpty()
        }
        // Preloading shows the banner before any fetch, and recording bannerUrl keeps
        // bindDramaViews from loading it again.
        if (dramaId != null && !dramaId.isBlank() && !dramaImage.isBlank()) {
            bannerUrl = dramaImage
            Glide.with(this)
                .load(dramaImage)
                .centerCrop()
                .into(ivBanner)
        }
        if (dramaExtra != null) {
            drama = dramaExtra
            this.bindDramaViews()
            findViewById<TextView>(R.id.tv_drama_info).setOnClickListener { showDescDialog() }
            setupViewPager()
            // 为null或为空则去加载剧本并绑定
            if (drama.desc.isNullOrEmpty()) {
                // 检验参数合理性
                val name = drama.name ?: intent.getStringExtra("name").orEmpty()
                if (!name.isBlank()) {
                    // 加载剧本并绑定
                    lifecycleScope.launch {
                        // A null result keeps the passed Drama on screen; the tabs are not rebuilt
                        // because setupViewPager already ran.
                        stateHolder.fetchDrama(
                            name = name
                        )?.let {
                            drama = it
                            bindDramaViews()
                        }
                    }
                }
            }
        } else { // 为空，请求网络并绑定
            val name = intent.getStringExtra("name")
            // With no name the screen keeps its layout defaults and drama stays unassigned.
            if (name != null) {
                // 加载剧本并绑定
                lifecycleScope.launch {
                    stateHolder.fetchDrama(
                        name = name
                    )?.let {
                        drama = it
                        bindDramaViews()
                        findViewById<TextView>(R.id.tv_drama_info).setOnClickListener { showDescDialog() }
                        setupViewPager()
                    }
                }
            }
        }
        // 手机支持微信分享才能显示
        findViewById<ImageView?>(R.id.iv_share)?.let { share ->
            if (this.isWxShareEnabled()) {
                share.visibility = View.VISIBLE
            } else {
                share.visibility = View.GONE
                // Skips attaching the click listener while the icon is hidden.
                return@let
            }
            share.setOnClickListener {
                // Guards taps made before drama is assigned.
                if (!::drama.isInitialized) return@setOnClickListener
                MinaUtil.shareMiniProgram(
                    this,
                    MinaUtil.buildSharePath(MinaUtil.ResType.DRAMA, drama.name),
                    drama.image.orEmpty()
                )
            }
        }
    }

    override fun onDestroy() {
        // Detaches the adapter from the ViewPager before the lists it was built from are dropped.
        findViewById<ViewPager?>(R.id.view_pager)?.adapter = null
        tabList = emptyList()
        pageList = emptyList()
        pagerAdapter = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> { onBackPressed(); return true; }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val FLAG_DEFAULT = 0
    }
}
