package cool.app.db.entities

/**
 * Links a question id to one answer id at an integer position.
 */
data class QuestionAnswer(
    val questionId: String,
    val answerId: String,
    val position: Int
)
