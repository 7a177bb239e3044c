/*
 * Wraps Picasso loads as RxJava sources: a blocking get as a Single of Bitmap, a target load as a
 * Single of Drawable, and fetch calls as Completables. Targets stay in pendingTargets until a load
 * result or a disposal sends them through cancelAndRemove.
 */
package cool.f3.utils.rx

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target
import com.squareup.picasso.Transformation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Keeps strong references to in-flight targets, because Picasso holds targets only weakly and a
 * target could otherwise be collected before its callback runs.
 */
private val pendingTargets = mutableListOf<Target>()

fun loadBitmap(requestCreator: RequestCreator) : Single<Bitmap> {
    return Single.just(requestCreator)
        .map { requestCreator.get() }
}

fun loadDrawable(picasso: Picasso, request: RequestCreator, resources: Resources): Single<Drawable> {
    return Single.create { emitter ->
        subscribeTarget(request, picasso, resources, emitter)
    }
}

private fun subscribeTarget(
    request: RequestCreator,
    picasso: Picasso,
    resources: Resources,
    emitter: SingleEmitter<Drawable>
) {
    val target = BitmapTarget(emitter, picasso, resources)
    pendingTargets.add(target)
    // Disposal cancels the request and removes the target. It is registered before into so that an
    // immediate dispose still cleans up.
    emitter.setCancellable { cancelOnDispose(picasso, target) }
    request.into(target)
}

fun prefetchUrl(
    picasso: Picasso,
    url: String?,
    width: Int,
    height: Int,
    tag: String,
    transformation: Transformation? = null,
    memoryPolicy: MemoryPolicy? = null
): Completable {
    return Completable.create { emitter ->
        fetchUrlInto(
            picasso,
            url,
            memoryPolicy,
            width,
            height,
            tag,
            transformation,
            emitter
        )
    }
}

fun prefetchRequest(request: RequestCreator): Completable {
    return Completable.create { emitter ->
        fetchRequestInto(request, emitter)
    }
}

private fun fetchRequestInto(
    request: RequestCreator,
    emitter: CompletableEmitter
) {
    request.fetch(PrefetchCallback(emitter, request))
}

private fun fetchUrlInto(
    picasso: Picasso,
    url: String?,
    policy: MemoryPolicy?,
    width: Int,
    height: Int,
    tag: String,
    transformation: Transformation?,
    emitter: CompletableEmitter
) {
    // The memory policy and the transformation are applied only when they are non-null. The image
    // is center-cropped to width by height and tagged with tag.
    picasso.load(url)
        .also { request -> policy?.let { request.memoryPolicy(it) } }
        .centerCrop()
        .resize(width, height)
        .tag(tag)
        .also { request -> transformation?.let { request.transform(it) } }
        .fetch(UrlPrefetchCallback(emitter, url))
}

fun cancel(picasso: Picasso, target: Target) {
    cancelAndRemove(picasso, target)
}

private fun cancelOnDispose(picasso: Picasso, target: Target) {
    cancelAndRemove(picasso, target)
}

private fun cancelAndRemove(picasso: Picasso, target: Target) {
    picasso.cancelRequest(target)
    pendingTargets.remove(target)
}
