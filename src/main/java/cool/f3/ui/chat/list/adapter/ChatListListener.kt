/*
 * Callbacks from the chat list adapter to its host screen.
 */
package cool.f3.ui.chat.list.adapter

import cool.app.db.pojo.ChatFull

interface ChatListListener  {

    fun onRequestsClicked()

    fun onItemClick(chat: ChatFull)

    fun onItemLongClick(chat: ChatFull)

    fun isTyping(chatId: String): Boolean
}
