/*
 * Two kinds of chat-list row: one wraps a full chat, the other holds request-header text and
 * counts.
 */
package app.ui.chat

sealed class ChatUiModel {
    data class ChatFullUiModel(val chat: cool.app.db.pojo.ChatFull) : ChatUiModel()
    data class ChatRequestsHeaderUiModel(
            val chatRequestCredentials: String,
            val chatRequestsCount: Int,
            val newChatRequestsCount: Int
    ) : ChatUiModel()
}
