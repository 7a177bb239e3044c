/*
 * Pairs a search query with a chat id, an integer position and the chat's ChatState, exposing each
 * field through a getter.
 */
package cool.f3.db.entities.chat

class ChatSearchCache constructor(
    private val query: String,
    private val chatId: String,
    private val position: Int,
    private val state: ChatState
) {

    fun getChatId(): String {
        return chatId
    }

    fun getPosition(): Int {
        return position
    }

    fun getQuery(): String {
        return query
    }

    fun getState(): ChatState {
        return state
    }

    /**
     * Checks the fields one by one and returns false at the first mismatch. The same chat under
     * one query but at another position or state is a different entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatSearchCache) return false
        if (query != other.query) return false
        if (chatId != other.chatId) return false
        if (position != other.position) return false
        return state == other.state
    }

    /**
     * Combines the four fields in the order equals checks them, using multiplier 31, so equal
     * instances always hash alike.
     */
    override fun hashCode(): Int {
        var result = query.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChatSearchCache(query=$query, chatId=$chatId, position=$position, state=$state)"
    }
}
