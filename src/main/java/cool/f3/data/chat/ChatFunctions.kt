package cool.f3.data.chat

import com.f2prateek.rx.preferences3.Preference
import cool.app.db.entities.BasicProfileIn
import cool.app.db.entities.MessageStatus
import cool.f3.api.rest.model.v1.PendingChatsInfo
import cool.f3.api.rest.model.v1.UserChat
import cool.f3.api.rest.model.v1.UserChatsPage
import cool.f3.data.api.ApiFunctions
import cool.f3.db.F3Database
import cool.f3.db.entities.chat.Chat
import cool.f3.db.entities.chat.ChatState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * The user's chats: the REST calls on a chat and the rows they leave in the database.
 */
@Singleton
class ChatFunctions @Inject constructor() {

    @Inject
    lateinit var apiFunctions: ApiFunctions

    @Inject
    lateinit var f3Database: F3Database

    @Inject @Named("isDirtyChats")
    lateinit var isDirtyChats: Preference<Boolean>

    @Inject @Named("chatRequestCount")
    lateinit var chatRequestCount: Preference<Int>

    @Inject @Named("chatRequestUserCredentials")
    lateinit var chatRequestCredentials: Preference<String>

    @Inject @Named("newChatRequestCount")
    lateinit var newChatRequestCount: Preference<Int>

    fun getChat(chatId: String): Chat? = f3Database.chatMessageDao().findChatById(chatId)

    /**
     * True when the chat holds at least one message.
     */
    fun hasChat(chatId: String): Boolean =
        f3Database.chatMessageDao().getChatMessagesRx(chatId).blockingGet().isNotEmpty()

    /**
     * Emits the chat's id once a row for it is stored. A missing chat is stored from restChat when
     * given, else as a new chat with userId, replacing the row kept under userId for a chat not
     * yet created; the participant's profile is stored with it (fetched when not held).
     */
    fun ensureChatExists(chatId: String, userId: String, restChat: UserChat? = null): Single<String> = Single.defer {
        val dao = f3Database.chatMessageDao()
        if (dao.findChatById(chatId) != null) return@defer Single.just(chatId)
        val participant = restChat?.let { Single.just(BasicProfileIn.fromBasicProfile(it.participantBasicProfile)) } ?: participantProfile(userId)
        participant.map { profile ->
            val chat = restChat?.let { Chat.fromRest(it) }
                ?: (dao.findChatById(userId) ?: Chat.forUser(userId)).copy(id = chatId, state = ChatState.ACTIVE)
            f3Database.runInTransaction {
                f3Database.profileDao().insertProfile(profile)
                dao.deleteChatIds(userId)
                dao.insertChat(chat)
            }
            chatId
        }
    }

    /**
     * Creates the chat with participantId on the server and stores it under the id the server
     * gives, in place of the row kept under participantId, with the participant's profile.
     */
    fun createChatForSender(participantId: String): Single<Chat> =
        apiFunctions.createChat(participantId).zipWith(participantProfile(participantId)) { newChat, profile ->
            val dao = f3Database.chatMessageDao()
            val chat = (dao.findChatById(participantId) ?: Chat.forUser(participantId))
                .copy(id = newChat.chatId, state = ChatState.ACTIVE)
            f3Database.runInTransaction {
                f3Database.profileDao().insertProfile(profile)
                dao.deleteChatIds(participantId)
                dao.insertChat(chat)
            }
            chat
        }

    /** The stored profile of userId, else the server's. */
    private fun participantProfile(userId: String): Single<BasicProfileIn> = Single.defer {
        f3Database.profileDao().findProfile(userId)?.let { Single.just(it) }
            ?: apiFunctions.getProfile(userId).map { BasicProfileIn.fromProfile(it) }
    }

    fun getChatIdWithUser(userId: String): Single<String> = createChatForSender(userId).map { it.id }

    fun markMessageError(chatId: String, messageId: String) {
        f3Database.chatMessageDao().updateMessageStatus(messageId, MessageStatus.ERROR)
    }

    /**
     * Stores the time up to which the participant has read the chat.
     */
    fun setChatTimestamp(chatId: String, participantUserId: String, timestamp: Long): Completable = Completable.fromAction {
        f3Database.chatMessageDao().findChatById(chatId)
            ?.takeIf { it.participantId == participantUserId }
            ?.let { f3Database.chatMessageDao().updateCachedChat(it.copy(lastParticipantReadTime = timestamp)) }
    }

    fun setChatFlag(chatId: String, muted: Boolean): Completable =
        apiFunctions.setChatNotificationsEnabled(chatId, !muted)
            .andThen(Completable.fromAction { f3Database.chatMessageDao().setNotificationsEnabled(chatId, !muted) })

    /**
     * Deletes the chat's history on the server and here; the chat itself stays.
     */
    fun resetChat(chatId: String): Completable =
        apiFunctions.deleteChatMessages(chatId)
            .andThen(Completable.fromAction { f3Database.chatMessageDao().deleteChatMessages(chatId) })

    fun deleteChat(chatId: String): Completable =
        apiFunctions.deleteChat(chatId)
            .andThen(Completable.fromAction { f3Database.chatDeleteDao().deleteChat(chatId) })

    fun acceptChatRequest(chatId: String): Completable =
        apiFunctions.acceptChatRequest(chatId).flatMapCompletable { info ->
            Completable.fromAction {
                savePendingChatsInfo(info)
                f3Database.chatMessageDao().setChatState(chatId, ChatState.ACTIVE)
            }
        }

    fun declineChatRequest(chatId: String): Completable =
        apiFunctions.declineChatRequest(chatId).flatMapCompletable { info ->
            Completable.fromAction {
                savePendingChatsInfo(info)
                f3Database.chatMessageDao().deleteChatIds(chatId)
            }
        }

    private fun savePendingChatsInfo(info: PendingChatsInfo) {
        chatRequestCount.set(info.chatRequestCount)
        newChatRequestCount.set(info.newChatRequestCount)
        chatRequestCredentials.set(info.chatRequestUserName ?: "")
    }

    /**
     * Stores a page of chats from the given server offset; the first page replaces the stored
     * active chats.
     */
    fun storeChats(chats: List<UserChat>, offset: Int) {
        saveChats(null, chats, ChatState.ACTIVE, offset == 0)
    }

    fun saveActiveChatsPage(userId: String?, page: UserChatsPage, clear: Boolean = true) {
        saveChats(userId, page.data, ChatState.ACTIVE, clear)
    }

    fun savePendingChatsPage(userId: String?, page: UserChatsPage, clear: Boolean = true) {
        saveChats(userId, page.data, ChatState.PENDING, clear)
    }

    private fun saveChats(userId: String?, chats: List<UserChat>, state: ChatState, clear: Boolean) {
        val dao = f3Database.chatMessageDao()
        f3Database.runInTransaction {
            if (clear) {
                dao.deleteChatsByStatus(userId, state)
            }
            f3Database.profileDao().insertProfiles(chats.map { BasicProfileIn.fromBasicProfile(it.participantBasicProfile) })
            dao.insertChats(chats.map { Chat.fromRest(it) })
        }
        if (clear && state == ChatState.ACTIVE) {
            isDirtyChats.set(false)
        }
    }
}
