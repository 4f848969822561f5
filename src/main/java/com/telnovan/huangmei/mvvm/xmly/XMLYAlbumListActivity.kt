/*
 * Shows a refreshable list of albums and lets the user search them from a toolbar dialog. onCreate
 * reads the keyword from the intent, binds the adapter to the shared albums list and starts the
 * first load. loadAlbums chooses a source from the "xmly_switch" preference; search uses
 * "xmly_search_switch" instead. Every network callback first calls finishAlbumLoading, then clears
 * albums, maps each source record into an Album, appends them and notifies the adapter. Tapping an
 * item opens XmlyAlbumActivity with that album and its cover view.
 */
package com.telnovan.huangmei.mvvm.xmly

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.bmob.v3.BmobQuery
import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.FindListener

import com.chad.library.adapter.base.animation.SlideInBottomAnimation
import com.couplower.kun.R
import com.telnovan.huangmei.entity.gson.HxmlyEntiry
import com.telnovan.huangmei.entity.gson.HxmlySearchEntity
import com.telnovan.huangmei.framework.KBaseActivity
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.xmly.holder.Album
import com.telnovan.huangmei.views.XSwipeRefreshLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ApiClient2
import unnamed.AppContextHolder
import unnamed.AppUtils
import unnamed.DialogClickListener2
import unnamed.ScrollHelper

class XMLYAlbumListActivity : KBaseActivity() {
    companion object {
        /**
         * Intent extra key that intoActivity writes and onCreate reads back as the search keyword.
         */
        const val KEYWORD = "keyword"
        @JvmStatic
        fun intoActivity(context: Context,
                         keyword: String = "") {
            val intent = Intent(context, XMLYAlbumListActivity::class.java)
            // With the default empty argument, the opera_name string resource is stored, so a
            // launch through here always carries the extra.
            if (keyword.isEmpty()) {
                intent.putExtra(KEYWORD, context.getString(R.string.opera_name))
            } else {
                intent.putExtra(KEYWORD, keyword)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun confirmSearchDialog(activity: XMLYAlbumListActivity, view: View, dialog: DialogInterface, which: Int) {
            // Static entry point that reaches the private doSearch from outside the class, passing
            // the dialog's view; dialog and which are not used.
            activity.doSearch(view)
        }
    }

    private lateinit var rv_xmly_albums: androidx.recyclerview.widget.RecyclerView
    lateinit var adapter: SimpleBrvahAdapter
    private lateinit var refresh: XSwipeRefreshLayout
    /**
     * Current search term, read by searchXmlyAlbums and searchXmlyAlbumsByRest and shown as the
     * title after a search. onCreate replaces this literal with the intent extra or opera_name.
     */
    var keyword: String = "戏曲"
    /**
     * The same list goes to the adapter and is indexed by the item click handler, so loaders clear
     * and refill it in place and then notify the adapter.
     */
    val albums = ArrayList<Album>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentNavigationbar()
        setContentView(R.layout.activity_xmly_album_list)

        rv_xmly_albums = findViewById(R.id.rv_xmly_albums)

        refresh = findViewById(R.id.refresh)
        refresh.setColorSchemeColors(ContextCompat.getColor(refresh.context, R.color.logo_green), ContextCompat.getColor(refresh.context, R.color.logo_purple), ContextCompat.getColor(refresh.context, R.color.logo_blue), ContextCompat.getColor(refresh.context, R.color.logo_red), ContextCompat.getColor(refresh.context, R.color.logo_yellow))
        refresh.setProgressOffset(250, 450)
        // Pull-to-refresh reruns the same preference-driven source selection as the first load.
        refresh.setOnRefreshListener { loadAlbums() }

        window.statusBarColor = ContextCompat.getColor(mContext, R.color.transparent)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle(getString(R.string.all_operas))

        // This local shadows the property, so this.keyword is needed to assign the field. The
        // title stays all_operas for the default keyword and shows any other keyword:
        // intoActivity(ctx) keeps all_operas, while intoActivity(ctx, "X") shows "X".
        val keyword = intent.getStringExtra(KEYWORD)
        if (keyword != null) {
            this.keyword = keyword
            if (!keyword.equals(getString(R.string.opera_name))) {
                setTitle(keyword)
            }
        }
        // Covers intents that lack the extra, such as ones not built by intoActivity.
        if (keyword == null) {
            val opera_name = getString(R.string.opera_name)
            this.keyword = opera_name
        }

        adapter = SimpleBrvahAdapter(R.layout.item_xmly_album_linear, albums)
        rv_xmly_albums.adapter = adapter
        rv_xmly_albums.setHasFixedSize(true)
        AppUtils.setLinearLayout(rv_xmly_albums, 1)
        rv_xmly_albums.setHasFixedSize(true)
        adapter.openLoadAnimation(SlideInBottomAnimation())
        adapter.setOnItemClickListener { _, view, position ->
            val context = mContext
            // position indexes albums directly, so it relies on albums matching what the adapter
            // shows.
            val album: Album = albums[position]
            XmlyAlbumActivity.intoActivity(context,
                    album,
                    view.findViewById(R.id.iv_album_cover))
        }
        val scrollH = ScrollHelper()
        val appBarLayout = findViewById<View>(R.id.toolbar)
        scrollH.attach(appBarLayout, rv_xmly_albums)

        // Shows the spinner for the first load; every branch of loadAlbums ends by calling
        // finishAlbumLoading, directly or from its callback.
        refresh.isRefreshing = true
        loadAlbums()
    }

    private fun doSearch(view: View) {
        // view is either the dialog layout or the EditText itself from the editor action listener;
        // View.findViewById also matches the view it is called on, so both cases find the field.
        val nicknameView = view.findViewById<EditText>(R.id.et_nickname)
        val keyword = AppUtils.getTrimmedText(nicknameView)
        // The trimmed text replaces keyword before the check, so a blank entry leaves keyword
        // empty and starts no search.
        this.keyword = keyword
        if (this.keyword.isNotEmpty()) searchByKeyword()
    }

    private fun fetchBmobHmAlbums() {
        // Asks Bmob for at most 50 HmAlbum rows from the start, with the "-" prefix ordering by
        // updateCount descending.
        val query = BmobQuery<HmAlbum>()
        query.setSkip(0)
        query.setLimit(50)
        query.order("-updateCount")
        query.findObjects(object : FindListener<HmAlbum>() {
            override fun done(objects: List<HmAlbum>?, e: BmobException?) {
                // Called before the error check so the spinner stops on failure too; on error the
                // current list is left as it was.
                finishAlbumLoading()
                if (e == null && objects != null) {
                    albums.clear()
                    val xmlyAlbums = ArrayList<Album>(objects.size)

                    for (album in objects) {
                        val xmlyAlbum = Album()
                        // albumId, playCount and trackCount are unwrapped with !!, so a row
                        // missing any of them throws NullPointerException inside the callback.
                        xmlyAlbum.id = album.albumId!!
                        xmlyAlbum.albumTitle = AppUtils.localize(album.title)
                        xmlyAlbum.playCount = album.playCount!!
                        xmlyAlbum.includeTrackCount = album.trackCount!!
                        xmlyAlbum.albumIntro = AppUtils.localize(album.anchorName)
                        xmlyAlbum.coverUrlLarge = "http://" + album.coverPath
                        xmlyAlbums.add(xmlyAlbum)
                    }
                    albums.addAll(xmlyAlbums)
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun finishAlbumLoading() {
        // Shared end step for every load path; hideLoading comes from KBaseActivity.
        refresh.isRefreshing = false
        hideLoading()
    }

    private fun getCategoriedXmlyAlbums() {
        val map = HashMap<String, String>()
        val category_id = 16
        map.put("category_id", category_id.toString())
    }

    private fun loadAlbums() {
        // An empty preference starts no request and only stops the spinner. "bmob" and "api" pick
        // a remote source. Any other value becomes the keyword itself: a value "K" sets keyword to
        // "K", runs searchXmlyAlbums and stops the spinner at once. The preference is read again
        // for each comparison.
        if (AppContextHolder.getPreference("xmly_switch").isEmpty()) {
            getCategoriedXmlyAlbums()
            finishAlbumLoading()
        } else if ("bmob" == AppContextHolder.getPreference("xmly_switch")) {
            fetchBmobHmAlbums()
        } else if ("api" == AppContextHolder.getPreference("xmly_switch")) {
            searchHxmlyApi()
        } else {
            // The title is not updated on this path, unlike searchByKeyword.
            keyword = AppContextHolder.getPreference("xmly_switch")
            searchXmlyAlbums()
            finishAlbumLoading()
        }
    }


    private fun searchByKeyword() {
        // refresh is only aliased here; the swipe layout's spinner marks the search as running.
        val dialog = refresh
        dialog.isRefreshing = true

        // Only the exact value "api" selects the REST search. Any other value, including empty,
        // takes the other branch, which stops the spinner at once.
        if (AppContextHolder.getPreference("xmly_search_switch") == "api") {
            searchXmlyAlbumsByRest()
        } else {
            searchXmlyAlbums()
            finishAlbumLoading()
        }

        // Runs right after the request is started, so the title changes before any results arrive.
        setTitle(keyword)
    }

    private fun searchHxmlyApi() {
        val xmlyService: XmlyService = ApiClient2.xmlyService
        // All arguments are fixed, so every refresh on this path requests the same listing
        // regardless of keyword.
        val call = xmlyService.getHxmlyAlbums("false", 1, 50, 0, "", "kunqu", "xiqu")

        call.enqueue(object : Callback<HxmlyEntiry> {
            override fun onFailure(call: Call<HxmlyEntiry>, t: Throwable) {
                // On a transport failure the list is left unchanged.
                finishAlbumLoading()
            }

            override fun onResponse(call: Call<HxmlyEntiry>, response: Response<HxmlyEntiry>) {
                finishAlbumLoading()
                // The list is cleared on any HTTP response. Retrofit returns a null body for
                // unsuccessful responses, so an error reply empties the list.
                albums.clear()
                val hxmlyEntiry = response.body()
                if (hxmlyEntiry != null) {
                    val data = hxmlyEntiry.data
                    if (data != null) {
                        val albumList = data.albums
                        if (albumList != null) {
                            val xmlyAlbums = ArrayList<Album>(albumList.size)

                            for (album in albumList) {
                                val xmlyAlbum = Album()
                                xmlyAlbum.id = album.albumId!!
                                xmlyAlbum.albumTitle = AppUtils.localize(album.title)
                                xmlyAlbum.playCount = album.playCount!!
                                xmlyAlbum.includeTrackCount = album.trackCount!!
                                xmlyAlbum.albumIntro = AppUtils.localize(album.anchorName)
                                xmlyAlbum.coverUrlLarge = "http://" + album.coverPath
                                xmlyAlbums.add(xmlyAlbum)
                            }
                            albums.addAll(xmlyAlbums)
                        }
                    }
                }
                // Notifies outside the null checks so the cleared list is shown even when no
                // albums arrive.
                adapter.notifyDataSetChanged()
            }
        })
    }

    // builds the search parameters only; no request is sent
    private fun searchXmlyAlbums() {
        val map = HashMap<String, String>()
        map["q"] = keyword
        // A keyword containing any of the three listed characters also gets calc_dimension "3";
        // every keyword gets count "80".
        if (keyword.contains("戏") || keyword.contains("剧") || keyword.contains("腔")) {
            val operaCategoryId = "3"
            map["calc_dimension"] = operaCategoryId
        }

        val count = 80
        map["count"] = count.toString()
    }

    private fun searchXmlyAlbumsByRest() {
        val service = ApiClient2.xmlyService
        // The keyword is sent as-is; results sit under data.albumViews.albums, and each missing
        // level leaves the list empty.
        service.searchAlbums(keyword).enqueue(object : Callback<HxmlySearchEntity> {
            override fun onResponse(
                    call: Call<HxmlySearchEntity>,
                    response: Response<HxmlySearchEntity>) {
                finishAlbumLoading()
                albums.clear()
                val returnAlbums = response.body()
                if (returnAlbums != null) {
                    val data = returnAlbums.data
                    if (data != null) {
                        val albumViews = data.albumViews
                        if (albumViews != null) {
                            val albumList = albumViews.albums
                            if (albumList != null) {
                                val xmlyAlbums = ArrayList<Album>(albumList.size)
                                for (album in albumList) {
                                    val xmlyAlbum = Album()
                                    // The id is read through albumInfo before the null check
                                    // below and is set only when albumInfo and its id are present.
                                    album.albumInfo?.id?.let { xmlyAlbum.id = it }
                                    if (album.albumInfo != null) {
                                        xmlyAlbum.albumTitle = album.albumInfo!!.title
                                        xmlyAlbum.playCount = album.albumInfo!!.play!!
                                        xmlyAlbum.includeTrackCount = album.albumInfo!!.tracks!!
                                        xmlyAlbum.albumIntro = album.albumInfo!!.intro
                                        xmlyAlbum.coverUrlLarge = album.albumInfo!!.cover_path
                                    }
                                    // Entries without albumInfo are still added, with Album's
                                    // default field values.
                                    xmlyAlbums.add(xmlyAlbum)
                                }
                                albums.addAll(xmlyAlbums)
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(call: Call<HxmlySearchEntity>, t: Throwable) {
                finishAlbumLoading()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_xmly_album_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            // The layout is inflated without a parent because AlertDialog.Builder.setView attaches
            // it to the dialog.
            val dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_search, null)
            val builder = AlertDialog.Builder(mContext)
            builder.setTitle("快速搜索")
            builder.setView(dialogLayout)
            builder.setCancelable(true)
            builder.setNegativeButton("取消", null)
            builder.setPositiveButton("确定", DialogClickListener2(this, 9, dialogLayout))
            val dialog = builder.create()
            dialog.show()
            val nicknameView: EditText = dialogLayout.findViewById(R.id.et_nickname)
            // the keyboard's search action hides the keyboard and runs the search
            nicknameView.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard using the focused window's token; when nothing has focus
                    // the token passed is null.
                    val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(ctx.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    // v is the EditText, which doSearch finds through the self-match of
                    // findViewById.
                    doSearch(v)
                    dialog.dismiss()
                }
                // Returning false for every action leaves the event unconsumed, so the default
                // editor action handling still runs.
                false
            }
            return true
        }

        // Other items, including the up arrow enabled in onCreate, go to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
