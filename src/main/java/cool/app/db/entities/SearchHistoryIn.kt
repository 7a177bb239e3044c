/*
 * Records a user in search history at a given list position.
 */
package cool.app.db.entities

data class SearchHistoryIn(
    val userId: String,

    val position: Int
)
