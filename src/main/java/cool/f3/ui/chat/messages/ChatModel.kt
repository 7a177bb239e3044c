package cool.f3.ui.chat.messages

import cool.f3.db.entities.chat.ChatState
import cool.app.db.pojo.ChatSummary

data class ChatModel(
        val chatId: String,
        val participantId: String,
        val firstMessageId: String?,
        val lastMessageId: String?,
        val lastReceivedMessageTime: Long?,
        val lastReadTime: Long?,
        val lastParticipantReadTime: Long?,
        val wasDeleted: Boolean,
        val wasHistoryDeleted: Boolean,
        val state: ChatState,
        val started: Boolean,
        val hasErrors: Boolean,
        val firstSyncedMessageId: String?,
        val lastSyncedMessageId: String?,
        val isMuted: Boolean
) {

    /**
     * False whenever firstSyncedMessageId is null, even if firstMessageId is also null.
     */
    val isFirstSyncedMessageFirst: Boolean
        get() = firstSyncedMessageId != null && firstSyncedMessageId == firstMessageId

    /**
     * True when a last message exists but nothing has been synced yet (lastSyncedMessageId null).
     */
    val hasUnsyncedLastMessage: Boolean
        get() = lastMessageId != null && lastMessageId != lastSyncedMessageId

    /**
     * Missing times count as 0. For example, lastReadTime null and lastReceivedMessageTime 5 gives
     * 0 < 5, so the chat is unread. A self chat, where chatId equals participantId, never reports
     * unread.
     */
    val hasUnreadMessages: Boolean
        get() = (lastReadTime ?: 0L) < (lastReceivedMessageTime ?: 0L) && isNotSelfChat

    val isNotSelfChat: Boolean
        get() = chatId != participantId

    val isPending: Boolean
        get() = state == ChatState.PENDING

    companion object {

        fun fromChatSummary(chatFull: ChatSummary): ChatModel {
            return ChatModel(
                    chatId = chatFull.id,
                    participantId = chatFull.participantId,
                    firstMessageId = chatFull.avatarUrl,
                    lastMessageId = chatFull.name,
                    lastReceivedMessageTime = chatFull.createTime,
                    lastReadTime = chatFull.updateTime,
                    lastParticipantReadTime = chatFull.syncTime,
                    wasDeleted = chatFull.isArchived,
                    wasHistoryDeleted = chatFull.isMuted,
                    state = chatFull.state,
                    started = chatFull.isPinned,
                    hasErrors = chatFull.isDeleted,
                    firstSyncedMessageId = chatFull.lastMessageText,
                    lastSyncedMessageId = chatFull.nickname,
                    isMuted = !chatFull.isFavorite
            )
        }
    }
}
