/*
 * Lists chat states with fixed integer codes and maps lowercase server strings onto them.
 */
package cool.f3.db.entities.chat

enum class ChatState constructor(private val code: Int) {
    ACTIVE(0),
    NEW(1),
    DELETED(2),
    PENDING(3),
    DECLINED(4),
    UNKNOWN(-1);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Active" or "active " returns UNKNOWN, whose
         * code is -1.
         */
        fun fromString(chatState: String): ChatState {
            return when (chatState) {
                "active" -> ACTIVE
                "pending" -> PENDING
                "new" -> NEW
                "declined" -> DECLINED
                "deleted" -> DELETED
                else -> UNKNOWN
            }
        }
    }

    fun getCode(): Int {
        return code
    }
}
