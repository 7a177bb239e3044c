/*
 * Builds the chat-photo upload for one chat from the hash string it receives: size, hash and
 * photo-source text parts plus an image body, posted under chatId.
 */
package cool.f3.data.upload

import cool.f3.api.rest.model.v1.ChatPhoto
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class ChatPhotoMapper(
        private val file: File,
        private val listener: UploadFunctions.ProgressListener?,
        private val photoSource: String,
        private val functions: UploadFunctions,
        private val chatId: String
) : Function<String, SingleSource<ChatPhoto>> {

    override fun apply(md5: String): SingleSource<ChatPhoto> {
        val sizeBody = UploadFunctions.RequestBodies.text(file.length().toString())
        val hashBody = UploadFunctions.RequestBodies.text(md5)
        // This is always a ProgressRequestBody, unlike in the answer and question mappers; a null
        // listener only turns progress reporting off.
        val photoBody = UploadFunctions.ProgressRequestBody(UploadFunctions.imageMediaType(), file, listener)
        // photoSource is non-null here, so this part is always sent.
        val photoSourceBody = UploadFunctions.RequestBodies.text(photoSource)
        return functions.uploadService.postMeChatsChatIdPhotos(functions.authToken.get(), chatId, sizeBody, hashBody, photoSourceBody, photoBody)
    }
}
