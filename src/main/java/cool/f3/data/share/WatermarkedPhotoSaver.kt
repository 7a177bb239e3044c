/*
 * BiFunction suited to Rx zip: it merges a photo with a watermarked question bitmap through
 * saveWithWatermark and returns that call's string.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import android.net.Uri
import cool.app.utils.FileHashUtils
import cool.app.utils.saveWithWatermark
import io.reactivex.rxjava3.functions.BiFunction
import java.io.File

internal class WatermarkedPhotoSaver(
        private val targetFile: File
) : BiFunction<Bitmap, Bitmap, String> {

    override fun apply(photo: Bitmap, watermarkedQuestion: Bitmap): String {
        FileHashUtils.tryTouch(targetFile)
        // saveWithWatermark receives the target as a file Uri rather than as a File.
        val targetFileUri = Uri.fromFile(targetFile)
        return saveWithWatermark(photo, targetFileUri, watermarkedQuestion)
    }
}
