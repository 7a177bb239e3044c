package cool.app.db.pojo

/**
 * Wraps one profile; equality follows the wrapped profile's own equals.
 */
data class Follower(
    val basicProfile: BasicProfileWithFeedItem2
)
