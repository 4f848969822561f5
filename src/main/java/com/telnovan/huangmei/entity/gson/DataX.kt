/*
 * Groups album views and track views, each nullable but defaulting to empty wrappers.
 */
package com.telnovan.huangmei.entity.gson

data class DataX(
    var albumViews: AlbumViews? = AlbumViews(),
    var trackViews: TrackViews? = TrackViews()
)
