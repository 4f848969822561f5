/*
 * Lists tracks found by a keyword search and lets the user open a track's album. When a refresh
 * happens and the stored switch "xmly_search_switch" equals "api", it requests tracks for the
 * keyword and turns each result into a Track with a nested album. It then passes that list to
 * applyData. Each row tap reads the tapped entry from list and, for a Track, builds an Album to
 * open XmlyAlbumActivity. A separate method saves a Track as an Opera record.
 */
package com.telnovan.huangmei.mvvm.xmly

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.bmob.v3.exception.BmobException
import cn.bmob.v3.listener.SaveListener
import com.couplower.kun.R
import com.telnovan.huangmei.entity.Opera
import com.telnovan.huangmei.entity.gson.HxmlySearchEntity
import com.telnovan.huangmei.mvvm.search.ResFragment
import com.telnovan.huangmei.mvvm.xmly.holder.Album
import com.telnovan.huangmei.mvvm.xmly.holder.Track

import retrofit2.Response
import unnamed.ApiClient2
import retrofit2.Call
import retrofit2.Callback
import unnamed.AppContextHolder

class ResXmlyFragment : ResFragment() {

    companion object {
        @JvmStatic
        fun newInstance(keyword: String, resType: String, keywordType: String = ""): ResXmlyFragment {
            val fragment = ResXmlyFragment()
            val args = Bundle()
            args.putString("keyword", keyword.trim())
            args.putString("keyword_type", keywordType.trim())
            args.putString("resType", resType)
            fragment.arguments = args
            return fragment
        }
    }

    private fun searchXmlyApi() {
        // Asks for the first page of tracks; failures are ignored, so the previous results stay shown.
        ApiClient2.xmlyService.search(keyword).enqueue(object : Callback<HxmlySearchEntity> {
            override fun onFailure(call: Call<HxmlySearchEntity>, t: Throwable) {
            }

            override fun onResponse(call: Call<HxmlySearchEntity>, response: Response<HxmlySearchEntity>) {
                // A null body, data, trackViews or tracks skips applyData entirely, so the list is
                // left unchanged in that case too.
                response.body()?.data?.trackViews?.tracks?.let { tracks ->
                    applyData(tracks.map {
                        Track().apply {
                            this.trackTitle = it.trackInfo.title
                            // Fully qualified because this package declares its own, different
                            // SubordinatedAlbum.
                            album = com.telnovan.huangmei.mvvm.xmly.holder.SubordinatedAlbum().apply {
                                albumId = it.trackInfo.album_id
                                albumTitle = it.trackInfo.album_title
                                coverUrlLarge = it.trackInfo.album_cover_path
                            }
                            coverUrlMiddle = it.trackInfo.cover_path
                            // Set to empty, so URL selection in submitXmlyTrackToRawOpera passes
                            // over playUrl64 for tracks built here.
                            playUrl64 = ""
                        }
                    }, null)
                }
            }
        })
    }

    private fun searchXmlyTracks() {
        // Any other value, or no value, makes a refresh do nothing.
        if (AppContextHolder.getString("xmly_search_switch") == "api") {
            searchXmlyApi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the type tag and row layout before the view is created.
        type = "xmly"
        item = R.layout.item_xmlytrack_res
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rv?.layoutManager = LinearLayoutManager(activity)
        adapter?.setOnItemClickListener { adapter, view, position ->
            val track = list[position]
            if (track is Track) {
                XmlyAlbumActivity.intoActivity(mContext, Album().apply {
                    // A missing album or album id becomes 0.
                    id = track.album?.albumId ?: 0L
                    coverUrlLarge = track.album?.validCover
                    // A missing album title becomes an empty title here.
                    albumTitle = track.album?.albumTitle ?: ""
                })
            }
        }
    }

    override fun refreshRes() {
        searchXmlyTracks()
    }

    fun submitXmlyTrackToRawOpera(track: Track) {
        val opera = Opera()
        // The record is saved already flagged as deleted.
        opera.isDeleted = true
        opera.title = track.trackTitle
        // first non-empty play or download URL
        opera.url = arrayOf(track.playUrl64, track.playUrl32,
                track.playUrl64M4a, track.playUrl24M4a, track.downloadUrl).firstOrNull { it.isNotEmpty() }
        // If every URL is empty, firstOrNull leaves url null.
        opera.avatar = track.coverUrlSmall
        opera.headerPic = track.coverUrlLarge
        opera.save(object : SaveListener<String>() {
            // Both the new objectId and any error are discarded.
            override fun done(objectId: String?, e: BmobException?) {
            }
        })
    }

}
