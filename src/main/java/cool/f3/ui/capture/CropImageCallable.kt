/*
 * Loads the image at sourceUri with its rotation angle, then crops and resizes it to width, height
 * and scale with RESIZE_INSIDE, passing overlays along. The result is written to destUri, and the
 * call returns the String the save helper gives. The parent folders of destUri must exist or be
 * creatable; otherwise an IOException is thrown before anything is read. When overlay is set,
 * cropping and saving are separate calls so that saveBitmap receives overlay, while without it
 * cropImage does both.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.content.ContentResolver
import android.net.Uri
import com.theartofdev.edmodo.cropper.CropImageView
import cool.f3.utils.cropAndResize
import cool.f3.utils.cropImage
import cool.f3.utils.decodeBitmap
import cool.f3.utils.ensureDirectory
import cool.f3.utils.loadStreamWithRotation
import cool.app.utils.saveBitmap
import java.io.File
import java.io.IOException
import java.util.concurrent.Callable

internal class CropImageCallable(
        private val destUri: Uri,
        private val resolver: ContentResolver,
        private val sourceUri: Uri,
        private val overlay: Bitmap?,
        private val width: Int,
        private val height: Int,
        private val scale: Float,
        private val overlays: Array<Bitmap>,
        private val quality: Int
) : Callable<String> {
    @Throws(IOException::class)
    override fun call(): String {
        if (!(File(destUri.path).ensureDirectory())) {
            throw IOException("Couldn't make parent folders")
        }
        // p.first is the stream to decode and p.second is the rotation angle.
        val p = resolver.loadStreamWithRotation(sourceUri)
        if (overlay != null) {
            val photo = decodeBitmap(p.first)
            val angle = p.second
            val cropped = cropAndResize(photo, angle, width, height, scale, CropImageView.RequestSizeOptions.RESIZE_INSIDE, *overlays)
            return saveBitmap(cropped, destUri, overlay, quality)
        } else {
            val photo = decodeBitmap(p.first)
            val angle = p.second
            return cropImage(photo, destUri, angle, quality, width, height, scale, CropImageView.RequestSizeOptions.RESIZE_INSIDE, *overlays)
        }
    }
}
