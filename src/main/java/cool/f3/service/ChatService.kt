/*
 * Queues chat message work onto one JobIntentService and runs it off the caller's thread. The
 * companion helpers pack each request into an Intent with an action and extras, and onHandleWork
 * routes it by action to createMessage, sendMessage, refreshAnswers or deleteMessage. A new
 * message is first saved locally with status NEW. Text and GIF messages then go straight to
 * sendMessage, while photo and audio messages are handed to ChatMediaUploadService. When a
 * message's chatId still equals its participantId, both paths first obtain a real chat through
 * createChatForSender, and the injected fields must be set in onCreate before any work is handled.
 */
package cool.f3.service

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import cool.app.F3App
import cool.app.InMemory
import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType
import cool.f3.db.entities.chat.Chat
import cool.app.db.pojo.ChatMessageWithPost
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.data.answers.AnswersFunctions
import cool.f3.data.chat.ChatFunctions
import cool.f3.data.chat.ChatMessagesFunctions
import cool.f3.data.core.ServerTimeProvider
import cool.f3.data.giphy.GiphyFunctions
import cool.f3.service.media.AudioFile
import cool.f3.service.media.ChatMediaUploadService
import cool.f3.service.media.PhotoFile
import com.f2prateek.rx.preferences3.Preference
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Named
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class ChatService : SafeJobIntentService() {

    @Inject
    internal lateinit var answersFunctions: AnswersFunctions

    @Inject
    internal lateinit var chatFunctions: ChatFunctions

    @Inject
    internal lateinit var chatMessagesFunctions: ChatMessagesFunctions

    @Inject
    internal lateinit var giphyFunctions: GiphyFunctions

    @Inject
    internal lateinit var timeProvider: ServerTimeProvider

    @Inject @Named("userId")
    internal lateinit var userId: Preference<String>

    /**
     * Shared packet id counter; each createMessage call takes a distinct value from it atomically.
     */
    @Inject
    internal lateinit var chatMessagePacketId: InMemory<AtomicLong>

    @Inject
    internal lateinit var uriProvider: InMemory<Uri>

    /**
     * A request whose expected extra is missing is dropped without error, but an unknown action
     * throws IllegalArgumentException and fails that work item.
     */
    override fun onHandleWork(intent: Intent) {
        when (intent.action) {
            ACTION_CREATE_MESSAGE -> {
                intent.extras?.let { createMessage(it) }
            }
            ACTION_SEND_MESSAGE -> {
                intent.getStringExtra(MESSAGE_ID)?.let { sendMessage(it) }
            }
            ACTION_REFRESH_ANSWERS -> {
                intent.getStringExtra(CHAT_ID)?.let { refreshAnswers(it) }
            }
            ACTION_DELETE_MESSAGE -> {
                intent.getStringExtra(MESSAGE_ID)?.let { deleteMessage(it) }
            }
            else -> throw IllegalArgumentException("Unexpected action: ${intent.action}")
        }
    }

    private fun startMediaUpload(chatId: String, participantId: String, messageId: String) {
        if (chatId == participantId) {
            // If chat id matches participant id then create the chat for the message sender and
            // upload the media to it
            var mediaChatId: String? = null
            try {
                // Blocks the worker thread until the chat is created; any exception is swallowed
                // and leaves mediaChatId null.
                mediaChatId = chatFunctions.createChatForSender(participantId)
                        .map(ChatIdMapper())
                        .blockingGet()
            } catch (ignore: Exception) {
            }

            // If chat creation failed, no upload starts and the saved message keeps its media id
            // equal to its message id, so a later sendMessage call takes the upload branch again.
            if (mediaChatId != null) {
                ChatMediaUploadService.start(baseContext, messageId, mediaChatId)
            }
        } else {
            ChatMediaUploadService.start(baseContext, messageId, chatId)
        }
    }

    /**
     * Reads every extra up front and returns early if the chat or participant id is missing;
     * otherwise it stores any GIF bytes and local media files, saves the message row, then starts
     * either the media upload or the send.
     */
    private fun createMessage(bundle: Bundle) {
        val chatId = bundle.getString(CHAT_ID)
        val participantId = bundle.getString(PARTICIPANT_ID)
        val type = MessageType.fromCode(bundle.getInt(TYPE))
        val text = bundle.getString(TEXT)
        val giphyId = bundle.getString(GIPHY_ID)
        val giphyBlob = bundle.getByteArray(GIPHY_BLOB)
        // getAndIncrement returns the value before incrementing: with the counter at 7 this
        // message gets packet id 7 and the counter moves to 8. The counter advances even when the
        // method returns early below.
        val packetId = chatMessagePacketId.value.andIncrement
        val createdAt = timeProvider.getServerTimeMillis()
        // The message id is the server time in milliseconds as a string, e.g. 12345 gives "12345",
        // so two messages created in the same millisecond would get the same id.
        val messageId = createdAt.toString()
        val localPhoto: PhotoFile? = bundle.getParcelable(LOCAL_PHOTO)
        // While media is only local, its media id is the message id itself; sendMessage compares
        // chatMediaId with messageId to detect that the upload has not happened yet. When a photo
        // is present, photoMessageId takes precedence over localAudioMessageId in the save call.
        val photoMessageId = if (localPhoto == null) null else messageId
        val localAudio: AudioFile? = bundle.getParcelable(LOCAL_AUDIO_URI)
        val localAudioMessageId = if (localAudio == null) null else messageId

        if (chatId == null || participantId == null) {
            return
        }

        if (giphyId != null && giphyBlob != null) {
            chatMessagesFunctions.saveGiphyBlob(giphyId, giphyBlob)
        }

        if (localPhoto != null) {
            // Local media files are renamed to chatId_messageId, e.g. chat "c1" and message
            // "12345" give "c1_12345", and are stored under the message id.
            chatMessagesFunctions.saveLocalPhoto(messageId, localPhoto.withName("${chatId}_$messageId"))
        }

        if (localAudio != null) {
            chatMessagesFunctions.saveLocalAudio(messageId, localAudio.withName("${chatId}_$messageId"))
        }

        // blockingAwait ensures the row is saved before startMediaUpload or sendMessage runs;
        // sendMessage reads the message back by id and does nothing if getChatMessage finds none.
        chatMessagesFunctions.saveMessageAsync(
                messageId,
                chatId,
                participantId,
                userId.get(),
                createdAt,
                type,
                false,
                text,
                giphyId,
                photoMessageId ?: localAudioMessageId,
                null,
                null,
                MessageStatus.NEW,
                packetId).blockingAwait()

        // Only PHOTO and AUDIO go through the upload service; TEXT, GIPHY and any other type are
        // sent at once.
        if (type == MessageType.PHOTO || type == MessageType.AUDIO) {
            startMediaUpload(chatId, participantId, messageId)
        } else {
            sendMessage(messageId)
        }
    }

    /**
     * Looks up the stored message and passes it to saveIncomingMessage; an unknown id does
     * nothing.
     */
    private fun deleteMessage(messageId: String) {
        chatMessagesFunctions.getChatMessage(messageId)
                ?.let { chatMessagesFunctions.saveIncomingMessage(it) }
    }

    /**
     * Collects the ids of every stored message summary for the chat and passes them to
     * fetchAndStoreMessages; an empty list completes without calling it. The chain runs on the IO
     * scheduler and is not awaited, so onHandleWork returns before it finishes, and errors are
     * only printed.
     */
    private fun refreshAnswers(chatId: String) {
        try {
            chatMessagesFunctions.getMessageSummaries(chatId)
                    .flatMapCompletable(object : Function<List<ChatMessageWithPost>, Completable> {
                        override fun apply(items: List<ChatMessageWithPost>): Completable {
                            if (items.isEmpty()) {
                                return Completable.complete()
                            } else {
                                val messageIds = ArrayList<String>(items.size)

                                for (item in items) {
                                    messageIds.add(item.id)
                                }

                                return chatMessagesFunctions.fetchAndStoreMessages(chatId, messageIds)
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, Throwable::printStackTrace)
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    private fun sendMessage(messageId: String) {
        // A message id with no stored message is ignored.
        chatMessagesFunctions.getChatMessage(messageId)?.let { msg ->
            if (msg.chatMediaId == msg.messageId) {
                // Media id still equal to the message id: the media has not been uploaded yet
                startMediaUpload(msg.chatId, msg.participantId, msg.messageId)
                return
            }

            // chatId will be set to participantId for new chats, so we need to replace chatId
            // with real one
            try {
                (
                    if (msg.chatId == msg.participantId) {
                        // For a new chat, the real chat id comes from createChatForSender; on
                        // failure the message is marked as an error under the placeholder chat id,
                        // which equals the participant id.
                        chatFunctions.createChatForSender(msg.participantId)
                                .doOnError(object : Consumer<Throwable> {
                                    override fun accept(ex: Throwable) {
                                        chatFunctions.markMessageError(msg.chatId, msg.messageId)
                                    }
                                })
                                .map(ChatIdLookup())
                    } else {
                        // An existing chat is sent to under its stored id unchanged.
                        Single.just(msg.chatId)
                    }
                ).flatMapCompletable(object : Function<String, Completable> {
                    override fun apply(chatId: String): Completable {
                        // The chat id here is the resolved one, so a new chat's message goes out
                        // under the created chat's id rather than msg.chatId.
                        return chatMessagesFunctions.sendPendingMessage(chatId, msg)
                    }
                    // A failed send is already marked on the message (its retry state); the error ends here.
                }).subscribe({}, Throwable::printStackTrace)
            } catch (ex: Throwable) {
                // Only exceptions thrown while building or subscribing reach this catch; errors
                // inside the chain go to the printStackTrace handler in subscribe.
                ex.printStackTrace()
            }
        }
    }

    /**
     * Injection runs after super.onCreate and before any onHandleWork call; without it, the
     * lateinit fields would throw UninitializedPropertyAccessException on first use.
     */
    override fun onCreate() {
        super.onCreate()
        (application as F3App).appComponent.injectChatService(this)
    }

    /**
     * Transforms a [Chat] instance into a [String] representing its chatId property.
     */
    private class ChatIdMapper : Function<Chat, String> {
        override fun apply(it: Chat): String {
            return it.id
        }
    }

    /**
     * Transforms a [Chat] instance into a [String] representing its chatId property.
     */
    private class ChatIdLookup : Function<Chat, String> {
        override fun apply(chat: Chat): String {
            return chat.id
        }
    }

    companion object {
        /**
         * Every enqueueWork call for this service uses this one job id, and JobIntentService
         * requires the id to stay the same for a given service class.
         */
        private const val SERVICE_JOB_ID = 5

        private const val ACTION_SEND_MESSAGE = "action.send.message"
        private const val ACTION_DELETE_MESSAGE = "action.delete.message"
        private const val ACTION_REFRESH_ANSWERS = "action.refresh.answers"
        private const val ACTION_CREATE_MESSAGE = "action.create.message"

        private const val MESSAGE_ID = "chat.message.message_id"
        private const val CHAT_ID = "chat.message.chat_id"
        private const val PARTICIPANT_ID = "chat.message.participant_id"
        private const val TYPE = "chat.message.type"
        private const val TEXT = "chat.message.text"
        private const val GIPHY_ID = "chat.message.giphy_id"
        private const val GIPHY_BLOB = "chat.message.giphy_blob"
        private const val LOCAL_PHOTO = "chat.message.local_photo"
        private const val LOCAL_AUDIO_URI = "chat.message.local_audio_uri"

        fun sendMessage(context: Context, messageId: String) {
            val intent = Intent(ACTION_SEND_MESSAGE)
            intent.putExtra(MESSAGE_ID, messageId)
            startService(context, intent)
        }

        fun deleteMessage(context: Context, messageId: String) {
            val intent = Intent(ACTION_DELETE_MESSAGE)
            intent.putExtra(MESSAGE_ID, messageId)
            startService(context, intent)
        }

        fun refreshAnswers(context: Context, chatId: String) {
            val intent = Intent(ACTION_REFRESH_ANSWERS)
            intent.putExtra(CHAT_ID, chatId)
            startService(context, intent)
        }

        fun createTextMessage(
            context: Context,
            chatId: String,
            participantId: String,
            text: String
        ) {
            val intent = buildCreateIntent(chatId, participantId, MessageType.TEXT.typeCode)
            intent.putExtra(TEXT, text)
            startService(context, intent)
        }

        fun createPhotoMessage(
            context: Context,
            chatId: String,
            participantId: String,
            localPhoto: PhotoFile
        ) {
            val intent = buildCreateIntent(chatId, participantId, MessageType.PHOTO.typeCode)
            intent.putExtra(LOCAL_PHOTO, localPhoto)
            startService(context, intent)
        }

        fun createAudioMessage(
            context: Context,
            chatId: String,
            participantId: String,
            audio: AudioFile
        ) {
            val intent = buildCreateIntent(chatId, participantId, MessageType.AUDIO.typeCode)
            intent.putExtra(LOCAL_AUDIO_URI, audio)
            startService(context, intent)
        }

        fun createGiphyMessage(
            context: Context,
            chatId: String,
            participantId: String,
            gif: GiphyGif
        ) {
            val intent = buildCreateIntent(chatId, participantId, MessageType.GIPHY.typeCode)
            intent.putExtra(GIPHY_ID, gif.id)
            // The GIF travels as its id plus a protobuf-encoded copy, which createMessage stores
            // through saveGiphyBlob before saving the message.
            intent.putExtra(GIPHY_BLOB, GiphyFunctions.ProtoConverter.toProto(gif).toByteArray())
            startService(context, intent)
        }

        /**
         * Shared by all create helpers. The type travels as its integer typeCode and is read back
         * with MessageType.fromCode.
         */
        private fun buildCreateIntent(chatId: String, participantId: String, type: Int): Intent {
            val intent = Intent(ACTION_CREATE_MESSAGE)
            intent.putExtra(CHAT_ID, chatId)
            intent.putExtra(PARTICIPANT_ID, participantId)
            intent.putExtra(TYPE, type)
            return intent
        }

        private fun startService(context: Context, intent: Intent) {
            // JobIntentService.enqueueWork queues the intent for ChatService, whose work items are
            // handled one after another on its background thread.
            JobIntentService.enqueueWork(context, ChatService::class.java, SERVICE_JOB_ID, intent)
        }
    }
}
