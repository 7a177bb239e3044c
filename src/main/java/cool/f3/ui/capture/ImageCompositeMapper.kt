package cool.f3.ui.capture

import android.graphics.Bitmap

import cool.f3.utils.loadUserBitmap
import cool.f3.utils.mergeBitmaps

import io.reactivex.SingleSource as d0
import io.reactivex.functions.Function as i_2
import io.reactivex.Single as z

internal class ImageCompositeMapper(
    val model: CaptureFragmentViewModel,
    val showName: Boolean,
    val showTag: Boolean,
    val session: CaptureSession,
    val frame: Bitmap
) : i_2<Bitmap, d0<out String>> {
    /**
     * Resolves to the temp file path, or an empty string when showTag is false or neither flag is
     * set.
     */
    override fun apply(inputBmp: Bitmap): d0<out String> {
        // The user bitmap is loaded only for sessions without a topic that show a name or tag;
        // otherwise it stays null.
        val userBmp = if ((showName || showTag) && !session.hasTopic()) {
            loadUserBitmap(model.f3App, model.currentUsername.get())
        } else {
            null
        }

        return if (!showName && !showTag) {
            // Nothing to save, the input bitmap is only released
            z.fromCallable(RecycleBitmapCallable(inputBmp))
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
                // listOfNotNull drops a null user bitmap; the frame always comes before the user
                // bitmap.
                mergeBitmaps(
                    inputBmp,
                    *listOfNotNull(frame, userBmp).toTypedArray()
                )
            }).flatMap(BitmapSaveChainMapper(this, inputBmp))
        }
    }
}
