/*
 * Records sync progress for one chat: an error flag plus the ids of the first and last synced
 * messages, both of which may be null.
 */
package cool.f3.db.entities.chat

/**
 * As a data class, its equality, hashing and copy cover all five fields, including id, which
 * defaults to 0 when omitted.
 */
data class ChatSync constructor(
    private val id: Long = 0,
    private val chatId: String,
    private val hasErrors: Boolean,
    private val firstSyncedChatMessageId: String?,
    private val lastSyncedChatMessageId: String?
) {

    fun getChatId(): String {
        return chatId
    }

    fun getFirstSyncedChatMessageId(): String? {
        return firstSyncedChatMessageId
    }

    fun hasErrors(): Boolean {
        return hasErrors
    }

    fun getId(): Long {
        return id
    }

    fun getLastSyncedChatMessageId(): String? {
        return lastSyncedChatMessageId
    }
}
