/*
 * Wraps a nullable list of XTrack that defaults to an empty list.
 */
package com.telnovan.huangmei.entity.gson

data class TrackViews(
    var tracks: List<XTrack>? = listOf()
)
