/*
 * Turns a merged capture bitmap into a string result by running two optional saves in sequence,
 * then recycles the original input bitmap once the chain ends.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Single

internal class BitmapSaveChainMapper(
    val outer: ImageCompositeMapper,
    val inputBmp: Bitmap
) : Function<Bitmap, SingleSource<out String>> {
    /**
     * The showName flag decides the public save and scan, and the showTag flag decides the
     * temp-file save whose path is emitted, or "" when skipped.
     */
    override fun apply(composite: Bitmap): SingleSource<out String> {
        return Single.just(outer.showName)
            .flatMapCompletable(SaveBitmapIfGrantedMapper(this, composite))
            .andThen(Single.just(outer.showTag))
            .flatMap(SaveBitmapPathMapper(this, composite))
            .doFinally(RecycleOutputBitmapAction(this))
    }
}
