package cool.app.db.entities

/**
 * Entry is a result of issued search query
 */
data class AskeesResult(

    val query: String,

    val totalCount: Long
)
