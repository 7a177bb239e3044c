package cool.app.db.pojo

/**
 * The read marks of one chat: when the user and the participant last read it.
 */
data class ChatReadTime(
    val chatId: String,
    val lastReadTime: Long?,
    val lastParticipantReadTime: Long?
)
