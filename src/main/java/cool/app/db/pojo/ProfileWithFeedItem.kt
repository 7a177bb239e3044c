/*
 * Joins a full profile with its optional feed item and optional music track, giving hand-written
 * value equality and hashing over all three, so two instances built from the same parts compare
 * equal.
 */
package cool.app.db.pojo

import cool.app.db.entities.SpotifyTrack2

/**
 * POJO (Plain Old Java Object)
 */
class ProfileWithFeedItem(
    val profile: FullProfile,
    val feedItem: FeedItemWithoutBasicProfile?,
    val spotifyTrack: SpotifyTrack2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Inside the run block, each mismatch returns false from equals directly. A null feedItem
        // or spotifyTrack equals only another null.
        if (other is ProfileWithFeedItem) {
            run {
                if (this.profile != other.profile) {
                    return false
                }
                if (this.feedItem != other.feedItem) {
                    return false
                }
                if (this.spotifyTrack != other.spotifyTrack) {
                    return false
                }
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // Null parts add 0, so when both optional fields are null the hash follows profile alone,
        // scaled twice by 31.
        var res = profile.hashCode()
        res = 31 * res + (this.feedItem?.hashCode() ?: 0)
        res = 31 * res + (this.spotifyTrack?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "ProfileWithFeedItem(profile=$profile, feedItem=$feedItem, spotifyTrack=$spotifyTrack)"
    }
}
