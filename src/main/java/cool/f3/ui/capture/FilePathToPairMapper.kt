/*
 * Pairs a written video path with a frame bitmap read back from that file.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

import cool.f3.utils.video.loadFrameBitmap

import io.reactivex.functions.Function

internal class FilePathToPairMapper(private val outer: BitmapSaveMapper) : Function<String, Pair<String, Bitmap?>> {
    override fun apply(destFile: String): Pair<String, Bitmap?> {
        // The second element comes from loadFrameBitmap and is typed nullable.
        return Pair(
            destFile,
            loadFrameBitmap(outer.exporter.model.f3App, destFile)
        )
    }
}
