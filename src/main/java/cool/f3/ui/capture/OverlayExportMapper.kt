/*
 * Resizes a copy of the overlay bitmap, saves it through BitmapSaveMapper, and then emits the
 * original overlay bitmap in place of the save result.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri

import com.theartofdev.edmodo.cropper.CropImageView

import cool.f3.utils.resizeBitmap

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import java.io.File

internal class OverlayExportMapper(
    val model: CaptureFragmentViewModel,
    val list: List<*>?,
    val uri: Uri,
    val session: CaptureSession,
    val caption: String,
    val file: File
) : Function<Bitmap, SingleSource<out Bitmap>> {
    override fun apply(overlayedBmp: Bitmap): SingleSource<out Bitmap> {
        // Only the copy is resized and saved, and overlayedBmp itself is left untouched for the
        // caller.
        val copyBmp = overlayedBmp.copy(Bitmap.Config.ARGB_8888, false)

        return resizeBitmap(copyBmp, 720, 1280, 1080, 1920, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
            .flatMap(BitmapSaveMapper(this))
            .map(ConstantBitmapMapper(overlayedBmp))
    }
}
