package cool.app.db.entities

/**
 * Pairs a group ID with an answer ID
 */

class GroupAnswerPair(
    val groupId: String,

    val answerId: String
)
