/*
 * Builds the pending media record once the frames output exists at destFile. It decodes that file
 * into a thumbnail, saves the thumbnail under the session's thumbnail name, marks the session
 * processed, then creates the record from destFile and the thumbnail result.
 */
package cool.f3.ui.capture

import android.graphics.Bitmap
import cool.f3.db.entities.PendingMediaQuestionIn
import cool.f3.utils.media.FrameBuilder
import cool.f3.utils.saveBitmapToFile

internal class SaveThumbnailFunction(private val process: ProcessBitmapFunction) : io.reactivex.functions.Function<String, PendingMediaQuestionIn> {
    override fun apply(destFile: String): PendingMediaQuestionIn {
        return process.mapper.run {
            // A null decode throws through !! and fails the stream.
            val thumbnail: Bitmap = FrameBuilder.decode(model.app, destFile)!!
            return@run (destFile to thumbnail.saveBitmapToFile(model.thumbnailName(session, "_thumb"), 100))
        }.let {
            process.mapper.session.setProcessed(true)
            return@let process.mapper.run {
                model.createPendingMedia(session, questionSet, position, it.first, it.second)
            }
        }

    }

}
