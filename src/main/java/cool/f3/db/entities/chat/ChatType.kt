/*
 * Maps the exact server strings "user" and "system" to chat types with codes 0 and 1; any other
 * string gives UNKNOWN, code -1.
 */
package cool.f3.db.entities.chat

enum class ChatType constructor(private val code: Int) {
    USER(0),
    SYSTEM(1),
    UNKNOWN(-1);

    companion object {
        fun fromString(chatType: String): ChatType {
            return when (chatType) {
                "user" -> USER
                "system" -> SYSTEM
                else -> UNKNOWN
            }
        }
    }

    fun getCode(): Int {
        return code
    }
}
