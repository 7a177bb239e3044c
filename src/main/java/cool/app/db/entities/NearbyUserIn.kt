/*
 * Value pairing a user id with an Int distance.
 */
package cool.app.db.entities

data class NearbyUserIn(
    val id: String,
    val distance: Int,
)
