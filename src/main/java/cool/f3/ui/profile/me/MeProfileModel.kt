/*
 * Holds the values shown on the user's own profile as an immutable data class. Every field has a
 * default, so an empty instance can be made and changed later through copy.
 */
package cool.f3.ui.profile.me

import cool.app.db.entities.BasicProfileExtension
import cool.app.db.entities.InterestGroup2
import cool.app.db.entities.SpotifyTrack2
import cool.app.db.entities.Theme

/**
 * Nullable fields use null for absent data, while text fields start as empty strings and counts
 * start at zero.
 */
data class MeProfileModel(
    val username: String = "",
    val name: String = "",
    val bio: String = "",
    val followingCount: Int = 0,
    val followersCount: Int = 0,
    val hasAnswers: Boolean = false,
    val hasNewAnswers: Boolean = false,
    val avatarUrl: String? = null,
    val lastSeenAnswerId: String? = null,
    val socialLinks: BasicProfileExtension.SocialLinks2? = null,
    val url: String? = null,
    val location: String? = null,
    val locationFlag: String? = null,
    val isVerified: Boolean = false,
    val connectionVkontakteUserId: Long? = null,
    val spotifyTrack: SpotifyTrack2? = null,
    val isAudioPlaying: Boolean = false,
    val theme: Theme? = null,
    val interestGroups: List<InterestGroup2>? = null
)
