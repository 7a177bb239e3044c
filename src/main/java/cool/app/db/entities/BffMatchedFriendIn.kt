/*
 * Plain value with an id, seen and super-request flags and a Long position.
 */
package cool.app.db.entities

data class BffMatchedFriendIn(
    val id: String,
    val seen: Boolean,
    val isSuperRequest: Boolean,
    val position: Long,
)
