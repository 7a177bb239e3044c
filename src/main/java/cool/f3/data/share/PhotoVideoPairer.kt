/*
 * Zips a video file with its watermarked photo into one Pair, video first, matching the input that
 * VideoThumbnailWriter takes.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import io.reactivex.rxjava3.functions.BiFunction
import java.io.File

internal object PhotoVideoPairer : BiFunction<File, Bitmap, Pair<File, Bitmap>> {

    override fun apply(videoFile: File, photoWithWatermark: Bitmap): Pair<File, Bitmap> {
        return videoFile to photoWithWatermark
    }
}
