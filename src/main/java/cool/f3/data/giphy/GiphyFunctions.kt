package cool.f3.data.giphy

import cool.app.db.entities.Giphy
import cool.app.utils.Size
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.giphy.cache.BoundedLruCache
import cool.media.giphy.GiphyProto
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import pl.droidsonroids.gif.GifDrawable

/**
 * Downloads Giphy gifs over the Giphy HTTP client and keeps decoded drawables in the gif cache.
 */
@Singleton
class GiphyFunctions @Inject constructor(private val gifCache: BoundedLruCache<String, GifDrawable>) {

    @Inject
    lateinit var giphyHttpClient: OkHttpClient

    /**
     * The gif's bytes; empty when the server answers with an error status. With useCache false the
     * request skips the HTTP cache.
     */
    fun downloadGif(url: String, useCache: Boolean = true): Maybe<ByteArray> = Maybe.fromCallable {
        val request = Request.Builder().url(url)
        if (!useCache) {
            request.cacheControl(CacheControl.FORCE_NETWORK)
        }
        giphyHttpClient.newCall(request.build()).execute()
    }.flatMap { toSingle(it) }

    /**
     * The bytes of the downsampled fixed-height image, the one chat messages show.
     */
    fun downloadGif(gif: GiphyProto.GiphyGif): Single<ByteArray> =
        downloadGif(gif.images.fixedHeightDownsampled.url).toSingle()

    /**
     * The decoded gif, from the cache when it holds the url.
     */
    fun loadGifDrawable(url: String): Maybe<GifDrawable> = Maybe.defer {
        val cached = gifCache[url]
        if (cached != null) {
            Maybe.just(cached)
        } else {
            downloadGif(url).map { bytes ->
                GifDrawable(bytes).also { if (gifCache.isEnabled()) gifCache.put(url, it) }
            }
        }
    }

    object ProtoConverter {
        fun toProto(gif: GiphyGif): GiphyProto.GiphyGif = Giphy.fromRest(gif).blob
    }

    companion object {
        /**
         * Scales width x height to the given width, keeping the aspect ratio.
         */
        fun sizeByWidth(maxWidth: Float, width: Int, height: Int): Size =
            Size(maxWidth.toInt(), (maxWidth * height / width).toInt())

        /**
         * Scales width x height to the given height, keeping the aspect ratio.
         */
        fun sizeByHeight(maxHeight: Float, width: Int, height: Int): Size =
            Size((maxHeight * width / height).toInt(), maxHeight.toInt())

        /**
         * The url of the original image, the one the viewer opens.
         */
        fun url(gif: GiphyProto.GiphyGif): String = gif.images.original.url
    }
}
