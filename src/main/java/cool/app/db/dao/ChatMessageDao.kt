/*
 * Declares storage for chats, their messages, media, Giphy rows and sync state, with bodies for
 * only three members. deleteChatRequests and getChatRequestsCount pass ChatState.PENDING to
 * deleteChatsByStatus and getCachedChatsCount, and getAllChatsPaged passes ChatState.ACTIVE to
 * getChatsPaged. The results of those three members therefore rest on how the abstract methods
 * filter by state. Several abstract methods carry a default state or status that callers leave out
 * for the usual case.
 */
package cool.app.db.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import cool.chat.audio.ChatAudioProto.ChatAudio
import cool.app.db.entities.Giphy
import cool.app.db.entities.MessageStatus
import cool.f3.db.entities.chat.Chat
import cool.f3.db.entities.chat.ChatListItem
import cool.f3.db.entities.chat.ChatMedia
import cool.f3.db.entities.chat.ChatMediaState
import cool.f3.db.entities.chat.ChatMessage2
import cool.f3.db.entities.chat.ChatSearchCache
import cool.f3.db.entities.chat.ChatState
import cool.f3.db.entities.chat.ChatSync
import cool.app.db.pojo.ChatFull
import cool.app.db.pojo.ChatMediaWithTimestamp
import cool.app.db.pojo.ChatWithProfile
import cool.app.db.pojo.ChatMessageSend
import cool.app.db.pojo.ChatMessageWithPost
import cool.app.db.pojo.ChatReadTime
import cool.app.db.pojo.ChatSummary
import cool.app.db.pojo.UserWithMessageStats
import cool.app.photo.ChatPhotoProto.ChatPhoto
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

abstract class ChatMessageDao {
    // Pending chats are chat requests
    fun deleteChatRequests(chatId: String?) {
        // chatId is nullable and passed through unchanged; what null selects is up to
        // deleteChatsByStatus.
        deleteChatsByStatus(chatId, ChatState.PENDING)
    }

    /**
     * Passes PENDING explicitly, overriding getCachedChatsCount's ACTIVE default; without it this
     * would count active chats instead.
     */
    fun getChatRequestsCount(chatId: String?): Single<Int> = getCachedChatsCount(chatId, ChatState.PENDING)

    abstract fun insertChat(chat: Chat)

    abstract fun insertChats(items: List<Chat>)

    abstract fun updateCachedChat(chat: Chat)

    abstract fun clearChats()

    /**
     * Defaults to ChatState.PENDING, the state the request helpers use; pass another state to list
     * other chats.
     */
    abstract fun getCachedChatRequests(chatId: String?, state: ChatState = ChatState.PENDING): LiveData<List<ChatFull>>

    /**
     * Takes vararg ids; from a List, call deleteChatIds(*ids.toTypedArray()).
     */
    abstract fun deleteChatIds(vararg ids: String)

    abstract fun deleteChatsById(userId: String)

    /**
     * Message ids are Long here, while updateMessageStatus and the other message updates take
     * String ids.
     */
    abstract fun deleteChatMessagesByIds(vararg ids: Long)

    abstract fun insertChatSearchCaches(items: List<ChatSearchCache>)

    abstract fun insertChatItems(items: List<ChatListItem>)

    abstract fun markChatsRead(vararg userId: String)

    abstract fun archiveChats(vararg chatIds: String)

    /**
     * Defaults to MessageStatus.ERROR and returns the Int on the calling thread.
     */
    abstract fun getChatMessagesWithErrorCount(chatId: String, state: MessageStatus = MessageStatus.ERROR): Int

    /**
     * The state defaults to ChatState.ACTIVE, so a plain updateChat(chatId, name) call also passes
     * ACTIVE.
     */
    abstract fun updateChat(chatId: String, name: String, state: ChatState = ChatState.ACTIVE)

    abstract fun setChatState(chatId: String, state: ChatState)

    abstract fun updateMessageStatus(messageId: String, status: MessageStatus)

    /**
     * The sent message takes the server's id and time; oldChatMessageId fills its packet id.
     */
    abstract fun updateMessageSent(messageId: String, newMessageId: String, createTime: Long, status: MessageStatus, oldChatMessageId: Long?)

    abstract fun updateMessageId(messageId: String, chatMediaId: String)

    abstract fun deleteChatItems(messageId: String)

    abstract fun updateChatStarted(chatId: String, started: Boolean)

    /**
     * readTime is nullable while time is not; a message with no read time passes null.
     */
    abstract fun updateMessageStatusAndTime(chatId: String, messageId: String, time: Long, status: MessageStatus, readTime: Long?)

    abstract fun deleteChatsByStatus(chatId: String?, state: ChatState)

    abstract fun getCachedChatsCount(chatId: String?, state: ChatState = ChatState.ACTIVE): Single<Int>

    /**
     * Defaults to MessageStatus.OK; the LiveData value is a nullable String, so observers must
     * handle null.
     */
    abstract fun getLastParticipantReadMessageId(userId: String, participantId: Long, status: MessageStatus = MessageStatus.OK): LiveData<String?>

    /**
     * time is nullable, unlike updateLastReceivedMessageTime, which requires a Long.
     */
    abstract fun updateLastMessageTime(chatId: String, time: Long?)

    abstract fun updateLastReceivedMessageTime(chatId: String, time: Long)

    abstract fun deleteChatMessages(chatId: String)

    abstract fun updateUnreadMessagesCount(userId: String, count: Int)

    abstract fun getChatStatsRx(chatId: String): Single<UserWithMessageStats>

    abstract fun getChatInfoLive(chatId: String): LiveData<ChatSummary>

    /**
     * The chat with its participant's profile, read once; empty when the chat is not stored.
     */
    abstract fun getChatWithProfileRx(chatId: String): Maybe<ChatWithProfile>

    /**
     * Returns null when no chat matches; findChatRx gives the same row as a Maybe holding at most
     * one Chat.
     */
    abstract fun findChatById(chatId: String): Chat?

    abstract fun findChatRx(chatId: String): Maybe<Chat>

    abstract fun getChatIdsRx(chatId: String): Flowable<List<String>>

    abstract fun findChatSummary(chatId: String): ChatMedia?

    abstract fun findChatDetails(chatId: String): ChatMessageSend?

    abstract fun findChatMessage(chatId: String): ChatSync?

    abstract fun getChatMessagesRx(chatId: String): Single<List<ChatMessageWithPost>>

    abstract fun insertChatMessages2(items: List<ChatMessage2>)

    abstract fun insertChatSync(sync: ChatSync)

    abstract fun updateChatSync(sync: ChatSync)

    abstract fun insertGiphies(items: List<Giphy>)

    abstract fun insertGiphy(giphy: Giphy)

    abstract fun insertChatMessage2(message: ChatMessage2)

    abstract fun findChatMedia(chatId: String): ChatMessage2

    abstract fun setLastMessageText(chatId: String, text: String)

    abstract fun setLastMessageAnswerUsername(chatId: String, username: String)

    abstract fun setNotificationsEnabled(chatId: String, enabled: Boolean)

    abstract fun setChatArchived(chatId: String, archived: Boolean)

    /**
     * The audio comes first and the message id second, the reverse of most methods here.
     */
    abstract fun setChatAudioData(audio: ChatAudio, messageId: String)

    abstract fun insertChatMedia(media: ChatMedia)

    abstract fun insertChatMedias(items: List<ChatMedia>)

    abstract fun deleteChatMedia(chatId: String)

    abstract fun updateUploadProgress(mediaId: String, progress: Int)

    /**
     * Moves the media row from oldMediaId to newMediaId. The photo and audio are nullable, and the
     * state defaults to ChatMediaState.OK.
     */
    abstract fun setMediaUploaded(
        oldMediaId: String,
        newMediaId: String,
        photo: ChatPhoto?,
        audio: ChatAudio?,
        state: ChatMediaState = ChatMediaState.OK
    )

    /**
     * The caller owns the returned android.database.Cursor and must close it.
     */
    abstract fun getChatCursor(chatId: String): Cursor

    abstract fun countChatMessagesRx(): Single<Int>

    /**
     * Takes any number of states; getAllChatsPaged passes ACTIVE alone.
     */
    abstract fun getChatsPaged(vararg statuses: ChatState): PagingSource<Int, ChatFull>

    /**
     * Takes time before chatId, the reverse of getChatReadRx.
     */
    abstract fun getChatLastReadLive(time: Long, chatId: String): LiveData<Long>

    abstract fun getChatReadRx(chatId: String, time: Long): Maybe<ChatReadTime>

    /**
     * The chat's first incoming audio message created after afterTime, with its media; empty when
     * there is none.
     */
    abstract fun getNextAudioMediaRx(chatId: String, afterTime: Long): Maybe<ChatMediaWithTimestamp>

    abstract fun updateLastReadTime(chatId: String, time: Long)

    /**
     * Pages only ChatState.ACTIVE chats; to include others, call getChatsPaged with more states.
     */
    fun getAllChatsPaged(): PagingSource<Int, ChatFull> = getChatsPaged(ChatState.ACTIVE)
}
