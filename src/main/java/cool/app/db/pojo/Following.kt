package cool.app.db.pojo

/**
 * Wraps one profile; equality follows the wrapped profile's own equals.
 */
data class Following(
    val basicProfile: BasicProfileWithFeedItem2
)
