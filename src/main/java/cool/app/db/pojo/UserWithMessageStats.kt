package cool.app.db.pojo

/**
 * The participant of a chat with its message counts.
 */
data class UserWithMessageStats(
    val userId: String,
    val unreadMessagesCount: Int,
    val messagesCount: Int
)
