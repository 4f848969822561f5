/*
 * Shows one album passed in the intent, with its cover, intro and track list, and sends a tapped
 * track to the background player service. intoActivity packs the album and starts the screen,
 * using a scale-up transition when a source view is given. onCreate reads the album back, builds
 * an XmlyAlbumViewModel from it, lists the album's own tracks and asks the model to load them. It
 * redraws the list when the model's loading flag turns false. play passes the track together with
 * the model's album, so the player gets the album as well as the track.
 */
package com.telnovan.huangmei.mvvm.xmly

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.Observable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.couplower.kun.R
import com.telnovan.huangmei.music.PlayerService
import com.telnovan.huangmei.mvvm.SimpleBrvahAdapter
import com.telnovan.huangmei.mvvm.xmly.holder.Album
import com.telnovan.huangmei.mvvm.xmly.holder.Track
import unnamed.AppUtils
import unnamed.AppUtils2

/**
 * An album ("album_info") with its tracks: a tap plays the track in the background player, a long
 * press shares it.
 */
class XmlyAlbumActivity : XmlyBaseActivity() {

    companion object {
        /**
         * Opens the album screen with the album under "album_info"; the cover view, if given, scales up into it.
         */
        @JvmStatic
        @JvmOverloads
        fun intoActivity(context: Context, album: Album, view: View? = null) {
            val intent = Intent(context, XmlyAlbumActivity::class.java)
            intent.putExtra("album_info", album)
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK, and no transition is used in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else if (view == null) {
                context.startActivity(intent)
            } else {
                // The animation grows from the view's own bounds, starting at its top-left corner
                // (0, 0) and spanning its full width and height.
                val options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.width, view.height)
                context.startActivity(intent, options.toBundle())
            }
        }
    }

    lateinit var viewModel: XmlyAlbumViewModel
    lateinit var adapter: SimpleBrvahAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xmly_album)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // intoActivity always puts this extra; if it is missing, the !! throws at once.
        val album = intent.getParcelableExtra<Album>("album_info")!!
        viewModel = XmlyAlbumViewModel(album)
        title = album.albumTitle
        // A null cover becomes an empty string, so the share picture is never null.
        sharePic = album.coverUrlLarge ?: ""
        findViewById<TextView>(R.id.tv_album_intro).text = album.albumIntro
        Glide.with(this).load(album.coverUrlLarge).into(findViewById<ImageView>(R.id.iv_album_cover))
        // The album id is passed as its decimal string.
        albumBrowseRecords(album.id.toString())

        val tracks = album.tracks as ArrayList<Track>
        val recyclerView = findViewById<RecyclerView>(R.id.rv_tracks)
        AppUtils.setLinearLayout(recyclerView, RecyclerView.VERTICAL)
        adapter = SimpleBrvahAdapter(R.layout.item_xmly_track, tracks)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> play(tracks[position]) }
        adapter.setOnItemLongClickListener { _, _, position ->
            shareTrack(tracks[position])
            // Returning true consumes the long press, so it does not also count as a tap.
            true
        }
        viewModel.isLoading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.isLoading.get()) {
                    showLoading()
                } else {
                    hideLoading()
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // This is called after the loading callback is registered, so the first change of the
        // loading flag reaches the callback.
        viewModel.getAlbumTracks()
    }

    private fun play(track: Track) {
        val intent = Intent(this, PlayerService::class.java)
        intent.action = "action_opera_play"
        intent.putExtra("opera_play_url", AppUtils2.pickPlayableUrl(track))
        intent.putExtra("album_info", viewModel.album)
        intent.putExtra("track_info", track)
        startService(intent)
    }
}
