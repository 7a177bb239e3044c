/*
 * Pairs a user id with a PostState, either CREATED or POSTED.
 */
package cool.app.db.entities

data class BffActionUser(
    val userId: String,
    val state: PostState
)
