/*
 * Wraps a nullable list of Album that defaults to an empty list.
 */
package com.telnovan.huangmei.entity.gson

data class AlbumViews(
    var albums: List<Album>? = listOf()
)
