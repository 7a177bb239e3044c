/*
 * Value with a userId, a super-request flag and showOrder; id defaults to 0L when omitted.
 */
package cool.app.db.entities

data class BffProfileIn(
    val id: Long = 0L,
    val userId: String,
    val isSuperRequest: Boolean,
    val showOrder: Long
)
