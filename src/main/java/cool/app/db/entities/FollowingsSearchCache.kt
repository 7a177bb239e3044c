package cool.app.db.entities

/**
 * Pairs a user id and a search query with one matched following id at a given position.
 */
data class FollowingsSearchCache(
        val userId: String,
        val query: String,
        val followingId: String,
        val position: Int
)
