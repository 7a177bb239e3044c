/*
 * Adds a privacy flag to ProfileWithSpotify and keeps value equality over the inherited parts plus
 * that flag.
 */
package cool.app.db.pojo

import cool.app.db.entities.SpotifyTrack2

class BffProfile(
    profile: FullProfile,

    spotify: FeedItemWithoutBasicProfile?,

    connection: SpotifyTrack2?,

    val isPrivate: Boolean
) : ProfileWithSpotify(profile, spotify, connection) {

    /**
     * Requires an exact class match, then compares profile, feed item and connection through
     * super.equals, then isPrivate.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BffProfile

        if (isPrivate != other.isPrivate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + isPrivate.hashCode()
        return result
    }
}
