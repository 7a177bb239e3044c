/*
 * Pairs a full profile with an optional feed item and an optional track connection, compared by
 * value.
 */
package cool.app.db.pojo

import cool.app.db.entities.SpotifyTrack2

/**
 * spotify is private, so subclasses such as BffProfile can reach it only through the equals and
 * hashCode defined here.
 */
open class ProfileWithSpotify(
    val profile: FullProfile,
    private val spotify: FeedItemWithoutBasicProfile?,
    val connection: SpotifyTrack2?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProfileWithSpotify

        if (profile != other.profile) return false
        if (spotify != other.spotify) return false
        if (connection != other.connection) return false

        return true
    }

    override fun hashCode(): Int {
        var result = profile.hashCode()
        result = 31 * result + (spotify?.hashCode() ?: 0)
        result = 31 * result + (connection?.hashCode() ?: 0)
        return result
    }
}
