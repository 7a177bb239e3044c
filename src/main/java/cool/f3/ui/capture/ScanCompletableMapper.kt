/*
 * Turns a written file path into a Completable that runs the media scan when subscribed.
 */
package cool.f3.ui.capture

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class ScanCompletableMapper(val outer: SaveBitmapIfGrantedMapper) : Function<String, CompletableSource> {
    override fun apply(path: String): CompletableSource {
        return Completable.fromAction(MediaScanAction(this, path))
    }
}
