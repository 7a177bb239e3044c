package cool.f3.ui.capture

import android.graphics.Bitmap
import android.net.Uri

import com.theartofdev.edmodo.cropper.CropImageView

import cool.f3.db.entities.PendingMediaQuestionIn
import cool.f3.utils.resizeBitmap

import io.reactivex.SingleSource
import io.reactivex.functions.Function

import java.io.File

/**
 * Prepares a captured overlay bitmap for a pending media question. It resizes an immutable
 * ARGB_8888 copy, passes the result to ProcessBitmapFunction with this mapper as context, and then
 * releases the original.
 */
internal class OverlayBitmapMapper(
    val model: CaptureFragmentViewModel,
    val list: List<*>,
    val uri: Uri,
    val session: CaptureSession,
    val pendingMedia: PendingMediaQuestionIn,
    val caption: String,
    val file: File
) : Function<Bitmap, SingleSource<out PendingMediaQuestionIn>> {
    override fun apply(overlayedBmp: Bitmap): SingleSource<out PendingMediaQuestionIn> {
        // The copy is separate from overlayedBmp, so overlayedBmp can be recycled at the end while
        // the resized copy is used.
        val copyBmp = overlayedBmp.copy(Bitmap.Config.ARGB_8888, false)

        return resizeBitmap(copyBmp, 720, 1280, 1080, 1920, CropImageView.RequestSizeOptions.RESIZE_INSIDE)
            .flatMap(ProcessBitmapFunction(this))
            .doFinally(RecycleOverlayBitmapAction(this, overlayedBmp))
    }
}
