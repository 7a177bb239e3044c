/*
 * Holds a query, a user ID and an integer position together.
 */
package cool.app.db.entities

data class TaggedFriendSearchCache(
    val query: String,

    val userId: String,

    val position: Int
)
