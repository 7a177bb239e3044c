/*
 * Turns a rendered bitmap into a pending media record. With no frames, the bitmap goes to
 * compressToFile at mapper.target with 70, and CreateQuestionFunction builds the record. With
 * frames, FrameBuilder.frames renders them from the bitmap at its own size on the io scheduler,
 * and SaveThumbnailFunction builds the record.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import cool.f3.db.entities.PendingMediaQuestionIn
import cool.f3.utils.compressToFile
import cool.f3.utils.media.FrameBuilder
import io.reactivex.SingleSource

internal class ProcessBitmapFunction(internal val mapper: OverlayBitmapMapper) : io.reactivex.functions.Function<Bitmap, SingleSource<out PendingMediaQuestionIn>> {
    override fun apply(outBmp: Bitmap): SingleSource<out PendingMediaQuestionIn> {
        return if (mapper.frames.isNullOrEmpty()) {
            outBmp.compressToFile(mapper.target, 70) // save bitmap to file
                    .map(CreateQuestionFunction(this))

        } else {
            FrameBuilder.frames(outBmp, null, mapper.effect, outBmp.width, outBmp.height,
                    mapper.frames).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(SaveThumbnailFunction(this))
        }
    }
}
