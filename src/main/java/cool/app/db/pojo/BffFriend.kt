/*
 * Holds one friend entry with value equality over all six fields: a user id, an optional profile
 * with its feed item, seen and super-request flags, and optional location and blur hash text.
 */
package cool.app.db.pojo

class BffFriend(
    val userId: String,

    val profile: BasicProfileWithFeedItem?,

    val seen: Boolean,

    val isSuperRequest: Boolean,

    val location: String?,

    val blurHash: String?
) {
    /**
     * Compares every field. Profile equality defers to BasicProfileWithFeedItem, so two entries
     * whose feed items differ are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is cool.app.db.pojo.BffFriend) return false

        if (userId != other.userId) return false
        if (profile != other.profile) return false
        if (seen != other.seen) return false
        if (isSuperRequest != other.isSuperRequest) return false
        if (location != other.location) return false
        if (blurHash != other.blurHash) return false

        return true
    }

    /**
     * Combines the same six fields as equals, multiplying by 31 at each step, with a null field
     * contributing 0, so equal entries hash alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + seen.hashCode()
        result = 31 * result + isSuperRequest.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (blurHash?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BffFriend(" +
                "userId=$userId, " +
                "profile=$profile, " +
                "seen=$seen, " +
                "isSuperRequest=$isSuperRequest, " +
                "location=$location, " +
                "blurHash=$blurHash)"
    }
}
