/*
 * Holds everything the profile screen shows as one immutable value, with defaults so a caller can
 * set only the fields it has. Equality and hashing are written by hand so the photos array is
 * compared by its elements rather than by reference, which the generated data-class versions would
 * do. Both methods must check the same set of fields, in step, for equal models to hash alike.
 */
package cool.f3.ui.bff.profile.common

import cool.app.db.entities.FollowState as Followship
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.ZodiacCompatibility
import cool.f3.profile.ProfileProto

data class BffProfileModel(
        val name: String = "",
        val birthday: String? = null,
        val avatarUrl: String? = null,
        val location: String? = null,
        val locationFlag: String? = null,
        val bio: String = "",
        val photos: Array<ProfileProto.ProfilePhotoProto>? = null,
        val spotifyTrack: SpotifyTrack2? = null,
        val isAudioPlaying: Boolean = false,
        val hasHighlights: Boolean = false,
        val astrologicalCompatibility: ZodiacCompatibility? = null,
        val zodiacSign: ProfileProto.ZodiacSign? = null,
        val isPrivate: Boolean = false,
        val followship: Followship? = null,
        val interestGroups: List<InterestGroup2>? = null
) {

    // birthday and interestGroups are left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class here, so this returns false; a subclass instance also
        // never equals this one.
        if (javaClass != other?.javaClass) return false
        other as BffProfileModel
        if (name != other.name) return false
        if (avatarUrl != other.avatarUrl) return false
        if (location != other.location) return false
        if (locationFlag != other.locationFlag) return false
        if (bio != other.bio) return false
        // contentEquals works on nullable arrays: two nulls are equal, null against non-null is
        // not, and otherwise the photos must match element by element in order.
        if (!photos.contentEquals(other.photos)) return false
        if (spotifyTrack != other.spotifyTrack) return false
        if (isAudioPlaying != other.isAudioPlaying) return false
        if (hasHighlights != other.hasHighlights) return false
        if (zodiacSign != other.zodiacSign) return false
        if (astrologicalCompatibility != other.astrologicalCompatibility) return false
        if (isPrivate != other.isPrivate) return false
        return followship == other.followship
    }

    /**
     * Each field folds in as result = 31 * result + fieldHash, so a field added to equals must
     * also be added here. Null fields contribute 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (locationFlag?.hashCode() ?: 0)
        result = 31 * result + bio.hashCode()
        // contentHashCode returns 0 for a null array, matching the null handling in equals.
        result = 31 * result + photos.contentHashCode()
        result = 31 * result + (spotifyTrack?.hashCode() ?: 0)
        result = 31 * result + isAudioPlaying.hashCode()
        result = 31 * result + hasHighlights.hashCode()
        result = 31 * result + (zodiacSign?.hashCode() ?: 0)
        result = 31 * result + (astrologicalCompatibility?.hashCode() ?: 0)
        result = 31 * result + isPrivate.hashCode()
        result = 31 * result + (followship?.hashCode() ?: 0)
        return result
    }
}
