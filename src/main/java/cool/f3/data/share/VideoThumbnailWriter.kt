/*
 * Takes a (video, overlay bitmap) pair and compresses the video into targetFile, passing the
 * bitmap through ProcessParams. The result is compressVideo's Single of a string.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import cool.app.utils.FileHashUtils
import cool.app.utils.video.compressVideo
import cool.app.video.ProcessParams
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class VideoThumbnailWriter(
        private val targetFile: File
) : Function<Pair<File, Bitmap>, SingleSource<out String>> {

    override fun apply(pair: Pair<File, Bitmap>): SingleSource<out String> {
        FileHashUtils.tryTouch(targetFile)
        // The output width and height come from the overlay bitmap, not from the source video.
        return compressVideo(
                pair.first,
                targetFile,
                pair.second.width,
                pair.second.height,
                ProcessParams(pair.second, null, null, null, false, null),
                null
        )
    }

}
