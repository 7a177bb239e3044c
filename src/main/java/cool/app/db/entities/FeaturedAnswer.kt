/*
 * Value with an id, featured time, seen flag and showOrder; its companion object is empty.
 */
package cool.app.db.entities

data class FeaturedAnswer(
    val id: String,
    val featuredTime: Long,
    val isSeen: Boolean,
    val showOrder: Long,
) {
    companion object
}
