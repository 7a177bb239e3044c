/*
 * Builds the chat-audio upload for one chat from the hash string it receives: size and hash text
 * parts plus the file as an audio/aac body, posted under chatId with the stored auth token.
 */
package cool.f3.data.upload

import cool.f3.api.rest.model.v1.ChatAudio
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.io.File

internal class ChatAudioMapper(
        private val file: File,
        private val listener: UploadFunctions.ProgressListener?,
        private val functions: UploadFunctions,
        private val chatId: String
) : Function<String, SingleSource<ChatAudio>> {

    override fun apply(md5: String): SingleSource<ChatAudio> {
        val sizeBody = UploadFunctions.RequestBodies.text(file.length().toString())
        val hashBody = UploadFunctions.RequestBodies.text(md5)
        // This is wrapped even when listener is null; writeTo then simply skips progress
        // reporting.
        val audioBody = UploadFunctions.ProgressRequestBody(UploadFunctions.audioMediaType(), file, listener)
        return functions.uploadService.postMeChatsChatIdAudios(functions.authToken.get(), chatId, sizeBody, hashBody, audioBody)
    }

}
