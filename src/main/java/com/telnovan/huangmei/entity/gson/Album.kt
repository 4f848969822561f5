/*
 * Album wraps one AlbumInfo, and every property has a default, so both classes can be built with
 * no arguments.
 */
package com.telnovan.huangmei.entity.gson

data class Album(
    var albumInfo: AlbumInfo? = AlbumInfo()
) {
    data class AlbumInfo(
        var id: Long? = 0,
        var title: String? = "",
        var play: Long? = 0,
        var tracks: Long? = 0,
        var intro: String? = "",
        var cover_path: String? = ""
    )
}
