/*
 * Holds counts and image data of the latest accepter for bff friend requests, built from a
 * BFFMatchedProfilesPage with isDirty cleared.
 */
package cool.data.bff

import cool.f3.api.rest.model.v1.BFFMatchedProfilesPage

data class BffFriendRequestsSummary(
    val unseenRequestsCount: Int,
    val totalRequestsCount: Int,
    val lastAcceptedMeBlurhash: String?,
    val lastAcceptedMeAvatar: String?,
    val isDirty: Boolean = false
) {
    val hasTotalRequests
        get() = totalRequestsCount > 0

    companion object Factory {
        /**
         * Copies the page's accepted-me counts, latest blurhash and avatar URL, always with
         * isDirty false.
         */
        fun fromPage(page: BFFMatchedProfilesPage) =
            BffFriendRequestsSummary(
                page.unseenAcceptedMeCount.toInt(),
                page.totalAcceptedMeCount.toInt(),
                page.lastAcceptedMeBlurhash,
                page.lastAcceptedMeAvatarUrl,
                false
            )
    }
}
