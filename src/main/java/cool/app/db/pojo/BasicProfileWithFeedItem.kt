/*
 * Extends the basic profile with an optional feed item, kept in spotify, and decides from the
 * profile's privacy and follow state whether that item may be shown. hasNewAnswers builds on
 * hasAnswers, and equality adds the feed item to the inherited comparison.
 */
package cool.app.db.pojo

import cool.app.db.entities.FollowState
import cool.f3.profile.ProfileProto.ProfileThemeProto

/**
 * [BasicProfile2] together with the profile's feed item, if any.
 */
open class BasicProfileWithFeedItem(
    id: String,
    firstName: String?,
    lastName: String?,
    middleName: String?,
    username: String,
    gender: Gender,
    photoUrl: String?,
    isActive: Boolean,
    followship: FollowState,
    isPrivate: Boolean,
    isVerified: Boolean,
    isMuted: Boolean,
    isBlocked: Boolean,
    bio: String?,
    profileTheme: ProfileThemeProto?,
    val spotify: FeedItemWithoutBasicProfile?
) : BasicProfile2(
    id,
    firstName,
    lastName,
    middleName,
    username,
    gender,
    photoUrl,
    isActive,
    followship,
    isPrivate,
    isVerified,
    isMuted,
    isBlocked,
    bio,
    profileTheme
) {
    /**
     * Because of the javaClass check, an instance of a different class is never equal to this one.
     * The inherited fields are compared through super.equals before spotify.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BasicProfileWithFeedItem

        if (spotify != other.spotify) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (spotify?.hashCode() ?: 0)
        return result
    }

    /**
     * True only when there is a feed item and the profile is visible to the viewer: it is public,
     * it is followed, or it is the viewer's own. For example, a private, unfollowed profile with
     * currentUserId null gives false.
     */
    fun hasAnswers(currentUserId: String? = null) : Boolean {
        return spotify != null
            && ( !isPrivate
                 || followship == FollowState.FOLLOWING
                 || currentUserId == id
            )
    }

    fun hasNewAnswers(currentUserId: String? = null) : Boolean {
        // hasAnswers is evaluated first, so the !! is reached only when spotify is non-null.
        return hasAnswers(currentUserId) && spotify!!.hasUnseenItems()
    }

    val spotifyName: String?
        get() = spotify?.lastSeenItemId
}
