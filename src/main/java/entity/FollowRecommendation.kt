package entity

import cool.f3.db.pojo.UserProfile2

/**
 * A profile suggested at sign-up, with the source the server gave it; the follow sends the source
 * back.
 */
data class FollowRecommendation(
    val profile: UserProfile2,
    val source: String
)
