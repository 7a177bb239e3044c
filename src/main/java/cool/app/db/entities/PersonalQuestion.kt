package cool.app.db.entities

/**
 * Holds only a question id, which identifies one personal question.
 */
data class PersonalQuestion(val questionId: String)
