/*
 * Shows one performance record from Bmob, looked up by the object id in the "id" extra. onCreate
 * binds the views and starts an asynchronous fetch. ShowInfoListener stores the result in `show`
 * and calls populateViews, which fills the page and starts further queries for the matching
 * organization, artists and drama; each of these updates its own views when it answers. Clicks go
 * to ShowActionListener with a numeric code. editMode decides whether editViews are shown each
 * time populateViews runs. populateViews reads `show` directly, so it may only run after `show`
 * has been assigned.
 */
package com.telnovan.huangmei.mvvm.show

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener
import com.couplower.kun.R
import com.telnovan.huangmei.entity.Drama
import com.telnovan.huangmei.framework.KBaseActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.artist.Artist
import com.telnovan.huangmei.mvvm.organization.Organization
import com.telnovan.huangmei.views.CollapsibleTextView
import com.telnovan.huangmei.views.RoundImageView
import com.telnovan.huangmei.views.flowlayout.TagFlowLayout
import com.telnovan.huangmei.wxapi.MinaUtil
import com.telnovan.huangmei.wxapi.isMine
import unnamed.AppUtils
import unnamed.BmobHelper.incrementCount
import unnamed.DialogActionListener
import unnamed.HeroTransitions
import unnamed.ShowActionListener
import unnamed.ShowClickHandler
import unnamed.ShowCoverListener
import unnamed.ShowLongClickListener
import unnamed.PlayTagAdapter
import unnamed.AppUtils.Companion.bindTextOrHide
import unnamed.AppUtils2.extractBookTitle
import unnamed.GlideImageLoader.loadImage
import unnamed.PageLauncher.startDramaDetail
import unnamed.AppUtils.Companion.localize as translateIfNeeded
import unnamed.AppUtils.Companion.translateOrKeep

class ShowActivity : KBaseActivity() {

    lateinit var tvDesc: CollapsibleTextView
    lateinit var tflPlay: TagFlowLayout
    lateinit var llShowTime: LinearLayout
    lateinit var tvShowTitle: TextView
    lateinit var ivShow: ImageView
    lateinit var llTheater: LinearLayout
    lateinit var tvInfoTitle: TextView
    lateinit var rvShowArtist: RecyclerView
    lateinit var artistAdapter: SimpleBrvahAdapter
    lateinit var tvPlayTitle: TextView
    lateinit var tvAvatarTitle: TextView
    /**
     * Stays empty until onCreate copies the "id" extra into it; fetching the show again after an
     * edit reuses it.
     */
    var showId: String = ""
    /**
     * Assigned by ShowInfoListener only after the fetch answers. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why onOptionsItemSelected checks
     * isInitialized.
     */
    lateinit var show: HmShow
    lateinit var riv: RoundImageView
    lateinit var btnTicket: Button
    lateinit var btnLink: Button
    lateinit var btnLivePic: Button
    lateinit var llOrg: LinearLayout
    lateinit var llOrgBig: LinearLayout
    lateinit var ivOrgBg: ImageView
    lateinit var tvOrgNameBig: TextView
    /**
     * Rebuilt on every populateViews pass. The artist query changes these same objects in place
     * and re-sorts this list, so the adapter shows the result only after notifyDataSetChanged.
     */
    var artists: ArrayList<Artist> = arrayListOf()
    /**
     * Read only inside populateViews. Changing it has no visible effect until populateViews runs
     * again.
     */
    var editMode: Boolean = false
    /**
     * Filled once in onCreate, so only the edit button and the six edit fields follow editMode.
     */
    val editViews: ArrayList<View> = arrayListOf()
    lateinit var btnEdit: Button
    lateinit var etTitle: EditText
    lateinit var etOrg: EditText
    lateinit var etTheater: EditText
    lateinit var etPlay: EditText
    lateinit var etArtist: EditText
    lateinit var etInfo: EditText
    lateinit var llEc: LinearLayout
    lateinit var tvInfoDrama: TextView
    /**
     * Each view is looked up the first time the drama query uses it, which is after setContentView
     * has run.
     */
    val dramaCardView: CardView by lazy {
        this.findViewById<CardView>(R.id.card_view)
    }
    val dramaImageView: ImageView by lazy {
        this.findViewById<ImageView>(R.id.iv_drama_cover)
    }
    val dramaTitleView: TextView by lazy {
        this.findViewById<TextView>(R.id.tv_drama_title)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window.statusBarColor = ContextCompat.getColor(this.mContext, R.color.colorPrimaryDark)
        setContentView(R.layout.activity_show)
        setupToolbarPadding()

        btnEdit = findViewById(R.id.btn_edit)
        btnLink = findViewById(R.id.btn_link)
        btnLivePic = findViewById(R.id.btn_live_pic)
        btnTicket = findViewById(R.id.btn_ticket)
        etArtist = findViewById(R.id.et_artist)
        etInfo = findViewById(R.id.et_info)
        etOrg = findViewById(R.id.et_org)
        etPlay = findViewById(R.id.et_play)
        etTheater = findViewById(R.id.et_theater)
        etTitle = findViewById(R.id.et_title)
        ivShow = findViewById(R.id.iv_show)
        
        HeroTransitions.applyHeroTransition(this, ivShow)
        
        ivOrgBg = findViewById(R.id.iv_org_bg)
        llEc = findViewById(R.id.ll_ec)
        llOrg = findViewById(R.id.ll_org)
        llOrgBig = findViewById(R.id.ll_org_big)
        llShowTime = findViewById(R.id.ll_show_time)
        llTheater = findViewById(R.id.ll_theater)
        rvShowArtist = findViewById(R.id.rv_show_artist)
        tflPlay = findViewById(R.id.tfl_play)
        tvAvatarTitle = findViewById(R.id.tv_avatar_title)
        tvDesc = findViewById(R.id.tv_desc)
        tvInfoTitle = findViewById(R.id.tv_info_title)
        tvOrgNameBig = findViewById(R.id.tv_org_name_big)
        tvPlayTitle = findViewById(R.id.tv_play_title)
        tvShowTitle = findViewById(R.id.tv_show_title)
        riv = findViewById(R.id.riv)
        tvInfoDrama = findViewById(R.id.tv_info_title_drama)

        // Without an id the activity logs and finishes. The return keeps any query from running
        // with an empty showId.
        intent.getStringExtra("id")?.let { id ->
            showId = id
        } ?: run {
            Log.e("ShowActivity", "no show id")
            this.finish()
            return
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        title = getString(R.string.show_info)
        showLoading()
        // The fetch is asynchronous. The loading indicator shown just above is hidden by
        // ShowInfoListener whether the fetch succeeds or fails.
        BmobQuery<HmShow>().getObject(showId, ShowInfoListener(this))
        // Codes 0 and 2 are wired here. Codes 1, 3, 4 and 5 are wired in populateViews, once the
        // show data is known.
        llEc.setOnClickListener(ShowActionListener(this, 0))
        tvShowTitle.setOnLongClickListener(ShowLongClickListener(5, this))
        editViews.add(btnEdit)
        editViews.add(etTitle)
        editViews.add(etOrg)
        editViews.add(etTheater)
        editViews.add(etPlay)
        editViews.add(etArtist)
        editViews.add(etInfo)
        btnEdit.setOnClickListener(ShowActionListener(this, 2))
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only when isMine returns true. Returning true in either case still
        // allows the options menu.
        if (isMine(ctx)) {
            menuInflater.inflate(R.menu.menu_show_detail, menu)
        }
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item, the home/up arrow included, finishes the activity. super is called for
        // every item.
        if (item.itemId == R.id.action_wechat) {
             if (::show.isInitialized) MinaUtil.shareShow(
                     ctx,
                     null,
                 show
             )
        } else {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun populateViews() {
        // Runs on every populateViews pass, so fetching the show again after an edit calls it
        // again.
        show.incrementCount()
        tvShowTitle.text = translateIfNeeded(show.title)
        bindTextOrHide(llOrg, translateIfNeeded(show.orgName))
        // Organizations are matched with an OR of two contains queries, on name and on name2,
        // using translateOrKeep of orgName. Only the first hit is used. When there is no hit or an
        // error, llOrgBig keeps its layout visibility.
        if (!show.orgName.isEmpty()) {
            val q1: BmobQuery<Organization> = BmobQuery()
            val qList: ArrayList<BmobQuery<Organization>> = arrayListOf(
                BmobQuery<Organization>().addWhereContains("name", translateOrKeep(show.orgName)),
                BmobQuery<Organization>().addWhereContains("name2", translateOrKeep(show.orgName))
            )
            q1.or(qList)
            q1.findObjects(object : FindListener<Organization>() {
                override fun done(organizations: MutableList<Organization>?, e: BmobException?) {
                    if (e == null && organizations != null && !organizations.isEmpty()) {
                        val org = organizations[0]
                        llOrgBig.visibility = VISIBLE
                        llOrgBig.setOnClickListener {
                            openOrg(org.name)
                        }
                        loadImage(ivOrgBg, org.cover)
                        tvOrgNameBig.text = translateIfNeeded(org.name)
                        loadImage(riv, org.logoImg)
                    }
                }
            })
        }
        // For example, city "Anqing" and theater "Grand Hall" give "[Anqing]Grand Hall". An empty
        // city gives only the translated theater.
        bindTextOrHide(llTheater, (if (show.city.isEmpty()) "" else "[" + translateIfNeeded(show.city) + "]") + translateIfNeeded(show.theater))
        bindTextOrHide(llShowTime, show.time)
        // The empty check comes first because splitting an empty string would give one blank
        // artist.
        val noArtists = show.artists.isEmpty()
        if (noArtists) {
            rvShowArtist.visibility = GONE
            tvAvatarTitle.visibility = GONE
        } else {
            rvShowArtist.visibility = VISIBLE
            tvAvatarTitle.visibility = VISIBLE
            // Splitting "A,B" gives two Artist objects named "A" and "B". Pieces are not trimmed.
            artists = show.artists.split(",").size.let { sz ->
                val res = ArrayList<Artist>(sz)
                show.artists.split(",").forEach { name ->
                    res.add(Artist(name))
                }
                res
            }
            artistAdapter = SimpleBrvahAdapter(R.layout.layout_artist_b, artists)
            // The artists are laid out in a grid of two columns.
            rvShowArtist.layoutManager = GridLayoutManager(ctx, 2)
            rvShowArtist.adapter = artistAdapter
            artistAdapter.setOnItemClickListener(ShowClickHandler(this))
            // Asks Bmob for every artist whose name is one of the translateOrKeep forms of the
            // listed names.
            BmobQuery<Artist>().addWhereContainedIn("name", ArrayList<String>(artists.size).let { res ->
                artists.forEach { artist ->
                    res.add(translateOrKeep(artist.name))
                }
                res
            }).findObjects(object : FindListener<Artist>() {
                override fun done(artistList: MutableList<Artist>?, e: BmobException?) {
                    // If the list is null or the query fails, the artists keep their comma order
                    // and are not re-sorted.
                    if (artistList == null || e != null) return
                    for (artist in artists) {
                        // Both sides go through translateOrKeep, so a name stored in either form
                        // can match.
                        val match = artistList.find { translateOrKeep(it.name) == translateOrKeep(artist.name) }
                        match?.let {
                            artist.banner = match.banner
                            artist.order = match.order
                            // Ranking: a matched artist takes the server's order and loses 10000
                            // if its banner is null, empty or the same as the show cover; an
                            // unmatched artist gets -20000. For example, order 5 with its own
                            // banner, order 8 with no banner (becomes -9992) and one unmatched
                            // artist sort descending as 5, -9992, -20000.
                            if (match.banner == null
                                    || match.banner.isEmpty()
                                    || match.banner == show.avatar) {
                                artist.order -= 10000
                            }
                            // Only matched artists have their display name translated; unmatched
                            // ones keep the raw name.
                            artist.name = translateIfNeeded(artist.name)
                        } ?: run {
                            artist.order = -20000
                        }
                    }
                    artists.sortWith(compareByDescending { it.order })
                    artistAdapter.notifyDataSetChanged()
                }
            })
        }
        // When plays is empty it is derived from the translated title and written back to
        // show.plays. The tags, etPlay and the drama lookup below all see this derived value.
        if (show.plays.isEmpty()) {
            show.plays =
                extractBookTitle(translateIfNeeded(show.title))
        }
        if (show.plays.isEmpty()) {
            tflPlay.visibility = GONE
            tvPlayTitle.visibility = GONE
        } else {
            tflPlay.visibility = VISIBLE
            tvPlayTitle.visibility = VISIBLE
            // Each comma-separated piece becomes one tag.
            val splays = show.plays.split(",")
            val adapter = PlayTagAdapter(this, splays)
            tflPlay.adapter = adapter
            tflPlay.setOnTagClickListener(
                ShowClickHandler(
                    this
                )
            )
        }

        val haveLink = !show.link.isEmpty()
        if (haveLink) {
            btnLink.visibility = VISIBLE
            btnLink.setOnClickListener(ShowActionListener(this, 3))
        } else {
            btnLink.visibility = GONE
        }

        // The ticket button is hidden when ticketInfo is empty or exactly equals the literal 免费.
        // The comparison is exact, so surrounding text still shows the button.
        val haveTicket: Boolean = !show.ticketInfo.isEmpty() && !show.ticketInfo.equals("免费")
        if (haveTicket) {
            btnTicket.visibility = VISIBLE
            btnTicket.setOnClickListener(
                ShowActionListener(
                    this,
                    4
                )
            )
        } else {
            btnTicket.visibility = GONE
        }
        // This check runs after the one above, so isRestricted hides the button even when ticket
        // info exists.
        if (AppUtils.isRestricted(this)) {
            btnTicket.visibility = GONE
        }

        val haveLiveCover = !show.liveCover.isEmpty()
        if (haveLiveCover) {
            btnLivePic.visibility = VISIBLE
            btnLivePic.setOnClickListener(ShowActionListener(this, 5))
        } else {
            btnLivePic.visibility = GONE
        }

        ivShow.setOnClickListener(ShowActionListener(this, 1))
        try {
            loadImage(ivShow, show.avatar, 0, ShowCoverListener(this))
        } catch (ex: Exception) {
            // a failed cover load leaves the page usable
        }
        val hasInfo = !show.info.isEmpty()
        if (hasInfo) {
            tvDesc.visibility = VISIBLE
            tvInfoTitle.visibility = VISIBLE
            // This is set on CollapsibleTextView itself, not on tvDesc.
            CollapsibleTextView.maxLineCount = 4
            // The two-character sequence backslash-n stored in info becomes a real newline before
            // translation. Four spaces are added in front as an indent.
            tvDesc.descView.setText("    " + translateIfNeeded(show.info.replace("\\n", "\n")), TextView.BufferType.NORMAL)
            // The text is replaced while the view may already be laid out, so the state and the
            // layoutHandled flag are set again and a new layout pass is requested.
            tvDesc.state = 2
            tvDesc.layoutHandled = false
            tvDesc.requestLayout()
        } else {
            tvDesc.visibility = GONE
            tvInfoTitle.visibility = GONE
        }

        // Visibility follows editMode only at this point; it is set again on the next
        // populateViews pass.
        for (v in editViews) {
            v.visibility = if (editMode) VISIBLE else GONE
        }
        // The edit fields get the raw stored values, not the translated text shown above.
        etTitle.setText(show.title)
        etTheater.setText(show.theater)
        etOrg.setText(show.orgName)
        etArtist.setText(
            show.artists.split(",")
                .filter { name -> name != " "}
                .joinToString("1")
        )
        etInfo.setText(show.info)
        etPlay.setText(
            show.plays.split(",")
                .filter { name -> name != " "}
                .joinToString("1")
        )

        // The drama lookup runs only when plays contains no ",", and it matches the whole plays
        // value against a Drama name.
        if (!show.plays.contains(",")) {
            BmobQuery<Drama>()
                .addWhereEqualTo("name", show.plays)
                .findObjects(object : FindListener<Drama?>() {
                    override fun done(`object`: List<Drama?>?, e: BmobException?) {
                        // An error, a null list or an empty result hides the drama card.
                        if (e != null || `object` == null || `object`.isEmpty()) {
                            dramaCardView.visibility = View.GONE
                            return
                        }
                        val targetDrama = `object`[0]
                        // A null first element returns without changing the card's visibility.
                        if (targetDrama == null) {
                            return
                        }
                        dramaTitleView.text =
                            "《" + translateIfNeeded(targetDrama.name) + "》"
                        val cover = targetDrama.image
                        if (cover != null) {
                            loadImage(dramaImageView, cover)
                        }
                        dramaCardView.setOnClickListener {
                            startDramaDetail(ctx, targetDrama.name.toString(), null, null, 12)
                        }
                        // On a match, the card takes the place of the play tag row, and the drama
                        // info title becomes a tap target.
                        dramaCardView.visibility = View.VISIBLE
                        tflPlay.visibility = View.GONE
                        tvInfoDrama.setVisibility(View.VISIBLE)
                        tvInfoDrama.setOnClickListener {
                            // A new dialog is inflated on every tap. The drama's desc is loaded
                            // into the WebView as HTML, and a null desc leaves the WebView blank.
                            // The title and the close button use fixed Chinese labels.
                            val dialogView = layoutInflater.inflate(R.layout.dialog_drama_info, null)
                            val webView = dialogView.findViewById<WebView>(R.id.webview)
                            val desc = targetDrama.desc
                            if (desc != null) {
                                webView.loadData(desc, "text/html; charset=utf-8", "UTF-8")
                            }
                            val builder = AlertDialog.Builder(this@ShowActivity)
                            builder.setTitle("剧情简介")
                            builder.setView(dialogView)
                            builder.setNegativeButton("关闭", DialogActionListener(12))
                            builder.create().show()
                        }
                    }
                })

        }
    }

    companion object {
        @JvmStatic
        fun openShow(context: Context, objectId: String?, sharedView: View?) {
            // The id goes under "id", the key onCreate reads. A null objectId makes onCreate log
            // and finish.
            context.startActivity(Intent(context, ShowActivity::class.java).putExtra("id", objectId))
        }
    }
}
