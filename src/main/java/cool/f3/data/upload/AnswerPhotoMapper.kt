/*
 * Turns the hash string it receives into the answer-photo upload call. It builds text parts for
 * the file size, the hash, an optional caption and an optional photo source, picks the image body,
 * and returns the service's Single. UploadFunctions.answerPhoto hands it to flatMap once the
 * file's MD5 is ready.
 */
package cool.f3.data.upload

import cool.f3.upload.api.rest.model.v1.NewAnswerPhoto
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class AnswerPhotoMapper(
        private val file: File,
        private val caption: String?,
        private val photoSource: String?,
        private val listener: UploadFunctions.ProgressListener?,
        private val functions: UploadFunctions
) : Function<String, SingleSource<NewAnswerPhoto>> {

    override fun apply(md5: String): SingleSource<NewAnswerPhoto> {
        val sizeBody = UploadFunctions.RequestBodies.text(file.length().toString())
        // A null caption, like a null photo source below, stays a null part and is passed to the
        // service call as is.
        val captionBody = caption?.let(UploadFunctions.RequestBodies::text)
        val fileHashBody = UploadFunctions.RequestBodies.text(md5)
        val photoSourceBody = photoSource?.let(UploadFunctions.RequestBodies::text)
        val photoBody = if (listener != null) {
            UploadFunctions.ProgressRequestBody(UploadFunctions.imageMediaType(), file, listener)
        } else {
            file.asRequestBody(UploadFunctions.imageMediaType())
        }

        return functions.uploadService.postMeAnswersPhotos(functions.authToken.get(), sizeBody, fileHashBody, photoBody, captionBody, photoSourceBody)
    }
}
