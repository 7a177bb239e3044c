/*
 * Receives taps from a profile header: link icons with a username or URL, the id icon, the avatar,
 * and the follow counts. It also inherits the interests listener events.
 */
package cool.f3.ui.profile.common.adapter

import interests.InterestsViewHolder

interface ProfileItemCallbacks : InterestsViewHolder.InterestsListener {
    fun onLinkedInClick(username: String)
    fun onTwitterClick(username: String)
    fun onSpotifyClick(username: String)
    fun onWebsiteClick(url: String)

    fun onIdClick(mainId: Long)
    fun onAvatarClick()

    fun onFollowingClick()
    fun onFollowersClick()
}
