/*
 * Releases the original overlay bitmap and then tells the view model that processing of the
 * session finished.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

internal class RecycleOverlayBitmapAction(
    private val outer: OverlayBitmapMapper,
    private val overlayedBmp: Bitmap
) : io.reactivex.functions.Action {
    override fun run() {
        overlayedBmp.recycle()

        outer.model.onProcessingFinished(outer.session)
    }
}
