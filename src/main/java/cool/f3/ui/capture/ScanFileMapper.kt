/*
 * Maps a saved file's path to a Completable that runs ScanFileRunnable when subscribed. It exposes
 * the SaveBitmapMapper that created it.
 */
package cool.f3.ui.capture

import io.reactivex.functions.Function

internal class ScanFileMapper(
    val saver: SaveBitmapMapper
) : Function<String, io.reactivex.CompletableSource> {
    override fun apply(it: String): io.reactivex.CompletableSource {
        return io.reactivex.Completable.fromAction(ScanFileRunnable(this, it))
    }
}
