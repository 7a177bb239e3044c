/*
 * Rx mapping that shortens a video to maxDurationMillis, writing the trimmed copy to one fixed
 * cache file. With no limit, a video that is short enough, or a file that cannot be opened, the
 * original file is returned.
 */
package cool.f3.data.share

import android.net.Uri
import cool.app.utils.FileHashUtils
import cool.app.utils.video.getDurationMs
import cool.app.utils.video.trimAndMux
import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class VideoResizer(
        private val maxDurationMillis: Long?,
        private val functions: ShareFunctions
) : Function<File, File> {

    override fun apply(file: File): File {
        // A null limit disables trimming without reading the video's duration.
        return if (maxDurationMillis == null) {
            file
        } else {
            val durationMillis = getDurationMs(file, functions.application)
            // Only strictly longer videos are trimmed: 20000 ms against a 15000 ms limit trims,
            // and exactly 15000 ms is kept.
            if (durationMillis > maxDurationMillis) {
                // Every call writes the same cache path, so each trim replaces the previous
                // trimmed output.
                val resizedFile = File(functions.application.cacheDir, "temp-resized.mp4")
                FileHashUtils.tryTouch(resizedFile)
                val contentResolver = functions.application.contentResolver
                val fd = contentResolver.openFileDescriptor(Uri.fromFile(file), "r")
                // A null descriptor falls back to the untrimmed original.
                fd?.let {
                    try {
                        trimAndMux(it.fileDescriptor, Uri.fromFile(resizedFile).path!!, maxDurationMillis)
                    } finally {
                        it.close()
                    }
                    resizedFile
                } ?: file

            } else {
                file
            }
        }
    }

}
