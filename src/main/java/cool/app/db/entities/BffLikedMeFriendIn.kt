/*
 * Plain value carrying an id, seen and super-request flags, a nullable blurHash and an Int
 * position.
 */
package cool.app.db.entities

data class BffLikedMeFriendIn(
    val id: String,
    val seen: Boolean,
    val blurHash: String?,
    val isSuperRequest: Boolean,
    val position: Int,
)
