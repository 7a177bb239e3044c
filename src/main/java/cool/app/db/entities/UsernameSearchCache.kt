/*
 * Immutable record of a user id, a query and a position; equality compares all three.
 */
package cool.app.db.entities

data class UsernameSearchCache(
    val userId: String,
    val query: String,
    val position: Int
)
