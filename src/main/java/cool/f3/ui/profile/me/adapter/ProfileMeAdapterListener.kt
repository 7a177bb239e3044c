/*
 * Extends profile item and Spotify callbacks with a highlight theme and highlight click and
 * refresh events for the adapter's host.
 */
package cool.f3.ui.profile.me.adapter

import cool.app.db.entities.Theme
import cool.f3.ui.profile.common.adapter.ProfileItemCallbacks
import cool.f3.ui.profile.common.spotify.SpotifyCallbacks

internal interface ProfileMeAdapterListener : ProfileItemCallbacks, SpotifyCallbacks {
    val highlight: Theme?
    fun onHighlightClicked()
    fun onHighlightRefresh()
}
