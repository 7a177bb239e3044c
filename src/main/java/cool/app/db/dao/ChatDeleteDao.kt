/*
 * A single-method interface that removes one chat by its id.
 */
package cool.app.db.dao

interface ChatDeleteDao {
    fun deleteChat(chatId: String)
}
