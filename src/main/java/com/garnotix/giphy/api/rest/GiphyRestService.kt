package com.garnotix.giphy.api.rest

import com.garnotix.giphy.api.rest.model.response.GetGifResponse
import com.garnotix.giphy.api.rest.model.response.GetGifSearchResponse

import io.reactivex.rxjava3.core.Single as z_2

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2

/**
 * Every call takes api_key as its last argument. List endpoints return GetGifSearchResponse, and
 * the single lookup returns GetGifResponse.
 */
interface GiphyRestService {

    @f_2("/v1/gifs/trending")
    fun getGifsTrending(
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("rating") rating: String,
        @t_2("api_key") apiKey: String
    ): z_2<GetGifSearchResponse>

    @f_2("/v1/stickers/trending")
    fun getStickersTrending(
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("rating") rating: String,
        @t_2("api_key") apiKey: String
    ): z_2<GetGifSearchResponse>

    @f_2("/v1/gifs/search")
    fun getGifsSearch(
        @t_2("q") query: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("rating") rating: String,
        @t_2("api_key") apiKey: String
    ): z_2<GetGifSearchResponse>

    /**
     * Only the sticker search takes lang, placed just before api_key.
     */
    @f_2("/v1/stickers/search")
    fun getStickersSearch(
        @t_2("q") query: String,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int,
        @t_2("rating") rating: String,
        @t_2("lang") lang: String,
        @t_2("api_key") apiKey: String
    ): z_2<GetGifSearchResponse>

    /**
     * The giphyId in the path template and in s_2 must be spelled alike.
     */
    @f_2("/v1/gifs/{giphyId}")
    fun getGifsGiphyId(
        @s_2("giphyId") giphyId: String,
        @t_2("api_key") apiKey: String
    ): z_2<GetGifResponse>

}
