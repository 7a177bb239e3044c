/*
 * Holds a reaction's id, the answer it belongs to, and its position.
 */
package cool.app.db.entities

data class Reaction(
    val reactionId: String,
    val parentAnswerId: String,
    val position: Int
) {
    override fun toString(): String = "Reaction(reactionId=$reactionId, parentAnswerId=$parentAnswerId, position=$position)"
}
