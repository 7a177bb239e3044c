/*
 * Rx flat-map step that puts an answer's optional background under an incoming bitmap. The
 * background is sized to a separate answer bitmap rather than to the input, so the merged result
 * follows the answer bitmap's dimensions.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import cool.answer.AnswerProto
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class BackgroundMapper(
        private val background: AnswerProto.Background?,
        private val functions: ShareFunctions,
        private val answer: Bitmap
) : Function<Bitmap, SingleSource<out Bitmap>> {
    override fun apply(input: Bitmap): SingleSource<out Bitmap> {
        // With no background, the input passes through unchanged as an already completed Single.
        return if (background == null) {
            Single.just(input)
        } else {
            // Loads the background drawable on the io scheduler at the answer bitmap's width and
            // height, then DrawableBackgroundMerger overlays the input on it.
            functions.answerFunctions.loadBackgroundDrawable(
                    background = background,
                    width = answer.width,
                    height = answer.height
            )
                    .subscribeOn(Schedulers.io())
                    .map(DrawableBackgroundMerger(
                            sourceForSize = answer,
                            bitmap = input
                    ))
        }
    }
}
