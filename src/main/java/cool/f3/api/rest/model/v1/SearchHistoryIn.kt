package cool.f3.api.rest.model.v1

/**
 * Pairs a user id with a position; nothing here checks the range of position.
 */
data class SearchHistoryIn(
    val userId: String,

    val position: Int
)
