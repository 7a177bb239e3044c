/*
 * Pairs a chat id with its position in the chat list.
 */
package cool.f3.db.entities.chat

data class ChatListItem(
    val chatId: String,
    val position: Long
)
