/*
 * data is a plain Java field and starts as an empty list of News.
 */
package com.telnovan.huangmei.entity.gson

import com.telnovan.huangmei.entity.News

data class ToutiaoNewsEntity(
    @JvmField var data: ArrayList<News>? = arrayListOf()
)
