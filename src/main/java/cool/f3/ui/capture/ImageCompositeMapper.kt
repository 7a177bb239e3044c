/*
 * Builds the overlaid capture image and hands it to BitmapSaveChainMapper for saving. The showName
 * and showTag flags decide whether anything is saved at all. A session with a topic gets a topic
 * overlay rendered by the view model, and other sessions use the frame and user bitmaps. The
 * Single emits a saved path or "".
 */
package cool.f3.ui.capture

import android.graphics.Bitmap

import cool.f3.utils.loadUserBitmap
import cool.f3.utils.mergeBitmaps

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.Single

internal class ImageCompositeMapper(
    val model: CaptureFragmentViewModel,
    val showName: Boolean,
    val showTag: Boolean,
    val session: CaptureSession,
    val frame: Bitmap
) : Function<Bitmap, SingleSource<out String>> {
    override fun apply(inputBmp: Bitmap): SingleSource<out String> {
        // The user bitmap is only loaded when something will be saved and no topic overlay
        // replaces it.
        val userBmp = if ((showName || showTag) && !session.hasTopic()) {
            loadUserBitmap(model.f3App, model.currentUsername.get())
        } else {
            null
        }

        return if (!showName && !showTag) {
            // Nothing to save, the input bitmap is only released
            Single.fromCallable(RecycleBitmapCallable(inputBmp))
        } else {
            // Topic sessions get a rendered topic overlay, others the frame and user bitmaps
            (if (session.hasTopic()) {
                model.renderTopicOverlayRx(
                    model.f3App,
                    session,
                    model.topicOverlayPreference.get(),
                    model.overlayIndex
                )
                    .flatMap(MergeBitmapMapper(inputBmp))
            } else {
                // listOfNotNull drops a null user bitmap. For example, with showName true and no
                // topic, this merges inputBmp with frame and the user bitmap.
                mergeBitmaps(
                    inputBmp,
                    *listOfNotNull(frame, userBmp).toTypedArray()
                )
            }).flatMap(BitmapSaveChainMapper(this, inputBmp))
        }
    }
}
