package cool.f3.db.pojo

import cool.app.db.entities.FollowState
import cool.app.db.pojo.Gender

/**
 * A user's profile as the lists of users show it: who they are, how they look and whether the
 * current user follows them.
 */
data class UserProfile2(
    val id: String,
    val username: String,
    val name: String?,
    val firstName: String?,
    val avatarUrl: String?,
    val gender: Gender,
    val isPrivate: Boolean,
    val isVerified: Boolean,
    val followStatus: FollowState,
    val credentials: String?
) {
    /**
     * True while the current user's follow request waits for this user's answer.
     */
    val isRequested: Boolean
        get() = followStatus == FollowState.REQUESTED
}
