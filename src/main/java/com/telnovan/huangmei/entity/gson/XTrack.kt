/*
 * A data class wrapping one TrackInfo with the track's album, cover images, play path and
 * duration, each with a default.
 */
package com.telnovan.huangmei.entity.gson

data class XTrack(
    var trackInfo: TrackInfo = TrackInfo()
) {
    data class TrackInfo(
        var title: String? = "",
        var album_id: Long = 0,
        var album_title: String? = "",
        var album_cover_path: String? = "",
        var cover_path: String? = "",
        var play_path: String? = "",
        var duration: Int = 0
    )
}
