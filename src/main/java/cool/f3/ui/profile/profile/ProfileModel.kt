/*
 * Holds one profile's display state as an immutable value whose only derived member,
 * isPrivateUnmatched, is recomputed from two stored flags on each read, so copies never carry a
 * stale result.
 */
package cool.f3.ui.profile.profile

import cool.app.db.entities.BasicProfileExtension
import cool.app.db.entities.FollowState
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.Theme
import cool.app.db.entities.ZodiacCompatibility
import cool.app.db.pojo.Gender
import cool.f3.profile.ProfileProto.ZodiacSign

/**
 * Every parameter has a default, so ProfileModel() is an empty profile with blank strings, zero
 * counts, NONE follow state, UNKNOWN gender, false flags and null optional fields. As a data
 * class, copy() changes single fields, and equality covers only constructor fields, which leaves
 * out isPrivateUnmatched. For example, isPrivate = true with isBffMatched = true gives
 * isPrivateUnmatched = false.
 */
data class ProfileModel(
        val username: String = "",
        val name: String = "",
        val bio: String = "",
        val gender: Gender = Gender.UNKNOWN,
        val followingCount: Int = 0,
        val followersCount: Int = 0,
        val followship: FollowState = FollowState.NONE,
        val followsYou: Boolean = false,
        val hasAnswers: Boolean = false,
        val hasNewAnswers: Boolean = false,
        val avatarUrl: String? = null,
        val lastSeenAnswerId: String? = null,
        val hasHighlights: Boolean = false,
        val socialLinks: BasicProfileExtension.SocialLinks2? = null,
        val followersLimited: BasicProfileExtension.FollowersLimited2? = null,
        val url: String? = null,
        val location: String? = null,
        val locationFlag: String? = null,
        val isPrivate: Boolean = false,
        val isVerified: Boolean = false,
        val connectionVkontakteUserId: Long? = null,
        val spotifyTrack: SpotifyTrack2? = null,
        val isAudioPlaying: Boolean = false,
        val theme: Theme? = null,
        val isBffMatched: Boolean = false,
        val astrologicalCompatibility: ZodiacCompatibility? = null,
        val zodiacSign: ZodiacSign? = null,
        val interestGroups: List<InterestGroup2>? = null,
        val isBlocked: Boolean = false
) {
    // True when the profile is private and not matched as a BFF
    val isPrivateUnmatched: Boolean get() = isPrivate && !isBffMatched
}
