/*
 * Builds the question-photo upload from the hash string it receives: size, hash and optional
 * caption text parts plus the image body, posted with the stored auth token.
 * UploadFunctions.questionPhoto applies it through flatMap after hashing.
 */
package cool.f3.data.upload

import cool.f3.upload.api.rest.model.v1.NewQuestionPhoto
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

internal class QuestionPhotoMapper(
        private val file: File,
        private val caption: String?,
        private val listener: UploadFunctions.ProgressListener?,
        private val functions: UploadFunctions
) : Function<String, SingleSource<NewQuestionPhoto>> {

    override fun apply(md5: String): SingleSource<NewQuestionPhoto> {
        val sizeBody = UploadFunctions.RequestBodies.text(file.length().toString())
        val hashBody = UploadFunctions.RequestBodies.text(md5)
        val captionBody = caption?.let(UploadFunctions.RequestBodies::text)
        // With a listener, the file streams through ProgressRequestBody to report percents;
        // without one, okhttp's plain file body is used.
        val photoBody = if (listener != null) {
            UploadFunctions.ProgressRequestBody(UploadFunctions.imageMediaType(), file, listener)
        } else {
            file.asRequestBody(UploadFunctions.imageMediaType())
        }
        return functions.uploadService.postMeQuestionsPhotos(functions.authToken.get(), sizeBody, hashBody, photoBody, captionBody)
    }

}
