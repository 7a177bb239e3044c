/*
 * Prepares an answer overlay in the file given by instagramShareFile. It first picks a watermark
 * bitmap, then resolves a MIME pattern from the answer format. Finally, createAnswerOverlay's
 * emitted path is turned into a (path, MIME pattern) pair, so a flatMap yields everything the
 * share step needs.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import cool.app.db.entities.MediaType2
import cool.app.db.pojo.AnswerWithProfile
import cool.app.utils.createWatermarkedImage
import cool.app.utils.overlayBitmaps
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ShareInputMapper(
        private val overlayPhoto: Bitmap?,
        private val watermarked: Boolean,
        private val functions: ShareFunctions,
        private val answer: AnswerWithProfile
) : Function<AnswerWithProfile, SingleSource<out Pair<String, String>>> {

    override fun apply(answer: AnswerWithProfile): SingleSource<out Pair<String, String>> {
        // basicProfile must be non-null; a missing profile throws before any bitmap or file work
        // begins.
        val username = answer.basicProfile!!.username
        // With no overlay photo, only the username watermark is used; otherwise the overlay photo
        // is used alone or, when watermarked is true, combined with that watermark.
        val watermarkBitmap = if (overlayPhoto == null) {
            createWatermarkedImage(functions.application, username)
        } else {
            if (watermarked) {
                val logo = createWatermarkedImage(functions.application, username)
                overlayBitmaps(logo, overlayPhoto)
            } else {
                overlayPhoto
            }
        }
        val typeName = when (answer.answerFormat) {
            MediaType2.PHOTO -> "image/*"
            MediaType2.VIDEO -> "video/*"
            else -> throw UnsupportedOperationException("Unsupported type: ${this.answer.answerFormat}")
        }
        val target = functions.instagramShareFile(username, answer)
        // The overlay path emitted by createAnswerOverlay is paired with typeName by
        // SharePathTitlePairer.
        return functions.createAnswerOverlay(answer, watermarkBitmap, target).map(
                SharePathTitlePairer(
                typeName = typeName
        ))
    }
}
