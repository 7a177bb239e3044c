/*
 * Pairs an interest group with a question, both by string id.
 */
package cool.app.db.entities

data class InterestGroupQuestionIn(
    val groupId: String,
    val questionId: String
) {

}
