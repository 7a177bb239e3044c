/*
 * Holds a questionId, a distance and a nullable location; as a plain class, instances compare by
 * reference.
 */
package cool.app.db.entities

class QuestionLocation(
    val questionId: String,
    val distance: Int,
    val location: String?,
) {
    companion object
}
