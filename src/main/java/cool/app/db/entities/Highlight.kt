/*
 * Links a user to one highlighted answer, ranked by order.
 */
package cool.app.db.entities

data class Highlight(
    val userId: String,

    val answerId: String,

    val order: Long
)
