/*
 * Wraps one profile with its feed item as a follower.
 */
package cool.app.db.pojo

import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2

data class Follower(
    val basicProfile: BasicProfileWithFeedItem2
)
