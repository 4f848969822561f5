/*
 * Retrofit interface for a web API. Each method builds a GET request from its query parameters and
 * returns a Call that has not been started; the caller executes or enqueues it.
 */
package com.telnovan.huangmei.mvvm.xmly

import com.telnovan.huangmei.entity.gson.HxmlyEntiry
import com.telnovan.huangmei.entity.gson.HxmlySearchEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Ximalaya web API: albums of a category, tracks of an album, and keyword search.
 */
interface XmlyService {

    @GET("revision/category/queryCategoryPageAlbums")
    fun getHxmlyAlbums(
        @Query("isPaid") paid: String,
        @Query("page") page: Int,
        @Query("perPage") perPage: Int,
        @Query("sort") sort: Int,
        @Query("meta") meta: String,
        @Query("subcategory") subcategory: String,
        @Query("category") category: String
    ): Call<HxmlyEntiry>

    /**
     * metric is sent with encoded = true, so Retrofit puts it into the URL as given without
     * percent-encoding it again. ts carries whatever timestamp string the caller passes.
     */
    @GET("revision/album/v1/getTracksList")
    fun fetchTracks(
        @Query("albumId") albumId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("asc") asc: Boolean,
        @Query(value = "metric", encoded = true) metric: String,
        @Query("ts") timestamp: String
    ): Call<HxmlyEntiry>

    /**
     * Uses the same endpoint as searchAlbums, with core selecting tracks here instead of albums.
     * The Kotlin defaults give page 1 and 20 rows, but Java callers must pass every argument.
     */
    @GET("revision/search/main")
    fun search(
        @Query("kw") keyword: String,
        @Query("core") core: String = "track",
        @Query("page") page: Int = 1,
        @Query("rows") rows: Int = 20
    ): Call<HxmlySearchEntity>

    @GET("revision/search/main")
    fun searchAlbums(
        @Query("kw") keyword: String,
        @Query("core") core: String = "album",
        @Query("page") page: Int = 1,
        @Query("rows") rows: Int = 20
    ): Call<HxmlySearchEntity>
}
