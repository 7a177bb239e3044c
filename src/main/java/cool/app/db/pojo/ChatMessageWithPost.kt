/*
 * Wraps a single id string in a data class with value-based equality.
 */
package cool.app.db.pojo

data class ChatMessageWithPost(
    val id: String
)
