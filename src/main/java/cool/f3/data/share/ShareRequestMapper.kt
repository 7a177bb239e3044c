/*
 * Prepares an answer overlay in the file given by snapchatShareFile and emits (path, MIME
 * pattern). The username and target file come from the constructor's answer, while the MIME choice
 * and overlay content come from the apply argument. The watermark choice follows three cases: no
 * overlay photo, an overlay combined with the logo, or the overlay photo alone.
 */
package cool.f3.data.share

import android.graphics.Bitmap
import cool.app.db.entities.MediaType2
import cool.app.db.pojo.AnswerWithProfile
import cool.app.utils.createWatermarkedImage
import cool.app.utils.overlayBitmaps
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ShareRequestMapper(
        private val answer: AnswerWithProfile,
        private val overlayPhoto: Bitmap?,
        private val watermarked: Boolean,
        private val functions: ShareFunctions
) : Function<AnswerWithProfile, SingleSource<out Pair<String, String>>> {

    override fun apply(input: AnswerWithProfile): SingleSource<out Pair<String, String>> {
        // basicProfile must be non-null; a missing profile throws before anything is created.
        val username = answer.basicProfile!!.username
        val watermarkBitmap = if (overlayPhoto == null) {
            createWatermarkedImage(functions.application, username)
        } else {
            // When watermarked is true, the username watermark and the overlay photo are combined
            // by overlayBitmaps, with the watermark passed first.
            if (watermarked) {
                val logo = createWatermarkedImage(functions.application, username)
                overlayBitmaps(logo, overlayPhoto)
            } else {
                overlayPhoto
            }
        }
        val target = functions.snapchatShareFile(username, answer)
        // Any format other than PHOTO or VIDEO throws UnsupportedOperationException, which the Rx
        // chain delivers as an error.
        val typeName = when (input.answerFormat) {
            MediaType2.PHOTO -> "image/*"
            MediaType2.VIDEO -> "video/*"
            else -> throw UnsupportedOperationException("Unsupported type: ${answer.answerFormat}")
        }
        // Passes 14500L as the last argument to createAnswerOverlay; the resulting path is tagged
        // with typeName.
        return functions.createAnswerOverlay(input, watermarkBitmap, target, 14500L)
                .map(ShareFilePathTagger(title = typeName))
    }
}
