/*
 * Holds one pairing of an answer id with its parent answer id.
 */
package cool.app.db.entities

data class AnswerParentAnswer(
    val answerId: String,
    val parentAnswerId: String
) {
    override fun toString(): String =
        """AnswerParentAnswer(answerId=$answerId, parentAnswerId=$parentAnswerId)"""
}
