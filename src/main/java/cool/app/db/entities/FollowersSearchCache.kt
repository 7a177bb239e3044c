package cool.app.db.entities

/**
 * Pairs a user id and a search query with one matched follower id at a given position.
 */
data class FollowersSearchCache(
        val userId: String,
        val query: String,
        val followerId: String,
        val position: Int
)
