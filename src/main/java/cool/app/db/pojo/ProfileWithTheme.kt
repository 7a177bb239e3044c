/*
 * Builds a profile with theme by passing every constructor argument unchanged and in the same
 * order to the profile-with-feed-item base class, adding no state or behaviour of its own.
 */
package cool.app.db.pojo

import cool.app.db.pojo.BasicProfileWithFeedItem as BasicProfileWithFeedItem2

import cool.app.db.entities.FollowState
import cool.f3.profile.ProfileProto.ProfileThemeProto

/**
 * The base class is reached through an import alias.
 */
class ProfileWithTheme(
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
    isBlocked: Boolean,
    isMuted: Boolean,
    canFollow: Boolean,
    bio: String?,
    profileTheme: ProfileThemeProto?,
    feedItem: FeedItemWithoutBasicProfile?
) : BasicProfileWithFeedItem2(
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
    isBlocked,
    isMuted,
    canFollow,
    bio,
    profileTheme,
    feedItem
)
