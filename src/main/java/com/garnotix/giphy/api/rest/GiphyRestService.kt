/*
 * Declares the Giphy REST endpoints as a Retrofit interface, where each call returns an RxJava
 * Single that emits one decoded body or an error. The four list calls all take limit, offset,
 * rating and api_key and decode into GetGifSearchResponse. The single-item lookup decodes into
 * GetGifResponse. Each path begins with a slash, so Retrofit resolves it against the host of the
 * base URL and drops any path the base URL carries.
 */
package com.garnotix.giphy.api.rest

import com.garnotix.giphy.api.rest.model.response.GetGifResponse
import com.garnotix.giphy.api.rest.model.response.GetGifSearchResponse

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GiphyRestService {

    /**
     * Retrofit URL-encodes each query value and appends the values in parameter order.
     */
    @GET("/v1/gifs/trending")
    fun getGifsTrending(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("api_key") apiKey: String
    ): Single<GetGifSearchResponse>

    @GET("/v1/stickers/trending")
    fun getStickersTrending(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("api_key") apiKey: String
    ): Single<GetGifSearchResponse>

    @GET("/v1/gifs/search")
    fun getGifsSearch(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("api_key") apiKey: String
    ): Single<GetGifSearchResponse>

    /**
     * Only this call sends lang; the other list calls leave it out.
     */
    @GET("/v1/stickers/search")
    fun getStickersSearch(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("rating") rating: String,
        @Query("lang") lang: String,
        @Query("api_key") apiKey: String
    ): Single<GetGifSearchResponse>

    /**
     * The giphyId in the path template and in Path must be spelled alike.
     */
    @GET("/v1/gifs/{giphyId}")
    fun getGifsGiphyId(
        @Path("giphyId") giphyId: String,
        @Query("api_key") apiKey: String
    ): Single<GetGifResponse>

}
