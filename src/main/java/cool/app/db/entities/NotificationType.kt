/*
 * Notification kinds, each carrying an integer code, with UNKNOWN at -1.
 */
package cool.app.db.entities

enum class NotificationType {
    NEW_ANSWER { override fun getCode(): Int = 0 },
    NEW_FOLLOWER { override fun getCode(): Int = 1 },
    NEW_FRIEND { override fun getCode(): Int = 2 },
    NEW_ANSWER_LIKE { override fun getCode(): Int = 3 },
    /**
     * Codes do not follow declaration order. NEW_POST_LIKE has ordinal 4 but code 5, and
     * NEW_FOLLOWER_REQUEST has ordinal 5 but code 4, so ordinal cannot stand in for getCode.
     */
    NEW_POST_LIKE { override fun getCode(): Int = 5 },
    NEW_FOLLOWER_REQUEST { override fun getCode(): Int = 4 },
    NEW_FOLLOW_REQUEST_ACCEPTED { override fun getCode(): Int = 6 },
    NEW_BFF_MATCH { override fun getCode(): Int = 7 },
    BFF_LIKE_SUMMARY { override fun getCode(): Int = 8 },
    NEW_REACTION { override fun getCode(): Int = 9 },
    NEW_ANSWER_MENTION { override fun getCode(): Int = 10 },
    UNKNOWN { override fun getCode(): Int = -1 };

    abstract fun getCode(): Int

    companion object
}
