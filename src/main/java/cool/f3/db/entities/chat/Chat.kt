/*
 * Holds the stored summary of one chat: who it is with, whether the user can write, the first and
 * last message, read times, unread count and deletion and notification flags. The companion has
 * two factories. forUser builds a local chat from a user id before any server data exists.
 * fromRest copies a server UserChat and turns its coded message type, state and chat type into
 * enums. The class is immutable, so a change means making a copy.
 */
package cool.f3.db.entities.chat

import cool.f3.api.rest.model.v1.UserChat
import cool.app.db.entities.MessageType

/**
 * Message and read-time fields are nullable because a chat can have no messages yet, and forUser
 * leaves all of them null; every other field is set by both factories.
 */
data class Chat(
    val id: String,
    val isCanWrite: Boolean,
    val firstMessageId: String?,
    val firstMessageTime: Long?,
    val lastMessageId: String?,
    val lastMessageType: MessageType?,
    val lastMessageText: String?,
    val lastMessageTime: Long?,
    val lastMessageUserId: String?,
    val lastReceivedMessageTime: Long?,
    val lastMessageAnswerUserId: String?,
    val lastMessageAnswerUsername: String?,
    val lastReadTime: Long?,
    val lastParticipantReadTime: Long?,
    val participantId: String,
    val started: Boolean,
    val state: ChatState,
    val type: ChatType,
    val unreadMessagesCount: Int,
    val isWasDeleted: Boolean,
    val wasHistoryDeleted: Boolean,
    val notificationsEnabled: Boolean
) {
    companion object {
        /**
         * Creates local chat for user.
         */
        fun forUser(userId: String): Chat {
            // The user id fills both id and participantId. The new chat is writable and started,
            // in state NEW with type USER, has notifications on and has nothing unread.
            return Chat(
                id = userId,
                isCanWrite = true,
                firstMessageId = null,
                firstMessageTime = null,
                lastMessageId = null,
                lastMessageType = null,
                lastMessageText = null,
                lastMessageTime = null,
                lastMessageUserId = null,
                lastReceivedMessageTime = null,
                lastMessageAnswerUserId = null,
                lastMessageAnswerUsername = null,
                lastReadTime = null,
                lastParticipantReadTime = null,
                participantId = userId,
                started = true,
                state = ChatState.NEW,
                type = ChatType.USER,
                unreadMessagesCount = 0,
                isWasDeleted = false,
                wasHistoryDeleted = false,
                notificationsEnabled = true
            )
        }

        /**
         * Creates [Chat] from REST [UserChat] entity.
         */
        fun fromRest(restChat: UserChat): Chat {
            // Flat fields are copied as they are. participantId comes from the nested participant
            // profile and notificationsEnabled from the nested chat settings. The three coded
            // values go through MessageType.fromKey, ChatState.fromString and ChatType.fromString.
            return Chat(
                id = restChat.chatId,
                isCanWrite = restChat.isCanWrite,
                firstMessageId = restChat.firstMessageId,
                firstMessageTime = restChat.firstMessageTime,
                lastMessageId = restChat.lastMessageId,
                lastMessageType = MessageType.fromKey(restChat.lastMessageType),
                lastMessageText = restChat.lastMessageText,
                lastMessageTime = restChat.lastMessageTime,
                lastMessageUserId = restChat.lastMessageUserId,
                lastReceivedMessageTime = restChat.lastReceivedMessageTime,
                lastMessageAnswerUserId = restChat.lastMessageAnswerUserId,
                lastMessageAnswerUsername = restChat.lastMessageAnswerUsername,
                lastReadTime = restChat.lastReadTime,
                lastParticipantReadTime = restChat.lastParticipantReadTime,
                participantId = restChat.participantBasicProfile.userId,
                started = restChat.hasStartedChat,
                state = ChatState.fromString(restChat.state),
                type = ChatType.fromString(restChat.type),
                unreadMessagesCount = restChat.unreadMessagesCount,
                isWasDeleted = restChat.wasDeleted,
                wasHistoryDeleted = restChat.wasHistoryDeleted,
                notificationsEnabled = restChat.userChatSettings.areNotificationsEnabled
            )
        }
    }
}
