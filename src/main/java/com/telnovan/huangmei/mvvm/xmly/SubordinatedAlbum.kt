/*
 * Plain holder for an album's id, title and three cover URLs.
 */
package com.telnovan.huangmei.mvvm.xmly

data class SubordinatedAlbum(
        var id: Int?,
        var album_title: String?,
        var cover_url_small: String?,
        var cover_url_middle: String?,
        var cover_url_large: String?
)
