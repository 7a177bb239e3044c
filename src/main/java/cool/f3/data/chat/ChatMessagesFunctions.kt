/*
 * Keeps the local chat database in step with chat messages that arrive from the REST API, from
 * notification payloads, and from the user's own sends. Incoming data is first reduced to a
 * message type and a set of ids. Related rows (gif, photo or audio media, profiles, answers) are
 * written next, and then the message row and the chat's last-message fields, mostly inside
 * database transactions. Paging methods fetch pages from the API and keep requesting more while
 * each page comes back full; storePage then replaces stored rows that share packet ids. The
 * injected fields must be set before any method runs, and userId is read on every call to tell
 * outgoing from incoming messages.
 */
package cool.f3.data.chat

import com.f2prateek.rx.preferences3.Preference
import cool.app.InMemory
import cool.f3.api.rest.model.v1.ChatAudio
import cool.f3.api.rest.model.v1.ChatAudioFormat
import cool.f3.api.rest.model.v1.ChatPhoto
import cool.f3.api.rest.model.v1.ChatPhotoSize
import cool.f3.api.rest.model.v1.GiphyGif
import cool.f3.api.rest.model.v1.GiphyImage
import cool.f3.api.rest.model.v1.NewChatMessage
import cool.f3.api.rest.model.v2.ChatMessageV2
import cool.f3.api.rest.model.v2.ChatMessagesPageV2
import cool.chat.audio.ChatAudioProto
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.app.db.entities.AnswerEntity
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.CachedProfile
import cool.app.db.entities.FollowState
import cool.app.db.entities.Giphy
import cool.app.db.entities.MessageStatus
import cool.app.db.entities.MessageType
import cool.f3.db.entities.chat.Chat
import cool.f3.db.entities.chat.ChatMedia
import cool.f3.db.entities.chat.ChatMediaType
import cool.f3.db.entities.chat.ChatMessage2
import cool.f3.db.entities.chat.ChatState
import cool.app.db.pojo.ChatMessageSend
import cool.app.db.pojo.ChatMessageWithPost
import cool.media.giphy.GiphyProto
import cool.app.photo.ChatPhotoProto
import cool.f3.service.media.AudioFile
import cool.f3.service.media.PhotoFile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import app.proto.AccountInfo
import app.proto.ContainerMessage
import app.proto.EntryWrapper
import app.proto.NamedMessage
import app.proto.ProfileMessage
import app.proto.Record
import app.proto.StringMessage

/**
 * The constructor takes no arguments, so every lateinit field below is filled by the injector
 * after construction; calling a method before that throws UninitializedPropertyAccessException.
 */
class ChatMessagesFunctions @Inject constructor() {

    @Inject
    internal lateinit var chatFunctions: ChatFunctions

    @Inject
    internal lateinit var apiFunctions: ApiFunctions

    /**
     * Read through value each time a first or following page is requested, so a change takes
     * effect on the next request.
     */
    @Inject @Named("chatMessagesPageSize")
    internal lateinit var chatMessagesPageSize: InMemory<Int>

    @Inject
    internal lateinit var f3Database: F3Database

    /**
     * Compared with sender ids to set isFrom, and written as lastMessageUserId for messages this
     * user sends.
     */
    @Inject @Named("userId")
    internal lateinit var userId: Preference<String>

    /**
     * Deferred, so nothing runs until subscription. If no summary row exists for the message, or
     * its media has no audio data, it completes without writing anything.
     */
    fun markMessageAudioPlayed(messageId: String): Completable {
        return Completable.fromAction {
            f3Database.chatMessageDao().findChatSummary(messageId)?.let { chatMedia ->
                chatMedia.audioData?.let { chatAudio ->
                    val updated = ChatAudioProto.ChatAudio.newBuilder(chatAudio).setPlayed(true).build()
                    f3Database.chatMessageDao().setChatAudioData(updated, messageId)
                }
            }
        }
    }

    /**
     * Writes a message the current user forwarded, using the server's id and time from
     * newChatMessage, so isFrom is false. It then points the chat's summary at that message and
     * marks the chat ACTIVE.
     */
    private fun saveNewChatMessage(
        chatId: String,
        senderId: String,
        type: MessageType,
        text: String?,
        answerUserId: String,
        answerUsername: String,
        answerId: String,
        newChatMessage: NewChatMessage,
        hasChat: Boolean
    ) {
        // The message insert and the chat summary update share one transaction, so the chat never
        // points at a message that failed to insert.
        f3Database.runInTransaction {
            val message = ChatMessage2(
                id = newChatMessage.chatMessageId,
                packetId = null,
                chatId = chatId,
                participantId = senderId,
                type = type,
                isFrom = false,
                text = text,
                chatMediaId = null,
                giphyId = null,
                answerUserId = answerUserId,
                answerId = answerId,
                createTime = newChatMessage.createTime,
                syncState = MessageStatus.OK
            )
            f3Database.chatMessageDao().insertChatMessage2(message)
            // If the chat row is missing, no chat is created here; only the message is stored.
            f3Database.chatMessageDao().findChatById(chatId)
                    ?.copy(
                            lastMessageId = newChatMessage.chatMessageId,
                            lastMessageType = type,
                            lastMessageText = text,
                            lastMessageTime = newChatMessage.createTime,
                            lastMessageUserId = userId.get(),
                            lastMessageAnswerUserId = answerUserId,
                            lastMessageAnswerUsername = answerUsername,
                            state = ChatState.ACTIVE
                    )
                    ?.let { f3Database.chatMessageDao().insertChat(it) }
        }
        // The hasChat argument only decides whether this step runs; the value actually written is
        // read again from chatFunctions after the transaction has committed.
        if (hasChat) {
            val has = chatFunctions.hasChat(chatId)
            f3Database.chatMessageDao().updateChatStarted(chatId, has)
        }
    }

    /**
     * After an upload, swaps the temporary media id for the server's id on the media row and on
     * the message. Both changes run in one transaction so they always agree; the two callers in
     * this class pass one of photo or audio as null.
     */
    private fun replaceUploadedMedia(
            messageId: String,
            newMediaId: String,
            oldMediaId: String,
            photo: ChatPhotoProto.ChatPhoto?,
            audio: ChatAudioProto.ChatAudio?
    ) {
        f3Database.runInTransaction {
            f3Database.chatMessageDao().setMediaUploaded(oldMediaId, newMediaId, photo, audio)
            f3Database.chatMessageDao().updateMessageId(messageId, newMediaId)
        }
    }

    /**
     * Each save*Completable helper returns an already completed Completable for null input, so the
     * helpers can be concatenated unconditionally in saveMessageWithProfiles and
     * saveMessageWithEntities.
     */
    private fun saveAnswerCompletable(answer: AnswerEntity?): Completable {
        return if (answer == null) {
            Completable.complete()
        } else {
            Completable.fromAction { f3Database.answerLiveDao().insertAnswer(answer) }
        }
    }

    private fun saveBasicProfileCompletable(profile: BasicProfileIn?): Completable {
        return if (profile == null) {
            Completable.complete()
        } else {
            Completable.fromAction { f3Database.profileDao().insertProfile(profile) }
        }
    }


    /**
     * Writes through insertProfileTheme rather than insertProfile; it is used for the
     * CachedProfile values in saveMessageWithEntities.
     */
    private fun saveProfileCompletable(profile: CachedProfile?): Completable {
        return if (profile == null) {
            Completable.complete()
        } else {
            Completable.fromAction { f3Database.profileDao().insertProfileTheme(profile) }
        }
    }

    /**
     * A photo takes precedence when both are given, so at most one media row is written.
     */
    private fun savePhotoOrAudioCompletable(photo: ChatPhoto?, audio: ChatAudio?): Completable {
        return when {
            photo != null -> Completable.fromAction { f3Database.chatMessageDao().insertChatMedia(ChatMedia.fromPhoto(photo)) }
            audio != null -> Completable.fromAction { f3Database.chatMessageDao().insertChatMedia(ChatMedia.fromAudio(audio)) }
            else -> Completable.complete()
        }
    }

    private fun saveGifCompletable(gif: GiphyProto.GiphyGif?): Completable {
        return if (gif == null) {
            Completable.complete()
        } else {
            Completable.fromAction { f3Database.chatMessageDao().insertGiphy(Giphy.fromProto(gif)) }
        }
    }

    /**
     * Copies a REST gif image field by field into its proto form.
     */
    private fun GiphyImage.toProtoImage(): GiphyProto.GiphyImage {
        return GiphyProto.GiphyImage
                .newBuilder()
                .setUrl(this.url)
                .setWidth(this.width)
                .setHeight(this.height)
                .setSize(this.size)
                .build()
    }

    /**
     * Maps Record fields onto the image proto: title becomes url, count becomes width, size
     * becomes height, and timestamp becomes size.
     */
    private fun Record.toProtoImageDto(): GiphyProto.GiphyImage {
        return GiphyProto.GiphyImage
                .newBuilder()
                .setUrl(this.title)
                .setWidth(this.count)
                .setHeight(this.size)
                .setSize(this.timestamp)
                .build()
    }

    /**
     * Converts a REST gif into the proto that saveGifCompletable stores, copying id, type, url and
     * four image variants.
     */
    private fun GiphyGif.toProtoGif(): GiphyProto.GiphyGif {
        return GiphyProto.GiphyGif
                .newBuilder()
                .setId(this.id)
                .setType(this.type)
                .setUrl(this.url)
                .setImages(
                        GiphyProto.GiphyImages
                                .newBuilder()
                                .setFixedHeight(this.images.fixedHeight.toProtoImage())
                                .setFixedHeightDownsampled(this.images.fixedHeightDownsampled.toProtoImage())
                                .setDownsizedLarge(this.images.downsizedLarge.toProtoImage())
                                .setOriginal(this.images.original.toProtoImage())
                                .build()
                )
                .build()
    }

    /**
     * Maps AccountInfo onto the gif proto: name becomes id, title becomes type, description
     * becomes url. The detail's tertiary, primary, fourth and secondary records become fixed
     * height, fixed height downsampled, downsized large and original.
     */
    private fun AccountInfo.toProtoGifDto(): GiphyProto.GiphyGif {
        return GiphyProto.GiphyGif
                .newBuilder()
                .setId(this.name)
                .setType(this.title)
                .setUrl(this.description)
                .setImages(
                        GiphyProto.GiphyImages
                                .newBuilder()
                                .setFixedHeight(this.detail.tertiary.toProtoImageDto())
                                .setFixedHeightDownsampled(this.detail.primary.toProtoImageDto())
                                .setDownsizedLarge(this.detail.fourth.toProtoImageDto())
                                .setOriginal(this.detail.secondary.toProtoImageDto())
                                .build()
                )
                .build()
    }

    /**
     * All side entities are collected from the page before the transaction opens, so the
     * transaction itself only performs inserts and one delete.
     */
    private fun storeMessagesPageCompletable(chatId: String, page: ChatMessagesPageV2): Completable {
        return Completable.fromAction {
            // Only messages typed giphy contribute here. Their giphyGif is asserted non-null, so a
            // giphy message without one throws when the Completable runs, and nothing is written.
            val giphys = page.chatMessages.asSequence()
                    .filter { it.type == "giphy" }
                    .map { Giphy.fromRest(it.chatMessageBody.giphyGif!!) }
                    .toList()
            // Each photo or audio message yields one media row; mapNotNull drops every other type.
            val media = page.chatMessages.mapNotNull<ChatMessageV2, ChatMedia> {
                val chatMessageBody = it.chatMessageBody
                when (it.type) {
                    "photo" -> ChatMedia.fromPhoto(chatMessageBody.chatPhoto!!)
                    "audio" -> ChatMedia.fromAudio(chatMessageBody.chatAudio!!)
                    else -> null
                }
            }
            // This lazy sequence is reused by the two chains below, and each terminal toList walks
            // the page again.
            val answerOrPosts = page.chatMessages.asSequence()
                    .filter { it.type == "answer" || it.type == "post" }
            // An answer's profile is taken before a post's. distinct removes equal entries; for
            // example, three messages by one author give a single profile row.
            val basicProfiles = answerOrPosts
                    .mapNotNull { it.chatMessageBody.answer?.basicProfile ?: it.chatMessageBody.post?.basicProfile }
                    .map { BasicProfileIn.fromBasicProfile(it) }
                    .distinct()
                    .toList()
            val answers = answerOrPosts
                    .mapNotNull { it.chatMessageBody.answer?.answer ?: it.chatMessageBody.post?.answer }
                    .map { AnswerEntity.fromRest(it) }
                    .distinct()
                    .toList()
            // Messages without a packetId add nothing here. Rows stored under the collected ids
            // are removed before the page is inserted, so a stored copy is replaced rather than
            // duplicated.
            val oldChatMessageIds = page.chatMessages.mapNotNull { it.packetId }.toLongArray()
            // The current user id is passed to ChatMessage2.create for every message in the page.
            val dbMessages = page.chatMessages.map { ChatMessage2.create(chatId, userId.get(), it) }

            // Related rows go in before the messages, and the delete comes before the insert, all
            // in one transaction, so readers never see the old and new copies together.
            f3Database.runInTransaction {
                f3Database.chatMessageDao().insertGiphies(giphys)
                f3Database.chatMessageDao().insertChatMedias(media)
                f3Database.profileDao().insertProfiles(basicProfiles)
                f3Database.answerLiveDao().insertAnswers(answers)
                // Delete locally stored messages by their packet ids
                f3Database.chatMessageDao().deleteChatMessagesByIds(*oldChatMessageIds)

                // Insert the messages of the page
                f3Database.chatMessageDao().insertChatMessages2(dbMessages)
            }
        }
    }

    /**
     * Removes the message's items and its media, then refills the chat's last-message type and
     * text from the row getMessageEntity returns for the chat. Finally it rewrites the chat's
     * started flag.
     */
    fun saveIncomingMessage(message: ChatMessageSend) {
        // The deletions commit in their own transaction before the chat row is read again.
        f3Database.runInTransaction {
            f3Database.chatMessageDao().deleteChatItems(message.messageId)
            message.chatMediaId?.also {
                f3Database.chatMessageDao().deleteChatMedia(it)
            }
        }

        // When no row comes back, the chat's last type and text are both set to null.
        val storedMessage = getMessageEntity(message.chatId)
        val hasChat = chatFunctions.hasChat(message.chatId)

        // Nothing is written when getChat returns null.
        chatFunctions.getChat(message.chatId)
                ?.copy(lastMessageType = storedMessage?.getType(), lastMessageText = storedMessage?.getText2())
                ?.also { chat ->
                    f3Database.runInTransaction {
                        f3Database.chatMessageDao().insertChat(chat)
                        f3Database.chatMessageDao().updateChatStarted(chat.id, hasChat)
                    }
                }
    }

    /**
     * Reads straight from the DAO; no API call is made.
     */
    fun getChatMessage(messageId: String): ChatMessageSend? {
        return f3Database.chatMessageDao().findChatDetails(messageId)
    }

    /**
     * A null afterMessageId fetches only the first page, once. Otherwise every page after that id
     * is streamed.
     */
    fun getMessagesPage(chatId: String, afterMessageId: String?): Observable<ChatMessagesPageV2> {
        if (afterMessageId != null) {
            return getMessagesPageAfter(chatId, afterMessageId, chatMessagesPageSize.value)
        } else {
            return getFirstMessagesPage(chatId).toObservable()
        }
    }

    fun getMessagesPageAfter(chatId: String, afterId: String, maxSize: Int): Observable<ChatMessagesPageV2> {
        return getMessagesPageAfterId(chatId, afterId, null, maxSize)
    }

    /**
     * Recursive pager. A page shorter than maxPageSize ends the stream, while a full page is
     * emitted and triggers a request after its last message id. For example, with maxPageSize 20
     * and 45 messages, pages of 20, 20 and 5 are emitted. maxPageSize must be positive: with 0, an
     * empty page counts as full and last() throws.
     */
    fun getMessagesPageAfterId(chatId: String, afterId: String, fromId: String?, maxPageSize: Int): Observable<ChatMessagesPageV2> {
        return apiFunctions.getChatMessagesPage(chatId, maxPageSize, fromId, afterId)
                .flatMapObservable { page ->
                    if (page.chatMessages.size < maxPageSize) {
                        Observable.just<ChatMessagesPageV2>(page)
                    } else {
                        // The recursive call passes the current afterId as fromId for the next
                        // request.
                        val next = getMessagesPageAfterId(chatId, page.chatMessages.last().chatMessageId, afterId, maxPageSize)
                        // merge subscribes to its sources in order, and just emits at once, so the
                        // current page is emitted before the next request starts.
                        Observable.merge<ChatMessagesPageV2>(Observable.just<ChatMessagesPageV2>(page), next)
                    }
                }
    }

    /**
     * Local only; the Single comes straight from the DAO.
     */
    fun getMessageSummaries(chatId: String): Single<List<ChatMessageWithPost>> {
        return f3Database.chatMessageDao().getChatMessagesRx(chatId)
    }

    /**
     * Sends no fromId and no after id, and uses the configured page size.
     */
    fun getFirstMessagesPage(chatId: String): Single<ChatMessagesPageV2> {
        return getMessagesPageFrom(chatId, null, chatMessagesPageSize.value)
    }


    /**
     * Passes null as the after id, so the request is bounded only by fromId and limit.
     */
    fun getMessagesPageFrom(chatId: String, fromId: String?, limit: Int): Single<ChatMessagesPageV2> {
        return apiFunctions.getChatMessagesPage(chatId, limit, fromId, null)
    }

    /**
     * Looks up a message row by chat id through findChatMedia. saveIncomingMessage uses the result
     * to refill the chat's last-message fields.
     */
    fun getMessageEntity(chatId: String): ChatMessage2? {
        return f3Database.chatMessageDao().findChatMedia(chatId)
    }

    /**
     * Ids are joined with joinToString's default separator, a comma and a space. An empty page
     * stores nothing, because storePage skips it.
     */
    fun fetchAndStoreMessages(chatId: String, messageIds: List<String>): Completable {
        return apiFunctions.getMessagesByIds(chatId, messageIds.joinToString())
                .flatMapCompletable { page -> storePage(chatId, page) }
    }

    /**
     * Only audio messages that the server reports as played are rewritten locally. onErrorComplete
     * swallows errors from both the request and the write, so callers never see a failure.
     */
    fun markAudioMessagesPlayed(chatId: String, messageIds: List<String>): Completable {
        return apiFunctions.getMessagesByIds(chatId, messageIds.joinToString())
                .flatMapCompletable { page ->
                    val ls = page.chatMessages.mapNotNull<ChatMessageV2, ChatMedia> { messageV2 ->
                        when (messageV2.type) {
                            "audio" -> messageV2.chatMessageBody.chatAudio!!.takeIf { it.isPlayed }?.let { ChatMedia.fromAudio(it) }
                            else -> null
                        }
                    }
                    Completable.fromAction { f3Database.chatMessageDao().insertChatMedias(ls) }
                }
                .onErrorComplete()
    }

    /**
     * Synchronous write of one message plus the chat's summary. If no chat row exists, one is
     * built from Chat.forUser with the given chat id. lastReceivedMessageTime moves only for
     * incoming messages: an incoming message at time 500 sets it to 500, while an outgoing one
     * keeps the stored value.
     */
    fun saveMessage(
            messageId: String,
            chatId: String,
            participantId: String,
            lastMessageUserId: String,
            createTime: Long,
            type: MessageType,
            isFrom: Boolean,
            text: String?,
            giphyId: String?,
            chatMediaId: String?,
            answerUserId: String?,
            answerId: String?,
            syncState: MessageStatus,
            chatMessageI: Long?
    ) {
        // The second positional argument fills the packetId slot, taken from chatMessageI.
        val message = ChatMessage2(messageId, chatMessageI, chatId, participantId, type, isFrom, text, chatMediaId, giphyId, answerUserId, answerId, createTime, syncState)
        val chat = f3Database.chatMessageDao().findChatById(chatId) ?: Chat.forUser(participantId).copy(id = chatId)
        val lastReceivedMessageTime = if (isFrom) createTime else chat.lastReceivedMessageTime
        val newChat = chat.copy(lastMessageId = messageId,
                lastMessageType = type,
                lastMessageText = text,
                lastMessageTime = createTime,
                lastMessageUserId = lastMessageUserId,
                lastReceivedMessageTime = lastReceivedMessageTime)
        // The message and the chat summary are committed together.
        f3Database.runInTransaction {
            f3Database.chatMessageDao().insertChatMessage2(message)
            f3Database.chatMessageDao().insertChat(newChat)
        }
    }

    /**
     * Defers saveMessage until subscription. oldChatMessageId defaults to null, so callers that
     * omit it store no packetId.
     */
    fun saveMessageAsync(
            messageId: String,
            chatId: String,
            participantId: String,
            lastMessageUserId: String,
            createTime: Long,
            type: MessageType,
            isFrom: Boolean,
            text: String?,
            giphyId: String?,
            chatMediaId: String?,
            answerUserId: String?,
            answerId: String?,
            syncState: MessageStatus,
            oldChatMessageId: Long? = null
    ): Completable {
        return Completable.fromAction {
            saveMessage(messageId, chatId, participantId, lastMessageUserId, createTime, type, isFrom, text, giphyId, chatMediaId, answerUserId, answerId, syncState, oldChatMessageId)
        }
    }

    /**
     * Empty pages complete without touching the database, skipping an empty delete and insert.
     */
    fun storePage(chatId: String, page: ChatMessagesPageV2): Completable {
        return if (page.chatMessages.isEmpty()) {
            Completable.complete()
        } else {
            storeMessagesPageCompletable(chatId, page)
        }
    }

    /**
     * Unpacks a REST message and delegates. Both senderId and lastMessageUserId come from the
     * message's userId, and the gif is converted to proto form. Answer and post entities, and
     * their profiles, are built only when present.
     */
    fun saveChatMessage(chatId: String, chatMessage: ChatMessageV2): Completable {
        val chatMessageId = chatMessage.chatMessageId
        val userId = chatMessage.userId
        val lastMessageUserId = chatMessage.userId
        val createTime = chatMessage.createTime
        val text = chatMessage.chatMessageBody.text
        val gif = chatMessage.chatMessageBody.giphyGif?.toProtoGif()
        val photo = chatMessage.chatMessageBody.chatPhoto
        val audio = chatMessage.chatMessageBody.chatAudio
        val answer = chatMessage.chatMessageBody.answer?.answer?.let { AnswerEntity.fromRest(it) }
        val post = chatMessage.chatMessageBody.post?.answer?.let { AnswerEntity.fromRest(it) }
        val answerProfile = chatMessage.chatMessageBody.answer?.basicProfile?.let { BasicProfileIn.fromBasicProfile(it) }
        val postProfile = chatMessage.chatMessageBody.post?.basicProfile?.let { BasicProfileIn.fromBasicProfile(it) }

        return saveMessageWithProfiles(chatMessageId, chatId, userId, lastMessageUserId, createTime, text, gif, photo, audio, answer, post, answerProfile, postProfile)
    }

    /**
     * Picks the message type by the first match in a fixed order: gif, photo, audio, answer, post,
     * text, then UNKNOWN. For example, a body with both text and a photo id is stored as PHOTO
     * with null text. Related rows are written in sequence, then the chat is ensured and the
     * message is saved with status FROM_NOTIFICATION.
     */
    fun saveMessageWithProfiles(
            messageId: String,
            chatId: String,
            senderId: String,
            lastMessageUserId: String,
            createTime: Long,
            text: String?,
            gif: GiphyProto.GiphyGif?,
            photo: ChatPhoto?,
            audio: ChatAudio?,
            answer: AnswerEntity?,
            post: AnswerEntity?,
            answerProfile: BasicProfileIn?,
            postProfile: BasicProfileIn?
    ): Completable {
        val type: MessageType
        val messageText: String?
        val giphyId: String?
        val chatMediaId: String?
        val answerUserId: String?
        val answerId: String?
        val otherPostProfile = answerProfile ?: postProfile
        // A private profile that isn't followed keeps its answer out of the database
        val isOtherProfile = otherPostProfile?.isPrivate == true &&
                otherPostProfile.followship != FollowState.FOLLOWING &&
                otherPostProfile.id != this.userId.get()
        // Only the matched branch fills giphyId, chatMediaId or the answer fields; all the others
        // stay null.
        when {
            gif?.id != null -> {
                type = MessageType.GIPHY
                messageText = null
                giphyId = gif.id
                chatMediaId = null
                answerUserId = null
                answerId = null
            }

            photo?.chatPhotoId != null -> {
                type = MessageType.PHOTO
                messageText = null
                giphyId = null
                chatMediaId = photo.chatPhotoId
                answerUserId = null
                answerId = null
            }

            audio?.chatAudioId != null -> {
                type = MessageType.AUDIO
                messageText = null
                giphyId = null
                chatMediaId = audio.chatAudioId
                answerUserId = null
                answerId = null
            }

            // A profile alone is enough for ANSWER. In that case answerId is null and answerUserId
            // falls back to the profile id.
            answer?.id != null || answerProfile != null -> {
                type = MessageType.ANSWER
                messageText = text
                giphyId = null
                chatMediaId = null
                answerUserId = answer?.userId ?: answerProfile?.id
                answerId = answer?.id
            }

            post?.id != null || postProfile != null -> {
                type = MessageType.POST
                messageText = text
                giphyId = null
                chatMediaId = null
                answerUserId = post?.userId ?: postProfile?.id
                answerId = post?.id
            }

            text != null -> {
                type = MessageType.TEXT
                messageText = text
                giphyId = null
                chatMediaId = null
                answerUserId = null
                answerId = null
            }

            else -> {
                // UNKNOWN keeps the text, which is always null here because the text branch did
                // not match.
                type = MessageType.UNKNOWN
                messageText = text
                giphyId = null
                chatMediaId = null
                answerUserId = null
                answerId = null
            }
        }

        // concatArray runs the writes one after another. The answer or post is skipped when
        // isOtherProfile is true, while answerProfile is still stored; postProfile is not passed
        // to the profile write. isFrom is true when the sender is not the current user. The
        // message is saved under the chat id that ensureChatExists emits, not under the chatId
        // argument.
        return Completable.concatArray(
            saveGifCompletable(gif),
            savePhotoOrAudioCompletable(photo, audio),
            saveBasicProfileCompletable(answerProfile),
            saveAnswerCompletable(if (isOtherProfile) null else answer ?: post)
        )
            .toSingleDefault(this.userId.get() != senderId)
            .flatMapCompletable { isFrom ->
                chatFunctions.ensureChatExists(chatId, senderId)
                        .flatMapCompletable { newChatIt ->
                            saveMessageAsync(messageId, newChatIt, senderId, lastMessageUserId, createTime, type, isFrom, messageText, giphyId, chatMediaId, answerUserId, answerId, MessageStatus.FROM_NOTIFICATION)
                        }
            }
    }

    /**
     * Uses the same type selection and write order as saveMessageWithProfiles, but for
     * CachedProfile inputs. The profile is written with insertProfileTheme. The answer is withheld
     * when the profile's isVerified flag is set, the profile is not followed, and it is not the
     * current user.
     */
    fun saveMessageWithEntities(
            messageId: String,
            chatId: String,
            senderId: String,
            lastMessageUserId: String,
            createTime: Long,
            text: String?,
            gif: GiphyProto.GiphyGif?,
            photo: ChatPhoto?,
            audio: ChatAudio?,
            answer: AnswerEntity?,
            post: AnswerEntity?,
            answerProfile: CachedProfile?,
            postProfile: CachedProfile?
    ): Completable {
        val type: MessageType
        val messageText: String?
        val giphyId: String?
        val chatMediaId: String?
        val answerUserId: String?
        val answerId: String?
        val otherPostProfile = answerProfile ?: postProfile
        // A private profile that isn't followed keeps its answer out of the database
        val isOtherProfile = otherPostProfile?.isVerified == true &&
                otherPostProfile.followship != FollowState.FOLLOWING &&
                otherPostProfile.id != this.userId.get()
        // Example: an answer entity plus text "nice" yields ANSWER with text "nice". answerUserId
        // comes from the entity, or from the profile id when the entity's userId is null.
        when {
            gif?.id != null -> {
                type = MessageType.GIPHY
                messageText = null
                giphyId = gif.id
                chatMediaId = null
                answerUserId = null
                answerId = null
            }

            photo?.chatPhotoId != null -> {
                type = MessageType.PHOTO
                messageText = null
                giphyId = null
                chatMediaId = photo.chatPhotoId
                answerUserId = null
                answerId = null
            }

            audio?.chatAudioId != null -> {
                type = MessageType.AUDIO
                messageText = null
                giphyId = null
                chatMediaId = audio.chatAudioId
                answerUserId = null
                answerId = null
            }

            answer?.id != null || answerProfile != null -> {
                type = MessageType.ANSWER
                messageText = text
                giphyId = null
                chatMediaId = null
                answerUserId = answer?.userId ?: answerProfile?.id
                answerId = answer?.id
            }

            post?.id != null || postProfile != null -> {
                type = MessageType.POST
                messageText = text
                giphyId = null
                chatMediaId = null
                answerUserId = post?.userId ?: postProfile?.id
                answerId = post?.id
            }

            text != null -> {
                type = MessageType.TEXT
                messageText = text
                giphyId = null
                chatMediaId = null
                answerUserId = null
                answerId = null
            }

            else -> {
                type = MessageType.UNKNOWN
                messageText = text
                giphyId = null
                chatMediaId = null
                answerUserId = null
                answerId = null
            }
        }

        return Completable.concatArray(
            saveGifCompletable(gif),
            savePhotoOrAudioCompletable(photo, audio),
            saveProfileCompletable(answerProfile),
            saveAnswerCompletable(if (isOtherProfile) null else answer ?: post)
        )
            .toSingleDefault(this.userId.get() != senderId)
            .flatMapCompletable { isFrom ->
                chatFunctions.ensureChatExists(chatId, senderId)
                    .flatMapCompletable { newChatIt ->
                        saveMessageAsync(messageId, newChatIt, senderId, lastMessageUserId, createTime, type, isFrom, messageText, giphyId, chatMediaId, answerUserId, answerId, MessageStatus.FROM_NOTIFICATION)
                    }
            }
    }

    /**
     * Builds REST-style models and entities from proto messages, then delegates to
     * saveMessageWithEntities. text starts as the chat message's text and is overwritten by the
     * answer title, then by the profile message name, so the last one present wins. For example,
     * when both answerMessage and profileMessage are present, text becomes profileMessage.name.
     */
    fun saveMessageFromApi(
            messageId: String,
            chatId: String,
            senderId: String,
            lastMessageUserId: String,
            createTime: Long,
            chatMessage: StringMessage?,
            giphyMessage: AccountInfo?,
            chatPhotoMessage: EntryWrapper?,
            chatAudioMessage: ContainerMessage?,
            answerMessage: NamedMessage?,
            profileMessage: ProfileMessage?
    ): Completable {
        var text = chatMessage?.text
        // A gif is built only when the account info has a name, and that name becomes the gif id.
        val gif = giphyMessage?.takeIf { it.name != null }?.toProtoGifDto()
        val photo = chatPhotoMessage?.entry?.let { entry ->
            val slots = entry.slots.map { slot -> ChatPhotoSize(slot.tag, slot.rank, slot.score) }
            ChatPhoto(entry.name, slots)
        }
        val audio = chatAudioMessage?.container?.let { container ->
            val formats = container.entries.map { entry -> ChatAudioFormat(entry.key, entry.value) }
            // The audio always starts with its played flag false; the container's name and count
            // fill the first two fields.
            ChatAudio(container.name, container.count, false, formats)
        }
        // The post profile comes from profileMessage.details.detail and the answer profile from
        // answerMessage.child.detail. Each is null when any link in its chain is null.
        val postProfile = profileMessage?.details?.detail?.let { CachedProfile.fromMqttProfile(it) }
        val answerProfile = answerMessage?.child?.detail?.let { CachedProfile.fromMqttProfile(it) }
        val answer: AnswerEntity?
        answer = if (answerMessage != null) {
            text = answerMessage.title
            AnswerEntity.fromMqtt(answerMessage.child)
        } else {
            null
        }
        val post: AnswerEntity?
        post = if (profileMessage != null) {
            text = profileMessage.name
            AnswerEntity.fromMqtt(profileMessage.details)
        } else {
            null
        }

        return saveMessageWithEntities(messageId, chatId, senderId, lastMessageUserId, createTime, text, gif, photo, audio, answer, post, answerProfile, postProfile)
    }

    /**
     * Sends a stored outgoing message according to its type. packetId and the type-specific field
     * are asserted non-null. Types other than TEXT, PHOTO, GIPHY and AUDIO throw as soon as this
     * method is called, before any Completable is returned.
     */
    fun sendPendingMessage(chatId: String, chatMessage: ChatMessageSend): Completable {
        return when (chatMessage.type) {
            MessageType.TEXT -> apiFunctions.sendTextMessage(chatId, chatMessage.packetId!!, chatMessage.text!!)
            MessageType.PHOTO -> apiFunctions.sendPhotoMessage(chatId, chatMessage.packetId!!, chatMessage.chatMediaId!!)
            MessageType.GIPHY -> apiFunctions.sendGiphyMessage(chatId, chatMessage.packetId!!, chatMessage.giphyId!!)
            MessageType.AUDIO -> apiFunctions.sendAudioMessage(chatId, chatMessage.packetId!!, chatMessage.chatMediaId!!)
            else -> throw UnsupportedOperationException("Unknown type: ${chatMessage.type}")
        }.doOnError {
            // On a failed send, the message is marked ERROR and the chat flagged started.
            // doOnError does not consume the error, so it still reaches the subscriber.
            f3Database.runInTransaction {
                f3Database.chatMessageDao().updateMessageStatus(chatMessage.messageId, MessageStatus.ERROR)
                f3Database.chatMessageDao().updateChatStarted(chatId, true)
            }
        }.flatMapCompletable { newChatMessage ->
            Completable.fromAction {
                f3Database.runInTransaction {
                    // The local message row takes the server's id and create time and is marked
                    // OK.
                    f3Database.chatMessageDao().updateMessageSent(
                        chatMessage.messageId,
                        newChatMessage.chatMessageId,
                        newChatMessage.createTime,
                        MessageStatus.OK,
                        oldChatMessageId = null
                    )
                    // firstMessageId is set only while it is still null, so the first successful
                    // send fixes it. The summary type and text come from the pending local
                    // message.
                    f3Database.chatMessageDao().findChatById(chatId)
                        ?.let { chat ->
                            chat.copy(
                                firstMessageId = (chat.firstMessageId ?: newChatMessage.chatMessageId),
                                lastMessageId = newChatMessage.chatMessageId,
                                lastMessageType = chatMessage.type,
                                lastMessageText = chatMessage.text,
                                lastMessageTime = newChatMessage.createTime,
                                lastMessageUserId = userId.get(),
                                state = ChatState.ACTIVE
                            )
                        }
                        ?.also { f3Database.chatMessageDao().insertChat(it) }
                }
                // The started flag is recomputed after the transaction commits.
                val has = chatFunctions.hasChat(chatId)
                f3Database.chatMessageDao().updateChatStarted(chatId, has)
            }
        }
    }

    /**
     * Local items are deleted only after the server delete completes, so a failed server call
     * leaves them in place.
     */
    fun deleteMessage(chatId: String, messageId: String): Completable {
        return apiFunctions.deleteChatMessage(chatId, messageId).andThen(Completable.fromAction { f3Database.chatMessageDao().deleteChatItems(messageId) })
    }

    /**
     * Only the audio proto from the converted media is kept and passed on as the new audio data.
     */
    fun updateAudioMessage(messageId: String, uploadedAudio: ChatAudio, oldAudioId: String) {
        val audio = ChatMedia.fromAudio(uploadedAudio).audioData
        replaceUploadedMedia(messageId, uploadedAudio.chatAudioId, oldAudioId, null, audio)
    }

    fun updatePhotoMessage(messageId: String, uploadedPhoto: ChatPhoto, oldPhotoId: String) {
        val photo = ChatMedia.fromPhoto(uploadedPhoto).photoData
        replaceUploadedMedia(messageId, uploadedPhoto.chatPhotoId, oldPhotoId, photo, null)
    }

    /**
     * Stores audio known only locally, under the id given by the caller.
     */
    fun saveLocalAudio(chatAudioId: String, localAudio: AudioFile) {
        f3Database.chatMessageDao().insertChatMedia(ChatMedia.fromLocalAudio(chatAudioId, localAudio))
    }

    /**
     * Stores a photo known only locally. Its size and source are packed into query-style metadata;
     * for example, a 640 by 480 photo gives width=640&height=480&source= followed by its source.
     */
    fun saveLocalPhoto(chatPhotoId: String, localPhoto: PhotoFile) {
        f3Database.chatMessageDao().insertChatMedia(
            ChatMedia(
                id = chatPhotoId,
                type = ChatMediaType.PHOTO,
                localUri = localPhoto.uri,
                metadata = "width=${localPhoto.width}&height=${localPhoto.height}&source=${localPhoto.source}"
            )
        )
    }

    /**
     * Parses the bytes as a gif proto. Invalid bytes make parseFrom throw before anything is
     * inserted.
     */
    fun saveGiphyBlob(giphyId: String, giphyBlob: ByteArray) {
        f3Database.chatMessageDao().insertGiphy(Giphy(giphyId, GiphyProto.GiphyGif.parseFrom(giphyBlob)))
    }

    /**
     * Forwards an answer or post to several users in one API call, with user ids joined by commas
     * and no spaces. Each returned message is paired with the last returned chat that has the same
     * chat id, and messages without a match are dropped. For each pair the chat is ensured, then
     * the message is saved as POST or ANSWER with the server's id and time.
     */
    fun forwardMessage(answerUserId: String, answerUsername: String, answerId: String, text: String?, userIds: List<String>, isPost: Boolean): Completable {
        return apiFunctions.forwardAnswer(text, answerId, userIds.joinToString(","))
                .flatMapCompletable { forwardAnswer ->
                    forwardAnswer.messages.asSequence().mapNotNull { message ->
                        forwardAnswer.chats.findLast { it.chatId == message.chatId }?.let { message to it }
                    }.toList().let { list ->
                        Observable.fromIterable(list).flatMapCompletable {
                            val message = it.first
                            val chat = it.second
                            chatFunctions.ensureChatExists(chat.chatId, chat.participantBasicProfile.userId, chat)
                                    .flatMapCompletable { chatId ->
                                        Completable.fromAction {
                                            // hasChat is read here, before the save. Inside
                                            // saveNewChatMessage it only decides whether the
                                            // started flag is refreshed.
                                            saveNewChatMessage(chatId,
                                                    userId.get(),
                                                    if (isPost) MessageType.POST else MessageType.ANSWER,
                                                    text,
                                                    answerUserId,
                                                    answerUsername,
                                                    answerId,
                                                    message,
                                                    chatFunctions.hasChat(chatId))
                                        }
                                    }
                        }
                    }
                }
    }
}
