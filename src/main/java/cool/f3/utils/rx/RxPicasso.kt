package cool.f3.utils.rx

import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import io.reactivex.rxjava3.core.Completable

/**
 * Fetches [request] into Picasso's cache: completes once it is there, fails with Picasso's error.
 */
fun rxPicassoPrefetch(request: RequestCreator): Completable = Completable.create { emitter ->
    request.fetch(object : Callback {
        override fun onSuccess() = emitter.onComplete()

        override fun onError(e: Exception) {
            emitter.tryOnError(e)
        }
    })
}

/**
 * The same for [url] at [width] x [height], centre-cropped, under [tag], drawn through [transformation] when one is given.
 */
fun rxPicassoPrefetchImage(picasso: Picasso, url: String, width: Int, height: Int, tag: Any, transformation: Transformation? = null): Completable =
    rxPicassoPrefetch(picasso.load(url).resize(width, height).centerCrop().tag(tag).also { request ->
        transformation?.let { request.transform(it) }
    })
