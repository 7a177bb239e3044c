/*
 * Value tying a search query to a userId with a distance and a position.
 */
package cool.app.db.entities

data class NearbyAskeesSearchCache(
    val query: String,
    val userId: String,
    val distance: Int,
    val position: Int,
)
