/*
 * Holds one page of HmAlbum albums, album views and HmTrack details with page, pageSize, total and
 * PageConfig; every field is nullable despite its defaults.
 */
package com.telnovan.huangmei.entity.gson

import com.telnovan.huangmei.mvvm.xmly.HmAlbum
import com.telnovan.huangmei.mvvm.xmly.HmTrack

data class Data(
    var albums: List<HmAlbum>? = listOf(),
    var page: Int? = 0,
    var pageConfig: PageConfig? = PageConfig(),
    var pageSize: Int? = 0,
    var total: Int? = 0,
    var trackDetailInfos: List<HmTrack>? = listOf(),
    var albumViews: List<HmAlbum>? = listOf()

)
