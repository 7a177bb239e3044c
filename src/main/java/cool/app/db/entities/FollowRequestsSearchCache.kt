package cool.app.db.entities

/**
 * Records one follower id matched by a search query, at an integer position.
 */
data class FollowRequestsSearchCache(
        val query: String,
        val followerId: String,
        val position: Int
)
