/*
 * Links a question id to an interest group id at a position; a plain class, so equality is by
 * reference.
 */
package cool.app.db.entities

class QuestionInterestGroup(
    val questionId: String,
    val interestGroupId: String,
    val position: Int
)
