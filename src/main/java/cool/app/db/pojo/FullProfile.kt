/*
 * Gathers all of one profile's data into a single immutable value: identity, question and privacy
 * settings, follow state, counts, photos, links and zodiac data. toEntity copies only the
 * extension fields, keyed by the same id, into a BasicProfileExtension.
 */
package cool.app.db.pojo

import cool.app.db.entities.BasicProfileExtension
import cool.app.db.entities.FollowState
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.ZodiacCompatibility
import cool.f3.profile.ProfileProto

data class FullProfile(
    val id: String,

    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val username: String,
    val gender: Gender,
    val avatarUrl: String?,
    val allowAnonymousQuestions: Boolean,
    val allowMediaQuestions: Boolean,
    val allowOnlyDirectQuestions: Boolean,
    val followship: FollowState,
    val isPrivate: Boolean,
    val isVerified: Boolean,
    val isFeatured: Boolean,
    val state: String?,
    val theme: ProfileProto.ProfileThemeProto?,
    val birthday: String?,
    val bio: String?,
    val url: String?,
    val location: String?,
    val locationFlag: String?,
    val answerHighlightsCount: Int,
    val followingCount: Int,
    val followersCount: Int,
    val followsYou: Boolean,
    val photos: ProfileProto.ProfilePhotosProto,
    val followersLimited: BasicProfileExtension.FollowersLimited2?,
    val socialLinks: BasicProfileExtension.SocialLinks2?,
    val connectionVkontakteUserId: Long?,
    val spotifyTrackId: String?,

    val isBffMatched: Boolean,

    val astrologicalCompatibilityId: String?,
    val astrologicalCompatibility: ZodiacCompatibility?,
    val zodiacSign: ProfileProto.ZodiacSign?,

    val interestGroups: List<InterestGroup2>
) {
    /**
     * Read once at construction, so it is null when the photo list is empty. Because it is
     * declared in the body, equals and hashCode ignore it, and copy recomputes it from the new
     * photos.
     */
    var firstPhoto =
        photos.photosList.firstOrNull()
        private set

    /**
     * Arguments are passed by position, so their order must match the BasicProfileExtension
     * constructor; swapping same-typed neighbours such as followingCount and followersCount would
     * still compile. Names, settings, follow state, theme and interest groups are not copied, and
     * of the compatibility data only its id is.
     */
    fun toEntity() =
        BasicProfileExtension(
            id,
            birthday,
            bio,
            url,
            location,
            locationFlag,
            answerHighlightsCount,
            followingCount,
            followersCount,
            followsYou,
            photos,
            followersLimited,
            socialLinks,
            connectionVkontakteUserId,
            spotifyTrackId,
            astrologicalCompatibilityId,
            zodiacSign
        )
}
