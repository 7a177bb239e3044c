package cool.f3.ui.capture

import android.graphics.Bitmap

import io.reactivex.SingleSource as d0
import io.reactivex.functions.Function as i_2
import io.reactivex.Single as z

internal class BitmapSaveChainMapper(
    val outer: ImageCompositeMapper,
    val inputBmp: Bitmap
) : i_2<Bitmap, d0<out String>> {
    /**
     * showName decides the public copy, showTag the temp path; inputBmp is recycled through
     * RecycleOutputBitmapAction.
     */
    override fun apply(composite: Bitmap): d0<out String> {
        return z.just(outer.showName)
            .flatMapCompletable(SaveBitmapIfGrantedMapper(this, composite))
            .andThen(z.just(outer.showTag))
            .flatMap(SaveBitmapPathMapper(this, composite))
            .doFinally(RecycleOutputBitmapAction(this))
    }
}
