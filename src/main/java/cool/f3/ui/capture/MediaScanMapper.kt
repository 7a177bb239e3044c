/*
 * Wraps each saved path in a Completable that runs MediaScanRunnable for that path when
 * subscribed.
 */
package cool.f3.ui.capture

import io.reactivex.CompletableSource

internal class MediaScanMapper(internal val saveFunction: ImageSaveFunction) : io.reactivex.functions.Function<String, CompletableSource> {
    override fun apply(file: String): CompletableSource {
        return io.reactivex.Completable.fromAction(MediaScanRunnable(this, file))
    }

}
