/*
 * Wraps a single questionId string, with data-class equality and copy.
 */
package cool.app.db.entities

data class MyInterestsQuestion(
    val questionId: String,
)
