/*
 * Immutable record of an id, a query and a position; equality compares all three.
 */
package cool.app.db.entities

data class InterestGroupSearchCache(
    val id: String,
    val query: String,
    val position: Int
)
