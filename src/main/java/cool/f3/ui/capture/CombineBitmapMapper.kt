/*
 * Turns a loaded background drawable into the final composite and saves it. The background is
 * scaled to the frame's size, then the frame, overlay and a background built from the current
 * username are layered over it. The composite goes first to SaveBitmapMapper, which writes a
 * public copy when uploadFlag is true, and then to SaveUriMapper, which saves a session copy when
 * saveFlag is true. BitmapRecycler is attached with doFinally, so it runs on success, error or
 * dispose.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import cool.app.utils.overlayBitmaps as combineBitmaps
import cool.f3.utils.createUserBackground
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Single
import android.graphics.drawable.Drawable

internal class CombineBitmapMapper(
    val model: CaptureFragmentViewModel,
    private val frame: Bitmap,
    private val overlay: Bitmap,
    private val uploadFlag: Boolean,
    val session: CaptureSession,
    private val saveFlag: Boolean
) : Function<Drawable, SingleSource<out String>> {
    override fun apply(background: Drawable): SingleSource<out String> {
        // Scaled to the frame's width and height so every layer lines up, then copied to an
        // immutable ARGB_8888 bitmap.
        val asBitmap = background.toBitmap(frame.width, frame.height).copy(Bitmap.Config.ARGB_8888, false)
        val app = model.app()
        val text = model.currentUsername().get()
        val userBackground = createUserBackground(app, text)
        // If createUserBackground returns null, listOfNotNull drops it and only the frame and
        // overlay are drawn over the background.
        val bitmaps = listOfNotNull(frame, overlay, userBackground).toTypedArray()
        val combineBitmaps = combineBitmaps(asBitmap, *bitmaps)
        // Optionally store to the public gallery first, then optionally save for the session; recycle when done
        return Single.just(uploadFlag)
            .flatMapCompletable(SaveBitmapMapper(this, combineBitmaps))
            .andThen(Single.just(saveFlag))
            .flatMap(SaveUriMapper(this, combineBitmaps))
            .doFinally(BitmapRecycler(combineBitmaps))
    }
}
