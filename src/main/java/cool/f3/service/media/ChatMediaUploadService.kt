/*
 * Uploads the media attached to a chat message in the background. start() queues work carrying a
 * message id and a chat id, onHandleWork reads them back, and uploadMessageMedia does the upload.
 * That method loads the message and its media row and sends the local file through UploadFunctions
 * according to the media type, reporting progress through UploadProgressListener. On success it
 * updates the message, hands it to ChatService and deletes the local file; on failure it marks the
 * message as errored. Dependencies are injected in onCreate, which must run before any work is
 * handled.
 */
package cool.f3.service.media

import androidx.core.net.toFile
import android.content.Context
import android.content.Intent
import androidx.core.app.SafeJobIntentService
import androidx.core.app.JobIntentService
import cool.app.F3App
import cool.f3.data.chat.ChatFunctions
import cool.f3.data.chat.ChatMessagesFunctions
import cool.f3.data.upload.UploadFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.MessageStatus
import cool.f3.db.entities.chat.ChatMediaType
import cool.f3.service.ChatService
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class ChatMediaUploadService : SafeJobIntentService() {

    @Inject
    lateinit var uploadFunctions: UploadFunctions
    @Inject
    lateinit var f3Database: F3Database
    @Inject
    lateinit var chatMessageFunctions: ChatMessagesFunctions
    @Inject
    lateinit var chatFunctions: ChatFunctions

    override fun onCreate() {
        super.onCreate()
        (application as F3App).appComponent().injectChatMediaUploadService(this)
    }

    // Entry point for queued work; only the upload action is handled.
    override fun onHandleWork(intent: Intent) {
        when (intent.action) {
            ACTION_UPLOAD_MEDIA -> {
                val mediaId = intent.getStringExtra(KEY_MESSAGE_ID)
                val chatId = intent.getStringExtra(KEY_CHAT_ID)
                if (chatId != null && mediaId != null) {
                    uploadMessageMedia(chatId, mediaId)
                }
            }
        }
    }

    private fun uploadMessageMedia(chatId: String, messageId: String) {
        val chatMessageDao = f3Database.chatMessageDao()

        val message = chatMessageFunctions.getChatMessage(messageId) ?: return
        // Only NEW or ERROR messages go on; any other state returns early, and an errored message
        // passes this check again on a later call.
        if (message.syncState != MessageStatus.NEW && message.syncState != MessageStatus.ERROR) return

        // An ERROR message is reset to NEW before the upload starts.
        chatMessageDao.updateMessageStatus(message.messageId, MessageStatus.NEW)

        // The media row is looked up by message id. If it is missing, or if the local URI or file
        // below is missing, nothing is uploaded and the status stays NEW.
        val chatMedia = chatMessageDao.findChatSummary(messageId) ?: return

        val mediaLocalUri = chatMedia.localUri ?: return
        val mediaFile = mediaLocalUri.toFile() ?: return
        val progressListener = UploadProgressListener(chatMessageDao, chatMedia)
        try {
            when (chatMedia.type) {
                ChatMediaType.PHOTO -> {
                    // The photo's source comes from the metadata "source" key and falls back to
                    // "gallery" when the map or the key is absent.
                    uploadFunctions.chatPhoto(
                        mediaFile,
                        chatMedia.getMetadataMap()?.get("source")
                            ?: MediaSource.GALLERY.sourceName,
                        chatId,
                        progressListener
                    )
                        .map { chatPhoto -> chatMessageFunctions.updatePhotoMessage(message.messageId, chatPhoto, chatMedia.id) }

                }
                ChatMediaType.AUDIO -> {
                    uploadFunctions.chatAudio(mediaFile, chatId, progressListener)
                        .map { chatAudio -> chatMessageFunctions.updateAudioMessage(message.messageId, chatAudio, chatMedia.id) }
                }
                else -> Single.error<Unit>(IllegalArgumentException("Invalid media type"))
            }.doOnError { chatFunctions.markMessageError(chatId, message.messageId) }
                .doOnSuccess {
                    // This runs only after the message row has been updated with the uploaded
                    // media, and the local file is deleted last.
                    ChatService.sendMessage(baseContext, message.messageId)
                    mediaFile.delete()
                }
                .ignoreElement()
                .blockingAwait()
        } catch (e: Throwable) {
            // blockingAwait rethrows an upload error here after doOnError has already marked the
            // message, so the failure is only logged.
            e.printStackTrace()
        }
    }

    companion object {
        private const val ACTION_UPLOAD_MEDIA = "upload_media"

        private const val KEY_MESSAGE_ID = "message_id"
        private const val KEY_CHAT_ID = "chat_id"

        fun start(context: Context, messageId: String, chatId: String) {
            Intent(ACTION_UPLOAD_MEDIA).apply {
                putExtra(KEY_MESSAGE_ID, messageId)
                putExtra(KEY_CHAT_ID, chatId)

                // Every enqueue for this service uses job id 1.
                JobIntentService.enqueueWork(context, ChatMediaUploadService::class.java, 1, this)
            }
        }
    }
}
